/*
 * Tests the BLF group, MLA, emergency call, voice mailbox and queue member services, mostly
 * through generic save, update and query calls, and checks the stored rows with raw SQL. Before
 * and after each test, cleanUp removes rows by the 7795x numbers, the 97795x device ids and queue
 * names starting "j9Queue:", so each test starts from empty rows in these ranges. Enum fields are
 * checked in their stored code form, and column values are joined into one string so that a single
 * list comparison checks several columns at once.
 */
package com.zenvilix.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.system.entity.GsBlfGroup;
import com.zenvilix.system.entity.GsEmergencyCall;
import com.zenvilix.system.entity.GsMla;
import com.zenvilix.system.entity.GsVms;
import com.zenvilix.system.entity.QueueMembers;
import com.zenvilix.system.enums.GlsVmsVoiceMailboxTypeEnum;
import com.zenvilix.system.service.GsMlaService;
import com.zenvilix.system.service.IGsBlfGroupService;
import com.zenvilix.system.service.IGsEmergencyCallService;
import com.zenvilix.system.service.IGsVmsService;
import com.zenvilix.system.service.QueueMembersService;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;

/**
 * BLF groups, MLA, emergency call, voice mailboxes and queue members; numbers 7795x, device ids
 * 97795x.
 */
class OtherGroupsJobTest extends GroupJobTest {

    @Autowired
    private IGsBlfGroupService blfService;

    @Autowired
    private GsMlaService mlaService;

    @Autowired
    private IGsEmergencyCallService emergencyService;

    @Autowired
    private IGsVmsService vmsService;

    @Autowired
    private QueueMembersService queueMembersService;

    @BeforeEach
    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("delete from gs_blf_group where device_id like '97795%'");
        jdbcTemplate.update("delete from gs_mla where main_number like '7795%'");
        jdbcTemplate.update("delete from gs_emergency_call where call_source_number between 77950 and 77959");
        jdbcTemplate.update("delete from gs_vms where voice_mailbox_number between 77950 and 77959");
        jdbcTemplate.update("delete from queue_members where queue_name like 'j9Queue:%'");
    }

    private static GsBlfGroup blf(String number) {
        GsBlfGroup b = new GsBlfGroup();
        b.setBlfGroupName("blf7795");
        b.setUserNumber(number);
        // The device id is "9" followed by the number, for example "77950" becomes "977950". That
        // matches the 97795 prefix cleanUp deletes by.
        b.setDeviceId("9" + number);
        return b;
    }

    private static GsEmergencyCall emergency(int source, String display) {
        GsEmergencyCall e = new GsEmergencyCall();
        e.setCallSourceNumber(source);
        e.setCallingNumberToDisplay(display);
        return e;
    }

    private static GsVms vms(int number, GlsVmsVoiceMailboxTypeEnum type, String faxCode) {
        GsVms v = new GsVms();
        v.setVoiceMailboxNumber(number);
        v.setVoiceMailboxType(type);
        v.setSendFaxCode(faxCode);
        return v;
    }

    @Test
    void blfMlaAndEmergencyCalls() {
        assertTrue(blfService.saveBatch(Arrays.asList(blf("77950"), blf("77951"))));
        // Both rows share the group name "blf7795", so counting by name counts exactly this batch.
        assertEquals(2, blfService.lambdaQuery().eq(GsBlfGroup::getBlfGroupName, "blf7795").count());

        GsMla mla = new GsMla();
        mla.setMainNumber("77950");
        mla.setMemberDeviceId("977951");
        // MLA rows keep their member device ids in separate numbered columns. The raw read below
        // checks that the fifth slot landed in member_device_id5.
        mla.setMemberDeviceId5("977952");
        assertTrue(mlaService.save(mla));
        assertEquals("977952", row("select member_device_id5 from gs_mla where main_number = '77950'").get("member_device_id5"));

        assertTrue(emergencyService.saveBatch(Arrays.asList(emergency(77950, "110"), emergency(77951, "119"))));
        // Three numbers are asked for but 77959 has no row, so only two are returned.
        assertEquals(2, emergencyService.getGsEmergencyCallByCallSourceNo(Arrays.asList("77950", "77951", "77959")).size());
        // A null list of numbers yields null, not an empty list.
        assertNull(emergencyService.getGsEmergencyCallByCallSourceNo(null));
        // one row per call source number
        assertThrows(DuplicateKeyException.class, () -> emergencyService.save(emergency(77950, "120")));
    }

    @Test
    void voiceMailboxesStoreTheTypeCodeAndClearTheFaxCode() {
        GsVms voice = vms(77950, GlsVmsVoiceMailboxTypeEnum.VOICE_MAILBOX_TYPE_VOICE, "*1");
        assertTrue(vmsService.saveBatch(Arrays.asList(voice, vms(77951, GlsVmsVoiceMailboxTypeEnum.VOICE_MAILBOX_TYPE_FAX, null))));
        // concat_ws skips NULL values, so the fax mailbox, whose code is null, reads just "fax".
        // The enum types are stored as the codes "voice" and "fax".
        assertEquals(Arrays.asList("voice *1", "fax"), jdbcTemplate.queryForList("select concat_ws(' ', voice_mailbox_type, send_fax_code)"
                + " from gs_vms where voice_mailbox_number between 77950 and 77959 order by voice_mailbox_number", String.class));
        voice.setSendFaxCode(null);
        // The test expects updateById to write the null fax code, clearing the stored "*1" instead
        // of leaving it unchanged.
        assertTrue(vmsService.updateById(voice));
        assertNull(vmsService.getById(voice.getId()).getSendFaxCode());
    }

    @Test
    void queueMembersAreDeletedByDeviceId() {
        for (String member : new String[]{"j9Queue:1 PJSIP/977950", "j9Queue:2 PJSIP/977950", "j9Queue:1 PJSIP/977951", "j9Queue:1 SIP/977952"}) {
            // Each string holds a queue name and an interface separated by one space.
            String[] m = member.split(" ");
            queueMembersService.save(new QueueMembers(m[0], m[1], null, null, null, 0, null, null));
        }
        // Deleting by device id removes every interface ending in that id, in any queue and under
        // any technology prefix. Both PJSIP/977950 rows and SIP/977952 go, and only PJSIP/977951
        // remains.
        queueMembersService.deleteMembers(Arrays.asList("977950", "977952"));
        assertEquals(Arrays.asList("PJSIP/977951"), jdbcTemplate.queryForList(
                "select interface from queue_members where queue_name like 'j9Queue:%'", String.class));
    }
}
