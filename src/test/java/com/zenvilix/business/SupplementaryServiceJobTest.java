/*
 * Drives the per-user supplementary services of SIP users against the database, the Redis
 * recording-disk flag and the recorded Asterisk CLI log. Each test creates its users through the
 * same service call the SIP job uses, with numbers 881xx and device ids made by prefixing "99",
 * then checks the service results and the rows they leave. cleanUp runs before and after every
 * test and deletes by those prefixes, so tests don't see each other's rows. The helper methods
 * find a user's id by number, read a single value by SQL, build a ModifySip for simple business,
 * and count the handlers linked into a responsibility chain.
 */
package com.zenvilix.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.common.core.domain.entity.SysUser;
import com.zenvilix.common.core.domain.model.LoginUser;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.entity.Hotline;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SipUserSecret;
import com.zenvilix.system.entity.UmClockConfig;
import com.zenvilix.system.entity.UmOutgoingBusyCallback;
import com.zenvilix.system.entity.UmSipUserBlack;
import com.zenvilix.system.entity.UmSipUserCallForwardCondition;
import com.zenvilix.system.entity.UmSipUserForwardingService;
import com.zenvilix.system.entity.UmSipUserOnlyService;
import com.zenvilix.system.entity.UmSipUserSecretary;
import com.zenvilix.system.entity.UmUserAbbreviatedDialing;
import com.zenvilix.system.entity.UmUserBusinessRegisterState;
import com.zenvilix.system.enums.UmSipUserForwardingServiceRightEnum;
import com.zenvilix.system.enums.UmUserBusinessRegisterStateRegisterEnum;
import com.zenvilix.system.handler.SipUserSimpleBusinessHandler;
import com.zenvilix.system.handler.SipUserSimpleBusinessResponsibilityChain;
import com.zenvilix.system.handler.businessConflict.SipUserBusinessConflictHandler;
import com.zenvilix.system.handler.businessConflict.SipUserBusinessConflictResponsibilityChain;
import com.zenvilix.system.model.CreateSipUserTrust;
import com.zenvilix.system.model.sip.BatchAuthModify;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.HotlineService;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.IUmSipUserBlackService;
import com.zenvilix.system.service.IUmSipUserCallForwardConditionService;
import com.zenvilix.system.service.IUmSipUserForwardingServiceService;
import com.zenvilix.system.service.IUmSipUserOnlyServiceService;
import com.zenvilix.system.service.IUmSipUserSecretaryService;
import com.zenvilix.system.service.IUmSipUserTrunkBasedCallLimitRelService;
import com.zenvilix.system.service.IUmSipUserTrustService;
import com.zenvilix.system.service.IUmUserAbbreviatedDialingService;
import com.zenvilix.system.service.SipUserSecretService;
import com.zenvilix.system.service.UmClockConfigService;
import com.zenvilix.system.service.UmUserBusinessRegisterStateService;
import com.zenvilix.system.tool.RecordingDiscUtils;
import com.zenvilix.system.vo.UmSipUserTrustVO;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Per-user supplementary services: simple business and its chains, rights, co-group pickup,
 * secretary, outgoing busy callback, alarm clock and the per-user lists. Numbers 881xx, device ids
 * 99881xx.
 */
class SupplementaryServiceJobTest extends JobTest {

    @Autowired
    private ISipUserService sipUserService;
    @Autowired
    private UmClockConfigService clockService;
    @Autowired
    private SipUserSecretService secretService;
    @Autowired
    private IUmSipUserSecretaryService secretaryService;
    @Autowired
    private IUmSipUserTrustService trustService;
    @Autowired
    private IUmUserAbbreviatedDialingService abbreviatedService;
    @Autowired
    private IUmSipUserOnlyServiceService onlyService;
    @Autowired
    private IUmSipUserForwardingServiceService forwardingService;
    @Autowired
    private IUmSipUserCallForwardConditionService conditionService;
    @Autowired
    private UmUserBusinessRegisterStateService registerStateService;
    @Autowired
    private IUmSipUserBlackService blackService;
    @Autowired
    private IUmSipUserTrunkBasedCallLimitRelService trunkLimitService;
    @Autowired
    private HotlineService hotlineService;
    @Autowired
    private SipUserSimpleBusinessResponsibilityChain simpleChain;
    @Autowired
    private SipUserBusinessConflictResponsibilityChain conflictChain;
    @Autowired
    private ApplicationContext context;
    /**
     * Used to flip the recording-disk flag in Redis database 1.
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * Running both before and after each test clears what a failed earlier run left and what this
     * run leaves.
     */
    @BeforeEach
    @AfterEach
    void cleanUp() {
        for (String t : new String[]{"ps_aors", "ps_auths", "ps_endpoints"}) {
            // Endpoint rows are keyed by device id, so the '9988%' prefix matches only the users
            // made here.
            jdbcTemplate.update("delete from " + t + " where id like '9988%'");
        }
        jdbcTemplate.update("delete from um_local_number where accountcode like '9988%'");
        for (String t : new String[]{"um_sip_user", "ss_telephone_book", "um_sip_user_only_service", "um_sip_user_forwarding_service",
                "um_clock_config", "um_sip_user_call_forward_condition", "um_user_business_register_state", "um_sip_user_secret",
                "um_pbx_group_config", "um_sip_user_secretary", "um_outgoing_busy_callback", "um_sip_user_trust",
                "um_user_abbreviated_dialing", "um_user_callback_on_busy_record", "um_sip_user_black", "um_sip_user_trunk_based_call_limit_rel"}) {
            // Every listed table is cleared by device_id, so each must have that column or the
            // delete fails.
            jdbcTemplate.update("delete from " + t + " where device_id like '9988%'");
        }
        // Hotlines and secretary queues carry no device_id column; they are matched by number and
        // by the queue name built from the device id.
        jdbcTemplate.update("delete from um_hotline where number like '881%'");
        jdbcTemplate.update("delete from queue_members where queue_name like 'secretQueue:9988%'");
        jdbcTemplate.update("delete from queues where name like 'secretQueue:9988%'");
    }

    /** Creates count users from number (device id "99" + number), as the SIP job does. */
    private void users(String number, int count) throws Exception {
        // Creation needs a logged-in admin.
        login("admin", 1L);
        // With count 2 and number "88110", users 88110 and 88111 are made with device ids 9988110
        // and 9988111.
        assertEquals(200, sipUserService.createSipUser(sipForm(number, "99" + number, count)).getCode());
    }

    private Long id(String number) {
        // Looks the user up by phone number, not device id.
        return sipUserService.getSipUserByNumber(number).getId();
    }

    private Object value(String sql) {
        // Returns the first column of the first row; a query with no rows throws rather than
        // returning null, while a SQL null comes back as null.
        return jdbcTemplate.queryForList(sql).get(0).values().iterator().next();
    }

    /**
     * Only the id and the simple business list are set, so each call replaces the user's whole
     * simple business set with the given keys.
     */
    private ModifySip simple(String number, String... business) {
        ModifySip m = new ModifySip();
        m.setId(id(number));
        m.setSimpleBusiness(business);
        return m;
    }

    /**
     * Walks a chain's linked handlers by reflection and returns how many there are.
     */
    private static int chainLength(Object chain) throws Exception {
        // The chain keeps its first handler in a private field named handler.
        Field field = chain.getClass().getDeclaredField("handler");
        field.setAccessible(true);
        int n = 0;
        for (Object h = field.get(chain); h != null; n++) {
            // Each handler's next link is read from its direct superclass, so a handler extending
            // another level down would make this lookup throw.
            Field next = h.getClass().getSuperclass().getDeclaredField("next");
            next.setAccessible(true);
            h = next.get(h);
        }
        return n;
    }

    @Test
    void simpleBusinessRunsEveryHandlerAndRefusesAConflict() throws Exception {
        // Seven simple-business handler beans and a chain of seven links mean each bean is linked
        // in once.
        assertEquals(7, context.getBeansOfType(SipUserSimpleBusinessHandler.class).size());
        assertEquals(7, chainLength(simpleChain));
        assertEquals(10, context.getBeansOfType(SipUserBusinessConflictHandler.class).size());
        assertEquals(10, chainLength(conflictChain));

        users("88110", 2);
        // 88110 starts registered for absent user, do-not-disturb and clock, and with a
        // busy-callback record, so switching business can be seen to drop them.
        jdbcTemplate.update("insert into um_user_business_register_state (device_id, business_key, register) values "
                + "('9988110', 'absent_user', 'yes'), ('9988110', 'do_not_disturb', 'yes'), ('9988110', 'clock', 'yes')");
        jdbcTemplate.update("insert into um_user_callback_on_busy_record (device_id) values ('9988110')");
        // The pattern '998811%' matches both users made above.
        jdbcTemplate.update("update um_sip_user set clock_hour = '7', clock_minute = '30' where device_id like '998811%'");
        // The log size taken here lets recordedSince return only the CLI lines written after this
        // point.
        int cli = recorded("asterisk-cli.jsonl").size();

        // Leaving 88110 with call_transfer only must remove the registrations and busy record for
        // services it no longer has, except clock, which it keeps registered.
        assertEquals(1, sipUserService.updateSimpleBusiness(simple("88110", "call_transfer")));
        assertEquals(1, sipUserService.updateSimpleBusiness(simple("88111", "call_transfer", "clock")));
        assertEquals("call_transfer", value("select simple_business from um_sip_user where device_id = '9988110'"));
        // Call transfer is mirrored onto the endpoint's allow_transfer, and the endpoint change is
        // followed by a pjsip reload.
        assertEquals("yes", value("select allow_transfer from ps_endpoints where id = '9988110'"));
        assertTrue(recordedSince("asterisk-cli.jsonl", cli).stream().anyMatch(l -> l.contains("\"pjsip reload\"")));
        assertEquals(Collections.singletonList("clock"), jdbcTemplate.queryForList(
                "select business_key from um_user_business_register_state where device_id = '9988110'", String.class));
        assertEquals(0L, value("select count(*) from um_user_callback_on_busy_record where device_id = '9988110'"));
        // the alarm time is cleared where the clock is off, and kept where it stays on
        assertNull(value("select clock_hour from um_sip_user where device_id = '9988110'"));
        assertEquals("7", value("select clock_hour from um_sip_user where device_id = '9988111'"));

        // Switching 88110 to clock only turns allow_transfer back to no.
        assertEquals(1, sipUserService.updateSimpleBusiness(simple("88110", "clock")));
        assertEquals("no", value("select allow_transfer from ps_endpoints where id = '9988110'"));

        // switching on do-not-disturb last, beside absent user and call waiting, is refused with both named
        CustomException e = assertThrows(CustomException.class,
                () -> sipUserService.updateSimpleBusiness(simple("88111", "absent_user", "call_waiting", "do_not_disturb")));
        assertEquals(MessageUtils.message("do_not_disturb", Arrays.asList("absent_user", "call_waiting")), e.getMessage());
        // The refused update leaves 88111's stored business as the earlier call set it.
        assertEquals("call_transfer,clock", value("select simple_business from um_sip_user where device_id = '9988111'"));
        ModifySip unknown = simple("88110", "clock");
        // An id with no user updates nothing and returns 0 rather than throwing.
        unknown.setId(-8L);
        assertEquals(0, sipUserService.updateSimpleBusiness(unknown));
    }

    @Test
    void conflictCheckPassesAUserWithOnlyComplexBusiness() throws Exception {
        users("88120", 1);
        // An empty simple business with only a complex service set must not count as a clock
        // conflict.
        jdbcTemplate.update("update um_sip_user set simple_business = '', complex_business = 'cogroup_pickup' where device_id = '9988120'");
        assertTrue(clockService.checkBusinessConflictOfClock(id("88120")));
        ModifySip off = simple("88120");
        off.setComplexBusiness(new String[]{"cogroup_pickup"});
        // Clearing all simple business while passing the complex one still updates the row.
        assertEquals(1, sipUserService.updateSimpleBusiness(off));
    }

    @Test
    void recordingBusinessNeedsTheRecordingDisk() throws Exception {
        users("88130", 1);
        String status;
        // Redis database 1 holds disc_status; its old value is kept so finally can restore it.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            status = jedis.get("disc_status");
            // A status of "0" makes recording services refused.
            jedis.set("disc_status", "0");
        }
        try {
            String failure = MessageUtils.message("recording.disk.failure");
            // Turning on record_on_demand for one user and auto_record through the batch path both
            // fail with the same disk-failure message.
            assertEquals(failure, assertThrows(CustomException.class,
                    () -> sipUserService.updateSimpleBusiness(simple("88130", "record_on_demand"))).getMessage());
            BatchAuthModify batch = new BatchAuthModify();
            batch.setIds(id("88130").toString());
            batch.setSimpleType("open");
            batch.setSimpleBusiness(new String[]{"auto_record"});
            assertEquals(failure, assertThrows(CustomException.class, () -> sipUserService.batchUpdateAuth(batch)).getMessage());
            UmSipUserForwardingService mailbox = new UmSipUserForwardingService();
            mailbox.setForwardingOnBusyVoiceMailboxRight(UmSipUserForwardingServiceRightEnum.RIGHT_ON);
            // A busy-forward to the voice mailbox also needs the disk.
            assertThrows(CustomException.class, () -> RecordingDiscUtils.checkForwarding(mailbox));

            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                // With the status set to "1" the same requests pass.
                jedis.set("disc_status", "1");
            }
            assertEquals(1, sipUserService.updateSimpleBusiness(simple("88130", "record_on_demand")));
            RecordingDiscUtils.checkForwarding(mailbox);
        } finally {
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                // If the key was absent before the test it is deleted rather than left set.
                if (status == null) {
                    jedis.del("disc_status");
                } else {
                    jedis.set("disc_status", status);
                }
            }
        }
    }

    @Test
    void batchRightsAndCallOutRights() throws Exception {
        users("88140", 2);
        // The alarm time is set so closing the clock later can be seen to clear it.
        jdbcTemplate.update("update um_sip_user set clock_hour = '6' where device_id like '998814%'");
        int cli = recorded("asterisk-cli.jsonl").size();
        BatchAuthModify open = new BatchAuthModify();
        // The id list mixes two real users with -1.
        open.setIds(id("88140") + "," + id("88141") + ",-1");
        open.setSimpleType("open");
        open.setSimpleBusiness(new String[]{"three_party_call"});
        open.setOutType("open");
        open.setOutAuth(new String[]{"domesticTollCall"});
        // The result of 3 counts the -1 entry as well as the two users.
        assertEquals(3, sipUserService.batchUpdateAuth(open));
        assertTrue(recordedSince("asterisk-cli.jsonl", cli).stream().anyMatch(l -> l.contains("\"pjsip reload\"")));
        assertTrue(sipUserService.isOpenSimpleBusiness("9988141", "three_party_call"));
        // Opened call-out rights are stored in the call_out_auth text.
        assertTrue(value("select call_out_auth from um_sip_user where device_id = '9988141'").toString().contains("domesticTollCall"));

        BatchAuthModify close = new BatchAuthModify();
        close.setIds(id("88140") + "," + id("88141"));
        close.setSimpleType("close");
        close.setSimpleBusiness(new String[]{"call_transfer", "clock"});
        close.setOutType("close");
        close.setOutAuth(new String[]{"localCall"});
        // Closing works on the named keys only, and clock closed here clears 88141's alarm hour as
        // updateSimpleBusiness does.
        assertEquals(2, sipUserService.batchUpdateAuth(close));
        assertFalse(sipUserService.isOpenSimpleBusiness("9988140", "call_transfer"));
        assertEquals("no", value("select allow_transfer from ps_endpoints where id = '9988140'"));
        // call_out_auth is comma-separated, so it is split before checking that localCall was
        // removed.
        assertFalse(Arrays.asList(value("select call_out_auth from um_sip_user where device_id = '9988140'").toString().split(",")).contains("localCall"));
        assertNull(value("select clock_hour from um_sip_user where device_id = '9988141'"));
        // An unknown device id reads as not opened rather than throwing.
        assertFalse(sipUserService.isOpenSimpleBusiness("9988999", "clock"));

        Long id = id("88140");
        // Each single-right update replaces its column and reports true when a user was found; id
        // -1 gives false.
        assertTrue(sipUserService.updateCallOutAuth(id, "intraOfficeCall"));
        assertTrue(sipUserService.updateForwardCallOutAuth(id, "localCall"));
        assertTrue(sipUserService.updateCollectCallRight(id, "yes"));
        assertFalse(sipUserService.updateCallOutAuth(-1L, "intraOfficeCall"));
        // The three columns come back in select order, so the list compares call-out, forward
        // call-out and collect-call rights.
        assertEquals(Arrays.asList("intraOfficeCall", "localCall", "yes"), jdbcTemplate.queryForList(
                "select call_out_auth, forward_call_out_auth, collect_call_right from um_sip_user where device_id = '9988140'").get(0)
                .values().stream().map(Object::toString).collect(Collectors.toList()));
    }

    @Test
    void coGroupPickup() throws Exception {
        users("88150", 2);
        ModifySip first = new ModifySip();
        first.setId(id("88150"));
        first.setNamedCallGroup1(881);
        first.setNamedCallGroup2(882);
        // 88150 joins groups 881 and 882; 88151 joins 881 only.
        assertEquals(1, sipUserService.updateCoGroupNumber(first));
        ModifySip second = new ModifySip();
        second.setId(id("88151"));
        second.setNamedCallGroup1(881);
        assertEquals(1, sipUserService.updateCoGroupNumber(second));
        // Both groups are joined with a comma into the endpoint's named_pickup_group.
        assertEquals("881,882", value("select named_pickup_group from ps_endpoints where id = '9988150'"));
        assertEquals("cogroup_pickup", value("select complex_business from um_sip_user where device_id = '9988151'"));

        // A search by group 881 finds both users; the numbers are sorted because the result order
        // is not fixed.
        assertEquals(Arrays.asList("88150", "88151"), sipUserService.searchCoGroupNumber(881L).stream()
                .map(SipUser::getNumber).sorted().collect(Collectors.toList()));
        // The group list is checked through its string form, which contains the dictionary value
        // of group 882.
        assertTrue(sipUserService.getCoGroupNumber(first.getId()).get("groupIds").toString().contains("dictValue=882"));

        // Closing 88150 clears its endpoint groups and empties its complex business, so the next
        // search on 881 finds only 88151.
        assertEquals(1, sipUserService.closeCoGroupNumber(first.getId()));
        assertNull(value("select named_call_group from ps_endpoints where id = '9988150'"));
        assertEquals("", value("select complex_business from um_sip_user where device_id = '9988150'"));
        assertEquals(Collections.singletonList("88151"), sipUserService.searchCoGroupNumber(881L).stream()
                .map(SipUser::getNumber).collect(Collectors.toList()));
        // An unknown id closes nothing and returns 0.
        assertEquals(0, sipUserService.closeCoGroupNumber(-1L));
    }

    @Test
    void secretaryPairings() throws Exception {
        // Five users, 88160 to 88164, give one manager with two secretaries plus users for the
        // other pairings.
        users("88160", 5);
        Map<String, Object> edit = new HashMap<>();
        // Manager and secretary fields hold phone numbers, while deviceId holds the device id of
        // the manager being edited.
        edit.put("tableData", "[{\"deviceId\":\"9988160\",\"managerDeviceId\":\"88160\",\"secretaryDeviceId\":\"88161\"},"
                + "{\"deviceId\":\"9988160\",\"managerDeviceId\":\"88160\",\"secretaryDeviceId\":\"88162\"}]");
        // The formData id picks the user whose complex business and private line are updated.
        edit.put("formData", "{\"id\":" + id("88160") + ",\"muteCall\":\"on\",\"privateLineNumber\":\"88161\"}");
        assertEquals(200, sipUserService.secretaryEdit(edit).getCode());
        assertEquals("secretary", value("select complex_business from um_sip_user where device_id = '9988160'"));
        assertEquals("88161", value("select private_line_number from um_sip_user where device_id = '9988160'"));
        List<UmSipUserSecretary> rows = secretaryService.getSecretariesByDeviceId("9988160");
        // The manager's rows list the secretaries in the order given.
        assertEquals(Arrays.asList("88161", "88162"), rows.stream().map(UmSipUserSecretary::getSecretaryDeviceId).collect(Collectors.toList()));
        // seen from a secretary, the manager is still the manager
        UmSipUserSecretary mine = secretaryService.getSecretariesByDeviceId("9988162").get(0);
        assertEquals("88160", mine.getManagerDeviceId());
        // A pairing whose secretary is the manager itself is refused with its own message.
        edit.put("tableData", "[{\"deviceId\":\"9988160\",\"managerDeviceId\":\"88160\",\"secretaryDeviceId\":\"88160\"}]");
        assertEquals(MessageUtils.message("sip.user.secretary.device.id.equal"), sipUserService.secretaryEdit(edit).getMsg());

        SipUserSecret manager = new SipUserSecret();
        manager.setDeviceId("9988163");
        // A manage-type record pairs 9988163 with 88164, and the secretary side is then found by
        // device id with the manager's number filled in.
        manager.setType("manage");
        manager.setSecretDeviceId("88164");
        assertTrue(secretService.addSecret(manager));
        assertEquals("88164", secretService.getByDeviceId("9988163").getSecretDeviceId());
        assertEquals("88163", secretService.getByDeviceId("9988164").getManageDeviceId());

        SipUserSecret secretary = new SipUserSecret();
        secretary.setDeviceId("9988162");
        secretary.setType("secret");
        secretary.setManageDeviceId("88161");
        // A secret-type record with open station "on" creates a ring-all queue for the secretary's
        // device with its PJSIP interface as the only checked member, and turns on call transfer.
        secretary.setOpenStation("on");
        assertTrue(secretService.addSecret(secretary));
        assertEquals("PJSIP/9988162", value("select interface from queue_members where queue_name = 'secretQueue:9988162'"));
        assertEquals("ringall", value("select strategy from queues where name = 'secretQueue:9988162'"));
        assertEquals("yes", value("select allow_transfer from ps_endpoints where id = '9988162'"));
        assertEquals("88162", secretService.getByDeviceId("9988161").getSecretDeviceId());
        secretary.setManageDeviceId("88161");
        // Saving the same secretary again with open station "off" drops its queue.
        secretary.setOpenStation("off");
        secretService.addSecret(secretary);
        assertEquals(0L, value("select count(*) from queues where name = 'secretQueue:9988162'"));

        // A secretary number with no user behind it is refused and leaves no record for that
        // number's device id.
        manager.setSecretDeviceId("88199");
        assertThrows(CustomException.class, () -> secretService.addSecret(manager));
        assertNull(secretService.getByDeviceId("9988199"));
    }

    @Test
    void outgoingBusyCallback() throws Exception {
        users("88170", 2);
        // Saving with interval 30 then 60 must leave one row holding 60, so a second edit replaces
        // the first.
        for (int interval : new int[]{30, 60}) {
            assertTrue(sipUserService.editOutgoingBusyCallback(new UmOutgoingBusyCallback()
                    .setNumber("88170").setDeviceId("9988170").setIntervalTime(interval).setRetryCount(3)));
        }
        assertEquals(60, sipUserService.getOutgoingBusyCallback("88170").getIntervalTime());
        assertEquals(1L, value("select count(*) from um_outgoing_busy_callback where device_id = '9988170'"));

        // Turning on call_transfer for 88171 is what makes the callback edit below refuse it.
        sipUserService.updateSimpleBusiness(simple("88171", "call_transfer"));
        CustomException e = assertThrows(CustomException.class, () -> sipUserService.editOutgoingBusyCallback(
                new UmOutgoingBusyCallback().setNumber("88171").setDeviceId("9988171").setIntervalTime(30)));
        assertEquals(MessageUtils.message("sip.user.check.device.number.callback.error"), e.getMessage());
        // The refused edit stores nothing.
        assertNull(sipUserService.getOutgoingBusyCallback("88171"));
    }

    @Test
    void alarmClock() throws Exception {
        users("88180", 2);
        Long id = id("88180");
        // A fresh user has no business that conflicts with the clock.
        assertTrue(clockService.checkBusinessConflictOfClock(id));
        // Two saves, hour 6 then 7, must leave a single clock row for the device with the later
        // hour.
        for (int hour : new int[]{6, 7}) {
            ModifySip m = simple("88180", "call_transfer", "clock");
            m.setDeviceId("9988180");
            m.setDistinctiveRingingTone("2");
            UmClockConfig task = new UmClockConfig();
            task.setDeviceId("9988180");
            task.setHour(hour);
            task.setMinute(15);
            task.setClockType(1);
            m.setClockTask(task);
            assertTrue(clockService.updateClock(m));
        }
        UmClockConfig stored = clockService.getClockDetails("9988180");
        assertEquals(7, stored.getHour());
        // The original hour follows the latest saved hour, here 7.
        assertEquals(7, stored.getOriginalHour());
        assertEquals("2", stored.getDistinctiveRingingTone());
        assertEquals(1L, value("select count(*) from um_clock_config where device_id = '9988180'"));
        // Saving a clock task records complex_clock as the user's complex business.
        assertEquals("complex_clock", value("select complex_business from um_sip_user where device_id = '9988180'"));

        ModifySip clash = simple("88181", "clock");
        // A clock alongside the secretary service is refused, with secretary named in the message.
        clash.setComplexBusiness(new String[]{"secretary"});
        clash.setClockTask(new UmClockConfig());
        CustomException e = assertThrows(CustomException.class, () -> clockService.updateClock(clash));
        assertEquals(MessageUtils.message("clock", Collections.singletonList("secretary")), e.getMessage());
        // Writing absent_user beside clock straight into the row makes the conflict check itself
        // throw.
        jdbcTemplate.update("update um_sip_user set simple_business = 'absent_user,clock' where device_id = '9988181'");
        assertThrows(CustomException.class, () -> clockService.checkBusinessConflictOfClock(id("88181")));
        // The refused update stored no clock task for 88181.
        assertNull(clockService.getClockDetails("9988181"));

        assertTrue(clockService.closeClock(id));
        assertNull(clockService.getClockDetails("9988180"));
        // An unknown id throws rather than returning false.
        assertThrows(CustomException.class, () -> clockService.closeClock(-1L));
    }

    @Test
    void perUserListsAndHotline() throws Exception {
        users("88190", 4);
        // User creation already makes a forwarding row, so it is read and updated rather than
        // inserted.
        UmSipUserForwardingService forwarding = forwardingService.lambdaQuery().eq(UmSipUserForwardingService::getDeviceId, "9988190").one();
        forwarding.setForwardingUnconditionalNumberRight(UmSipUserForwardingServiceRightEnum.RIGHT_ON);
        forwarding.setForwardingUnconditionalForwardingNumber("88191");
        assertTrue(forwardingService.updateById(forwarding));
        assertEquals("on", value("select forwarding_unconditional_number_right from um_sip_user_forwarding_service where device_id = '9988190'"));
        UmSipUserCallForwardCondition condition = new UmSipUserCallForwardCondition();
        condition.setDeviceId("9988190");
        condition.setSelectWeek(new String[]{"1", "3"});
        conditionService.save(condition);
        // The week days round-trip as an array in the same order.
        assertEquals(Arrays.asList("1", "3"), Arrays.asList(conditionService.getById(condition.getId()).getSelectWeek()));

        // One register-state row is saved per enum value, keyed by the value's code plus
        // "_business".
        for (UmUserBusinessRegisterStateRegisterEnum register : UmUserBusinessRegisterStateRegisterEnum.values()) {
            UmUserBusinessRegisterState state = new UmUserBusinessRegisterState();
            state.setDeviceId("9988190");
            state.setBusinessKey(register.getCode() + "_business");
            state.setRegister(register);
            registerStateService.save(state);
        }
        // Only the row whose register value has code "yes" counts as registered.
        assertEquals(Collections.singletonList("yes_business"), registerStateService.queryRegisteredBusiness("9988190"));
        registerStateService.removeRegisterRecord("yes_business", "9988190");
        assertTrue(registerStateService.queryRegisteredBusiness("9988190").isEmpty());

        SysUser self = new SysUser();
        self.setUserName("88190");
        CreateSipUserTrust trust = new CreateSipUserTrust();
        // Start 88191, interval 2 and count 2 give trusted numbers 88191 and 88193.
        trust.setStartNumber(88191L);
        trust.setInterval(2);
        trust.setCount(2);
        assertTrue(trustService.createTrusts(new LoginUser(self), trust));
        Page<UmSipUserTrustVO> page = trustService.pageList(new Page<>(1, 10), "9988190");
        assertEquals(Arrays.asList("88191", "88193"), page.getRecords().stream().map(UmSipUserTrustVO::getTrustNumber).sorted().collect(Collectors.toList()));
        // Starting at the user's own number makes the whole request fail.
        trust.setStartNumber(88190L);
        assertFalse(trustService.createTrusts(new LoginUser(self), trust));

        SipUser user = sipUserService.getSipUserByNumber("88190");
        UmUserAbbreviatedDialing one = new UmUserAbbreviatedDialing();
        one.setAbbreviatedNumber("1");
        one.setUserNumber("88191");
        UmUserAbbreviatedDialing two = new UmUserAbbreviatedDialing();
        two.setAbbreviatedNumber("2");
        two.setUserNumber("88192");
        assertEquals(200, abbreviatedService.createOrUpdate(user, Arrays.asList(one, two)).getCode());
        assertEquals(2L, value("select count(*) from um_user_abbreviated_dialing where device_id = '9988190'"));
        UmUserAbbreviatedDialing own = new UmUserAbbreviatedDialing();
        own.setAbbreviatedNumber("3");
        own.setUserNumber("88190");
        // An abbreviated entry that points at the user's own number is refused with code 500.
        assertEquals(500, abbreviatedService.createOrUpdate(user, Collections.singletonList(own)).getCode());

        UmSipUserBlack black = new UmSipUserBlack("9988190");
        black.setBlackNumber("5550188");
        assertTrue(blackService.save(black));
        jdbcTemplate.update("insert into um_sip_user_trunk_based_call_limit_rel (device_id, call_time_limit_index, sip_number) "
                + "values ('9988190', 88101, '88190'), ('9988190', 88102, '88190')");
        // The lookup is by the user's number, 88190, and returns both limit rows.
        assertEquals(2, trunkLimitService.queryTrunkBasedCallLimitRelBySipUser(88190L).size());

        // one-number service: an outer number held by a local user is refused, the rest is saved
        user.setOnlyServiceRingSequence("priority");
        // The outer number is given with no user behind it.
        UmSipUserOnlyService outer = new UmSipUserOnlyService("9988190", "13800188190");
        outer.setBoundTerminalAttributes("outer");
        // 88193 is a local user, so binding it as an outer terminal is the entry that gets
        // refused.
        UmSipUserOnlyService local = new UmSipUserOnlyService("9988190", "88193");
        local.setBoundTerminalAttributes("outer");
        UmSipUserOnlyService intra = new UmSipUserOnlyService("9988190", "88192");
        intra.setBoundTerminalAttributes("intra");
        // The message names only the refused number, while the call still stores the complex
        // business and ring sequence.
        assertEquals(MessageUtils.message("sip.user.only.terminal.number.config.fail", "88193"),
                onlyService.saveOnlyServiceData(user, Arrays.asList(outer, local, intra)).getMsg());
        assertEquals("only_service", value("select complex_business from um_sip_user where device_id = '9988190'"));
        assertEquals("priority", value("select only_service_ring_sequence from um_sip_user where device_id = '9988190'"));
        // Deleting the outer and intra rows leaves one row for the device and empties the user's
        // complex business.
        assertTrue(onlyService.deleteOnlyServiceDataExceptDefault(Arrays.asList(outer.getId(), intra.getId())));
        assertEquals(1L, value("select count(*) from um_sip_user_only_service where device_id = '9988190'"));
        assertEquals("", value("select complex_business from um_sip_user where device_id = '9988190'"));

        for (String number : new String[]{"88190", "88191"}) {
            Hotline hotline = new Hotline();
            hotline.setNumber(number);
            hotline.setHotlineNumber("110");
            hotline.setHotlineType("1");
            // Saving a second hotline for the same number replaces the first, so 119 is what is
            // read back.
            hotlineService.saveHotlineByNumber(hotline);
            hotline.setHotlineNumber("119");
            hotlineService.saveHotlineByNumber(hotline);
        }
        assertEquals("119", hotlineService.getHotlineByNumber("88191").getHotlineNumber());
        // Deleting by number reports one row for 88190.
        assertEquals(1, hotlineService.deleteHotlineByNumber("88190"));
        // The list may hold a number with no hotline, such as 88199, and 88191's row is still
        // removed.
        hotlineService.deleteHotlineByNumbers(Arrays.asList("88191", "88199"));
        assertNull(hotlineService.getHotlineByNumber("88191"));
    }
}
