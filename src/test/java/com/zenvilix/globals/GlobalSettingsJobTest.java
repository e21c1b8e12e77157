/*
 * Integration tests that drive the global-settings services against the database set up by
 * JobTest, then check the result through the services or with raw SQL on jdbcTemplate.
 * Call-restriction accounts and black/white numbers use a ten-wide block starting at BASE, so
 * cleanUp can delete by range after each test. The meeting, global and CDR bill settings are held
 * in shared rows that are not keyed by BASE. Tests that change those rows read them first and
 * restore them in a finally block.
 */
package com.zenvilix.globals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.system.entity.GlsCallRestriction;
import com.zenvilix.system.entity.GlsForwardService;
import com.zenvilix.system.entity.GlsInternationalTollCallBarring;
import com.zenvilix.system.entity.GlsMeetingConfiguration;
import com.zenvilix.system.entity.TmBlackAndWhite;
import com.zenvilix.system.entity.TmCdrBillConfig;
import com.zenvilix.system.entity.TmGlobalConfig;
import com.zenvilix.system.enums.GlsCallRestrictionRestrictionTypeEnum;
import com.zenvilix.system.enums.GlsForwardingServicePriorityEnum;
import com.zenvilix.system.enums.GlsMeetingConfigurationEnum;
import com.zenvilix.system.model.TmBlackAndWhiteModel;
import com.zenvilix.system.service.IGlsCallRestrictionService;
import com.zenvilix.system.service.IGlsExternalRbtService;
import com.zenvilix.system.service.IGlsForwardServiceService;
import com.zenvilix.system.service.IGlsInternationalTollCallBarringService;
import com.zenvilix.system.service.IGlsMeetingConfigurationService;
import com.zenvilix.system.service.TmBlackAndWhiteService;
import com.zenvilix.system.service.TmCdrBillConfigService;
import com.zenvilix.system.service.TmGlobalConfigService;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Global service settings: call restriction, RBT, forwarding, barring, meetings, global and CDR config, black/white lists. */
class GlobalSettingsJobTest extends JobTest {

    /**
     * A new block is drawn each time the class loads, in the range 9,100,000 to 9,899,999; for
     * example 9,100,000 + 123,456 gives accounts 9,223,456 to 9,223,465. Even BASE + 9 at the top
     * (9,900,008) still has seven digits, and the string range delete in cleanUp relies on that.
     */
    private static final int BASE = 9_100_000 + new Random().nextInt(800_000);

    @Autowired
    private IGlsCallRestrictionService callRestrictionService;
    @Autowired
    private IGlsExternalRbtService externalRbtService;
    @Autowired
    private IGlsForwardServiceService forwardServiceService;
    @Autowired
    private IGlsInternationalTollCallBarringService tollCallBarringService;
    @Autowired
    private IGlsMeetingConfigurationService meetingConfigurationService;
    @Autowired
    private TmGlobalConfigService globalConfigService;
    @Autowired
    private TmCdrBillConfigService cdrBillConfigService;
    @Autowired
    private TmBlackAndWhiteService blackAndWhiteService;

    /**
     * Runs only after each test, so rows left behind by an aborted earlier run stay unless they
     * fall in this run's block.
     */
    @AfterEach
    void cleanUp() {
        // Uses the same BASE..BASE+9 range that restrictions() reads, so every account the service
        // creates from BASE is removed.
        jdbcTemplate.update("delete from gls_call_restriction where account between ? and ?", BASE, BASE + 9);
        // Matches the trunk rows inserted by the external RBT test, whose peer domains all start
        // with "j10-" and BASE.
        jdbcTemplate.update("delete from tm_config_sip where peer_domain like ?", "j10-" + BASE + "%");
        // The number column is compared as text. A string "between" agrees with numeric order here
        // only because every number in the block has the same digit count.
        jdbcTemplate.update("delete from tm_black_and_white where number between ? and ?", "" + BASE, "" + (BASE + 9));
    }

    @Test
    void callRestrictionCreatesConsecutiveAccountsAndUpdatesById() {
        GlsCallRestriction restriction = new GlsCallRestriction();
        restriction.setAccount(BASE);
        restriction.setPassword("1234");
        restriction.setUserNumber(2);
        // A code of 200 on the returned result marks success.
        assertEquals(200, callRestrictionService.saveOrUpdateCallRestriction(
                GlsCallRestrictionRestrictionTypeEnum.RESTRICTION_TYPE_PASSWORD_BASED, restriction).getCode());
        List<GlsCallRestriction> rows = restrictions();
        assertEquals(List.of(BASE, BASE + 1), rows.stream().map(GlsCallRestriction::getAccount).collect(Collectors.toList()));
        assertEquals(GlsCallRestrictionRestrictionTypeEnum.RESTRICTION_TYPE_PASSWORD_BASED, rows.get(0).getRestrictionType());

        // Setting the id of the first row sends the call down the update path. With userNumber 1
        // the row count stays at 2 instead of growing.
        GlsCallRestriction edit = new GlsCallRestriction();
        edit.setId(rows.get(0).getId());
        edit.setAccount(BASE);
        edit.setPassword("9999");
        edit.setUserNumber(1);
        // The restriction type is a separate argument, and the assertion on rows.get(0) shows that
        // it replaces the type stored on the row.
        callRestrictionService.saveOrUpdateCallRestriction(GlsCallRestrictionRestrictionTypeEnum.RESTRICTION_TYPE_PIN_CODE_BASED, edit);
        rows = restrictions();
        assertEquals(2, rows.size());
        assertEquals("9999", rows.get(0).getPassword());
        assertEquals(GlsCallRestrictionRestrictionTypeEnum.RESTRICTION_TYPE_PIN_CODE_BASED, rows.get(0).getRestrictionType());
    }

    /**
     * Reads only this run's block, sorted by account, so rows.get(0) is always the BASE row.
     */
    private List<GlsCallRestriction> restrictions() {
        return callRestrictionService.list(new LambdaQueryWrapper<GlsCallRestriction>()
                .between(GlsCallRestriction::getAccount, BASE, BASE + 9).orderByAsc(GlsCallRestriction::getAccount));
    }

    @Test
    void externalRbtListsThePeerDomainsOfTheSipTrunks() {
        // Only peer_domain is filled in, which is enough for getSip to return these two domains.
        jdbcTemplate.update("insert into tm_config_sip (peer_domain) values (?), (?)", "j10-" + BASE + "-a", "j10-" + BASE + "-b");
        List<String> domains = externalRbtService.getSip();
        // Uses containsAll rather than equality because other trunks may already exist. The
        // message prints the actual list on failure.
        assertTrue(domains.containsAll(List.of("j10-" + BASE + "-a", "j10-" + BASE + "-b")), domains.toString());
    }

    @Test
    void forwardingBarringAndMeetingSettingsAreStoredWithTheirEnumCodes() {
        GlsForwardService forward = new GlsForwardService();
        forward.setForwardingOnBusyPriority(GlsForwardingServicePriorityEnum.PRIORITY_VOICE_MAILBOX);
        forward.setForwardingOnNoReplyNumberWaitTime(25);
        GlsInternationalTollCallBarring barring = new GlsInternationalTollCallBarring();
        barring.setMaximumNumberOfConcurrentCalls(7L);
        // The meeting configuration is read as a single row, and it may be null. The created flag
        // records whether this test made the row, which decides between deleting it and restoring
        // it.
        GlsMeetingConfiguration meeting = meetingConfigurationService.getGlsMeetingConfiguration();
        boolean created = meeting == null;
        if (created) {
            meeting = new GlsMeetingConfiguration();
        }
        // The old join mode and member limit are kept so the finally block can put the shared row
        // back.
        GlsMeetingConfigurationEnum oldJoinMode = meeting.getJoinMode();
        Integer oldMaxMembers = meeting.getMaxMeetingMemberNumber();
        meeting.setJoinMode(GlsMeetingConfigurationEnum.JOIN_MODE_ID_PASSWORD);
        meeting.setMaxMeetingMemberNumber(16);
        try {
            // Saving is expected to assign ids to forward and barring, and the raw query and the
            // finally block both use those ids.
            assertTrue(forwardServiceService.save(forward) && tollCallBarringService.save(barring));
            assertTrue(meetingConfigurationService.saveOrUpdate(meeting));
            // Reads the raw column, so the test checks the stored enum code "voiceMailbox", not
            // the constant name.
            assertEquals("voiceMailbox", jdbcTemplate.queryForObject(
                    "select forwarding_on_busy_priority from gls_forward_service where id = ?", String.class, forward.getId()));
            assertEquals(7L, tollCallBarringService.getById(barring.getId()).getMaximumNumberOfConcurrentCalls());
            GlsMeetingConfiguration read = meetingConfigurationService.getGlsMeetingConfiguration();
            assertEquals(GlsMeetingConfigurationEnum.JOIN_MODE_ID_PASSWORD, read.getJoinMode());
            assertEquals(16, read.getMaxMeetingMemberNumber());
        } finally {
            // Deletes the rows this test created by id. It runs even when an assertion fails.
            forwardServiceService.removeById(forward.getId());
            tollCallBarringService.removeById(barring.getId());
            if (created) {
                meetingConfigurationService.removeById(meeting.getId());
            } else {
                meeting.setJoinMode(oldJoinMode);
                meeting.setMaxMeetingMemberNumber(oldMaxMembers);
                meetingConfigurationService.updateById(meeting);
            }
        }
    }

    @Test
    void globalAndCdrBillConfigKeepOnlyTheLastSavedRow() {
        // Snapshots of the shared rows, taken before the loops overwrite them.
        TmGlobalConfig oldGlobal = globalConfigService.getGlobalConfig();
        TmCdrBillConfig oldBill = cdrBillConfigService.getTmCdrBillConfig();
        try {
            for (String wait : new String[]{"30", "45"}) {
                TmGlobalConfig config = new TmGlobalConfig();
                config.setRingingWait(wait);
                assertTrue(globalConfigService.updateGlobalConfig(config));
            }
            for (String enable : new String[]{"yes", "no"}) {
                TmCdrBillConfig bill = new TmCdrBillConfig();
                bill.setEnable(enable);
                assertTrue(cdrBillConfigService.editTmCdrBillConfig(bill));
            }
            assertEquals(1, globalConfigService.count());
            assertEquals("45", globalConfigService.getGlobalConfig().getRingingWait());
            assertEquals(1, cdrBillConfigService.count());
            assertEquals("no", cdrBillConfigService.getTmCdrBillConfig().getEnable());
        } finally {
            // A row is restored only if one existed before. If none existed, the row saved by the
            // test is left in place.
            if (oldGlobal != null) {
                globalConfigService.updateGlobalConfig(oldGlobal);
            }
            if (oldBill != null) {
                cdrBillConfigService.editTmCdrBillConfig(oldBill);
            }
        }
    }

    @Test
    void blackAndWhiteListRefusesDuplicatesAndEditsById() {
        for (int i = 0; i < 2; i++) {
            assertTrue(blackAndWhiteService.saveBlackAndWhite(entry(BASE + i, "black")));
        }
        // BASE is already stored as "black", so a second save must fail.
        assertThrows(RuntimeException.class, () -> blackAndWhiteService.saveBlackAndWhite(entry(BASE, "black")));
        // The model carries no id, so this edit collides with the existing BASE row and is
        // refused.
        assertThrows(RuntimeException.class, () -> blackAndWhiteService.editBlackAndWhite(entry(BASE, "white")));

        // The range from BASE to BASE+9 uses number as the start and endNumber as the end;
        // callType is left null. Page 1 of size 10 holds both stored rows.
        TmBlackAndWhiteModel range = entry(BASE, null);
        range.setEndNumber("" + (BASE + 9));
        List<TmBlackAndWhite> listed = blackAndWhiteService.listBlackAndWhitePage(new Page<>(1, 10), range).getRecords();
        assertEquals(2, listed.size());
        // Editing by the id of a listed row changes both its number (to BASE+2) and its call type
        // (to "white").
        TmBlackAndWhiteModel edit = entry(BASE + 2, "white");
        edit.setId(listed.get(0).getId());
        assertTrue(blackAndWhiteService.editBlackAndWhite(edit));
        assertEquals("white", blackAndWhiteService.getById(edit.getId()).getCallType());
        // An id with no row behind it makes the edit fail instead of returning false.
        edit.setId(-1L);
        assertThrows(RuntimeException.class, () -> blackAndWhiteService.editBlackAndWhite(edit));
    }

    /**
     * The number is stored as its decimal text, for example 9223456 becomes "9223456".
     */
    private static TmBlackAndWhiteModel entry(int number, String callType) {
        TmBlackAndWhiteModel model = new TmBlackAndWhiteModel();
        model.setNumber("" + number);
        model.setCallType(callType);
        return model;
    }
}
