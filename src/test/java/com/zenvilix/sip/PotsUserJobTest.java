/*
 * Integration tests for POTS users, which are SIP users tied to a board slot and a port. slots
 * first clears leftovers, then registers two board devices, slot 77 of type 12o12s and slot 78 of
 * type 32s. The tests expect these slot types to bound the ports a user may take. The pots helper
 * builds a create form for count users with consecutive numbers and ports. cleanUp removes users
 * whose device ids start 9771, both devices, and um_pots_user rows numbered 771 onwards.
 */
package com.zenvilix.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.entity.UmPotsUser;
import com.zenvilix.system.model.sip.CreateSip;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.ISysDeviceService;
import com.zenvilix.system.service.IUmPotsUserService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * POTS users on board slots 77 (12o12s) and 78 (32s). Numbers 771xx, agent ids 9771xx.
 */
class PotsUserJobTest extends JobTest {

    @Autowired
    private ISipUserService sipUserService;

    @Autowired
    private ISysDeviceService sysDeviceService;

    @Autowired
    private IUmPotsUserService umPotsUserService;

    @BeforeEach
    void slots() {
        // Clearing first means rows left by an aborted earlier run cannot clash with this run's
        // devices or numbers.
        cleanUp();
        // as a board's heartbeat stores its slot
        for (String[] slot : new String[][]{{"77", "12o12s"}, {"78", "32s"}}) {
            SysDevice device = new SysDevice("slot" + slot[0]);
            device.setUpSlotNumber(slot[0]);
            device.setSlotType(slot[1]);
            device.setUpIpAddr("127.0.0." + slot[0]);
            device.setUpDatetime(new Date());
            sysDeviceService.save(device);
        }
    }

    @AfterEach
    void cleanUp() {
        removeSipUsers("9771");
        jdbcTemplate.update("delete from sys_device where device in ('slot77', 'slot78')");
        jdbcTemplate.update("delete from um_pots_user where number like '771%'");
    }

    /**
     * Starts from the inherited sipForm with no device id, then sets slot, start port and agent id
     * "9" plus the number. For example, "77110" gives "977110", which the first test finds as the
     * device id.
     */
    private static CreateSip pots(String number, String slot, String port, int count) {
        CreateSip c = sipForm(number, null, count);
        c.setSlot(slot);
        c.setPort(port);
        c.setAgentRegistrationId("9" + number);
        return c;
    }

    /**
     * Endpoint rows are keyed by the user's device id.
     */
    private Map<String, Object> endpoint(String id) {
        return jdbcTemplate.queryForMap("select * from ps_endpoints where id = ?", id);
    }

    @Test
    void createsReadsUpdatesAndDeletes() throws Exception {
        login("admin", 1L);
        // Three users from 77110 on slot 77 port 2 get ports 2, 3 and 4 and device ids 977110 to
        // 977112. The long number also steps by one, ending at +8677112.
        CreateSip create = pots("77110", "77", "2", 3);
        create.setAllow("ulaw,alaw");
        create.setLongNumber("+8677110");
        assertEquals(200, sipUserService.createPotsUser(create).getCode());

        List<SipUser> users = sipUserService.lambdaQuery().likeRight(SipUser::getDeviceId, "97711").orderByAsc(SipUser::getPort).list();
        assertEquals("2,3,4", users.stream().map(SipUser::getPort).collect(Collectors.joining(",")));
        SipUser last = users.get(2);
        assertEquals("977112", last.getDeviceId());
        assertEquals("977112", last.getAgentRegistrationId());
        assertEquals("+8677112", last.getLongNumber());
        assertEquals("POTS", last.getType());
        String password = last.getProxyRegistrationPassword();
        // One generated 8-character password is shared by the batch: the first user's ps_auths
        // password equals the third user's.
        assertEquals(8, password.length());
        assertEquals(password, jdbcTemplate.queryForObject("select password from ps_auths where id = '977110'", String.class));
        Map<String, Object> ep = endpoint("977111");
        assertEquals("transport_vgspace", ep.get("transport"));
        assertEquals("no", ep.get("direct_media"));
        assertEquals("ulaw,alaw", ep.get("allow"));

        SipUser probe = new SipUser();
        probe.setSlot("77");
        probe.setPort("3");
        // Port 3 on slot 77 is taken by the batch, so it conflicts; port 9 is free.
        assertTrue(sipUserService.isSlotPortConflict(probe));
        probe.setPort("9");
        assertFalse(sipUserService.isSlotPortConflict(probe));

        // Users are sorted by port, so index 1 is port 3, device 977111.
        ModifySip read = sipUserService.getPotsById(users.get(1).getId());
        assertEquals("ulaw,alaw", read.getAllow());
        assertEquals("3", read.getPort());
        read.setAllow("g722");
        read.setCallerName("Ward A");
        read.setUserRightLevel("3");
        read.setMediaStreamEncryption("MEDIA_STREAM_ENCRYPTION_OPTIONAL");
        assertEquals(200, sipUserService.updatePots(read).getCode());
        ep = endpoint("977111");
        assertEquals("g722", ep.get("allow"));
        // The caller id is stored as the quoted caller name followed by the number in angle
        // brackets.
        assertEquals("\"Ward A\" <77111>", ep.get("callerid"));
        // Optional media encryption is stored as optimistic "yes". The update also leaves the auth
        // password as it was.
        assertEquals("yes", ep.get("media_encryption_optimistic"));
        assertEquals(password, jdbcTemplate.queryForObject("select password from ps_auths where id = '977111'", String.class));
        // Right level 3 makes the call-out rights end with internationalTollCall.
        assertTrue(sipUserService.getById(read.getId()).getCallOutAuth().endsWith("internationalTollCall"));

        // a long number already in use is refused before anything is written
        read.setLongNumber("+8677110");
        // Forced encryption would change the optimistic flag. The endpoint still showing "yes"
        // proves the refused update wrote nothing.
        read.setMediaStreamEncryption("MEDIA_STREAM_ENCRYPTION_FORCE");
        assertEquals(MessageUtils.message("sip.user.update.long.number.repeat"), sipUserService.updatePots(read).getMsg());
        assertEquals("yes", endpoint("977111").get("media_encryption_optimistic"));

        List<Long> ids = users.stream().map(SipUser::getId).collect(Collectors.toList());
        assertEquals(200, sipUserService.deletePots(ids).getCode());
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from ps_endpoints where id like '97711%'", Integer.class));
        assertEquals(0, sipUserService.lambdaQuery().likeRight(SipUser::getDeviceId, "97711").count());
        // Deleting ids that no longer exist returns code 500.
        assertEquals(500, sipUserService.deletePots(ids).getCode());

        UmPotsUser potsUser = new UmPotsUser();
        // Number 77119 fits cleanUp's 771% pattern, so the row is removed even if the test fails
        // early.
        potsUser.setNumber("77119");
        potsUser.setSlot("77");
        assertTrue(umPotsUserService.save(potsUser));
        assertEquals("77119", umPotsUserService.getById(potsUser.getId()).getNumber());
        assertTrue(umPotsUserService.removeById(potsUser.getId()));
    }

    @Test
    void portsOutOfRangeOrInUseAreRefused() throws Exception {
        login("admin", 1L);
        // Two users from port 11 on slot 77 would take ports 11 and 12, which is refused with the
        // out-of-range message for that board type.
        assertEquals(MessageUtils.message("sip.user.create.osu.port.outrange"),
                sipUserService.createPotsUser(pots("77120", "77", "11", 2)).getMsg());
        // On slot 78, port 31 alone is accepted, but ports 31 and 32 are refused, so the batch may
        // not run past the board's last port.
        assertEquals(MessageUtils.message("sip.user.create.max.port.outrange"),
                sipUserService.createPotsUser(pots("77120", "78", "31", 2)).getMsg());
        assertEquals(200, sipUserService.createPotsUser(pots("77120", "78", "31", 1)).getCode());

        // Ports 30 and 31 overlap the user created above on port 31. Creation throws with port 31
        // in the message and leaves no endpoint for 97713x.
        RuntimeException e = assertThrows(RuntimeException.class, () -> sipUserService.createPotsUser(pots("77130", "78", "30", 2)));
        assertEquals(MessageUtils.message("sip.user.create.port.occupy", "31"), e.getMessage());
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from ps_endpoints where id like '97713%'", Integer.class));
    }
}
