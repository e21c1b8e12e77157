/*
 * Checks that licence file, data management and script records can be saved, read, updated and
 * removed through the generic services. Every file name carries a nanosecond tag, so the prefix
 * count only matches rows made by this test. The finally block removes all six rows even when an
 * assertion fails.
 */
package com.zenvilix.sm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.system.entity.SmDataMng;
import com.zenvilix.system.entity.SmLicenseMng;
import com.zenvilix.system.entity.SmScriptManage;
import com.zenvilix.system.service.ISmDataMngService;
import com.zenvilix.system.service.ISmLicenseMngService;
import com.zenvilix.system.service.ISmScriptManageService;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** J29: licence file records, data management records and scripts (plain records). */
class SmRecordsJobTest extends JobTest {

    @Autowired private ISmLicenseMngService licenseService;
    @Autowired private ISmDataMngService dataService;
    @Autowired private ISmScriptManageService scriptService;

    /**
     * The nanosecond value differs per test instance, so rows left by earlier runs don't share the
     * "a" and "b" prefixes queried below.
     */
    private final String tag = String.valueOf(System.nanoTime());

    @Test
    void recordsSavedListedAndRemoved() {
        SmLicenseMng l1 = new SmLicenseMng();
        l1.setFileName("a" + tag + ".lic");
        l1.setCreateTime(new Date());
        SmLicenseMng l2 = new SmLicenseMng();
        l2.setFileName("b" + tag + ".lic");
        SmDataMng d1 = new SmDataMng();
        d1.setFileName("a" + tag + ".tar");
        d1.setCreateTime(new Date());
        SmDataMng d2 = new SmDataMng();
        d2.setFileName("b" + tag + ".tar");
        SmScriptManage s1 = new SmScriptManage();
        s1.setFileName("a" + tag + ".sh");
        s1.setEncodeName("enc" + tag);
        s1.setScriptType("1");
        s1.setFileSize("12");
        SmScriptManage s2 = new SmScriptManage();
        s2.setFileName("b" + tag + ".sh");
        // The later getById, updateById and removeByIds calls read ids from these same entity
        // objects, so they rely on saveBatch having set them.
        assertTrue(licenseService.saveBatch(Arrays.asList(l1, l2)));
        assertTrue(dataService.saveBatch(Arrays.asList(d1, d2)));
        assertTrue(scriptService.saveBatch(Arrays.asList(s1, s2)));
        try {
            // likeRight is a prefix match, so the two or-joined prefixes should match only l1 and
            // l2, giving a count of 2.
            assertEquals(2, licenseService.lambdaQuery().likeRight(SmLicenseMng::getFileName, "a" + tag).or()
                    .likeRight(SmLicenseMng::getFileName, "b" + tag).count());
            assertEquals("a" + tag + ".tar", dataService.getById(d1.getId()).getFileName());
            assertEquals("enc" + tag, scriptService.getById(s1.getId()).getEncodeName());
            // s2 was saved with only a file name, so this checks that a field added afterwards is
            // persisted by updateById and read back.
            s2.setDownloadUrl("/download/" + tag);
            assertTrue(scriptService.updateById(s2));
            assertEquals("/download/" + tag, scriptService.getById(s2.getId()).getDownloadUrl());
        } finally {
            // A failed removal here also fails the test, because each removeByIds result is
            // asserted.
            assertTrue(licenseService.removeByIds(Arrays.asList(l1.getId(), l2.getId())));
            assertTrue(dataService.removeByIds(Arrays.asList(d1.getId(), d2.getId())));
            assertTrue(scriptService.removeByIds(Arrays.asList(s1.getId(), s2.getId())));
        }
        // Once the rows are removed, getById returns null and a second removeById of s1 returns
        // false, which shows the deletes took effect.
        assertNull(licenseService.getById(l1.getId()));
        assertFalse(scriptService.removeById(s1.getId()));
    }
}
