/*
 * Integration tests for SIP extensions. Each create writes um_sip_user and related service rows
 * plus ps_endpoints, ps_auths and ps_aors rows keyed by device id, and the tests read those rows
 * back with raw SQL. The inherited sipForm builds a create form from a start number, a start
 * device id and a count. Several tests check that a refused create or update leaves no trace.
 * cleanUp runs before and after each test, removing users with device ids starting 9770 and the
 * ACL rows the pool test adds.
 */
package com.zenvilix.sip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.exception.BaseException;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.exception.sip.AuthenticationModeNotFoundException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.entity.Acltable;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.model.CreateUmDeviceId;
import com.zenvilix.system.model.sip.CreateSip;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.AcltableService;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.IUmDeviceIdService;
import com.zenvilix.system.vo.AdvancedConfigVo;
import com.zenvilix.system.vo.SipVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SIP extensions: create, batch-create, read, modify, delete, export, import (refused without a
 * licence), with the authentication-mode and SRTP chains. Numbers 770xx, device ids 9770xxx.
 */
class SipUserJobTest extends JobTest {

    @Autowired
    private ISipUserService sipUserService;

    @Autowired
    private IUmDeviceIdService umDeviceIdService;

    @Autowired
    private AcltableService acltableService;

    /**
     * Running the cleanup before each test as well as after removes leftovers from an aborted
     * earlier run.
     */
    @BeforeEach
    @AfterEach
    void cleanUp() {
        removeSipUsers("9770");
        jdbcTemplate.update("delete from acltable where name = 'pool770' or rule = '10.77.0.0/16'");
    }

    private Map<String, Object> row(String table, String deviceId) {
        // ps_ tables are keyed by id and the others by device_id. queryForMap fails unless exactly
        // one row matches, so a missing or duplicated row fails the test.
        String key = table.startsWith("ps_") ? "id" : "device_id";
        return jdbcTemplate.queryForMap("select * from " + table + " where " + key + " = ?", deviceId);
    }

    private int count(String table, String key, String like) {
        // The table and column are concatenated and the LIKE pattern is bound. For example,
        // "977006%" counts both users of a two-user batch.
        return jdbcTemplate.queryForObject("select count(*) from " + table + " where " + key + " like ?", Integer.class, like);
    }

    private Long id(String number) {
        // An unknown number throws CustomException instead of returning null, as readsAndModifies
        // checks.
        return sipUserService.getSipUserByNumber(number).getId();
    }

    @Test
    void createsOneAndABatchAndRollsBackARepeatedNumber() throws Exception {
        login("admin", 1L);
        CreateSip one = sipForm("77010", "9770010", 1);
        one.setCallerName("Front Desk");
        one.setMediaStreamEncryption("MEDIA_STREAM_ENCRYPTION_OPTIONAL");
        assertEquals(200, sipUserService.createSipUser(one).getCode());
        // Three users with number step 2 get numbers 77020, 77022 and 77024, while the device ids
        // 9770020 to 9770022 step by one. The long number steps with the number, so the third is
        // +8677024.
        CreateSip batch = sipForm("77020", "9770020", 3);
        batch.setNumberStep(2);
        batch.setLongNumber("+8677020");
        assertEquals(200, sipUserService.createSipUser(batch).getCode());

        assertEquals(Arrays.asList("77020", "77022", "77024"), jdbcTemplate.queryForList(
                "select number from um_sip_user where device_id like '977002%' order by device_id", String.class));
        assertEquals("+8677024", row("um_sip_user", "9770022").get("long_number"));
        Map<String, Object> ep = row("ps_endpoints", "9770010");
        assertEquals("\"Front Desk\" <77010>", ep.get("callerid"));
        assertEquals("9770010", ep.get("auth"));
        // Optional encryption is stored as sdes with optimistic "yes".
        assertEquals("sdes", ep.get("media_encryption"));
        assertEquals("yes", ep.get("media_encryption_optimistic"));
        // The third user's auth password is Pw77020, the batch's first number, so one password
        // serves the whole batch.
        assertEquals("Pw77020", row("ps_auths", "9770022").get("password"));
        assertEquals("9770021", row("ps_aors", "9770021").get("id"));
        SipUser stored = sipUserService.getSipUserByDeviceId("9770021");
        // The self-service login password is stored as a bcrypt hash, recognised by its $2a$
        // prefix.
        assertTrue(stored.getSelfServiceLoginPassword().startsWith("$2a$"));
        assertEquals("intraOfficeCall,localCall,localTollCall", stored.getCallOutAuth());
        for (String t : new String[]{"um_sip_user_only_service", "um_sip_user_forwarding_service", "ss_telephone_book"}) {
            // Four rows are expected: one for the single user and three for the batch.
            assertEquals(4, count(t, "device_id", "9770%"), t);
        }
        assertEquals(4, count("um_local_number", "accountcode", "9770%"));

        // 77024 is taken by the batch above: the whole new batch is refused and rolled back
        CustomException e = assertThrows(CustomException.class, () -> sipUserService.createSipUser(sipForm("77023", "9770030", 2)));
        assertEquals(MessageUtils.message("sip.user.create.number.long.number.repeat"), e.getMessage());
        assertEquals(0, count("ps_endpoints", "id", "977003%"));
    }

    @Test
    void readsAndModifies() throws Exception {
        login("admin", 1L);
        sipUserService.createSipUser(sipForm("77040", "9770040", 2));
        Long id = id("77040");

        ModifySip read = sipUserService.getSipUser(id);
        // Reading back gives the batch password and the default UDP transport.
        assertEquals("Pw77040", read.getPassword());
        assertEquals("transport-udp", read.getTransport());
        assertEquals("9770041", sipUserService.getSipUserByDeviceId("9770041").getDeviceId());
        assertEquals(id, sipUserService.getSipUserByName("77040").getUserId());

        read.setCallerName("Night Desk");
        // Switching to IP mode stores the address as a host mask in permit and clears auth to
        // null.
        read.setAuthenticationMode("ip");
        read.setIp("10.1.2.3");
        read.setMediaStreamEncryption("MEDIA_STREAM_ENCRYPTION_FORCE");
        // Right level 2 makes the call-out rights end with domesticTollCall.
        read.setUserRightLevel("2");
        assertEquals(200, sipUserService.update(read).getCode());
        Map<String, Object> ep = row("ps_endpoints", "9770040");
        assertEquals("\"Night Desk\" <77040>", ep.get("callerid"));
        assertEquals("10.1.2.3/255.255.255.255", ep.get("permit"));
        assertEquals(null, ep.get("auth"));
        assertEquals("no", ep.get("media_encryption_optimistic"));
        assertTrue(row("um_sip_user", "9770040").get("call_out_auth").toString().endsWith("domesticTollCall"));

        AdvancedConfigVo vo = new AdvancedConfigVo();
        // The batch is chosen by extension number. The DTMF mode lands in ps_endpoints and the
        // qualify frequency in ps_aors.
        vo.setSelectedExtensions(Arrays.asList("77040", "77041"));
        vo.setDtmfMode("inband");
        vo.setQualifyFrequency(30);
        assertTrue(sipUserService.advancedParamConfigBatch(vo));
        assertEquals("inband", row("ps_endpoints", "9770041").get("dtmf_mode"));
        assertEquals(30, row("ps_aors", "9770041").get("qualify_frequency"));

        SipUser pwd = new SipUser();
        pwd.setId(id);
        pwd.setServicePassword("654321");
        // updatePwd returns the number of rows changed, here one, and stores the service password
        // as given.
        assertEquals(1, sipUserService.updatePwd(pwd));
        assertEquals("654321", row("um_sip_user", "9770040").get("service_password"));

        Endpoints endpoints = new Endpoints();
        endpoints.setCallerid("\"Lobby\" <77041>");
        SipUser named = new SipUser();
        // The caller name is parsed from the quoted part of the endpoint's caller id.
        sipUserService.setCallerName(endpoints, named);
        assertEquals("Lobby", named.getCallerName());

        // mistakes the code checks for
        assertThrows(CustomException.class, () -> sipUserService.getSipUserByNumber("77049"));
        // An unknown id throws a RuntimeException rather than returning null.
        assertThrows(RuntimeException.class, () -> sipUserService.getSipUser(-1L));
    }

    @Test
    void refusedUpdateLeavesTheEndpointAsItWas() throws Exception {
        login("admin", 1L);
        CreateSip first = sipForm("77050", "9770050", 1);
        first.setLongNumber("+8677050");
        sipUserService.createSipUser(first);
        sipUserService.createSipUser(sipForm("77051", "9770051", 1));
        ModifySip m = sipUserService.getSipUser(id("77051"));
        m.setLongNumber("+8677050");
        m.setCallerName("Changed");
        m.setAuthenticationMode("ip");
        m.setIp("10.9.9.9");

        // The long number is already used by 77050, so the update is refused with a message
        // instead of an exception.
        assertEquals(MessageUtils.message("sip.user.update.long.number.repeat"), sipUserService.update(m).getMsg());
        Map<String, Object> ep = row("ps_endpoints", "9770051");
        // The caller id, auth and permit are as they were before the update, so the duplicate
        // check runs before anything is written.
        assertEquals("77051", ep.get("callerid"));
        assertEquals("9770051", ep.get("auth"));
        assertEquals(null, ep.get("permit"));
    }

    @Test
    void deleteRemovesEveryRowOfTheUsers() throws Exception {
        login("admin", 1L);
        sipUserService.createSipUser(sipForm("77060", "9770060", 2));
        for (String t : new String[]{"um_clock_config", "um_sip_user_call_forward_condition", "um_user_business_register_state",
                "um_sip_user_secret", "um_pbx_group_config"}) {
            // Adds rows for the second user in five side tables, which the delete must also clear.
            jdbcTemplate.update("insert into " + t + " (device_id) values ('9770061')");
        }
        List<Long> ids = Arrays.asList(id("77060"), id("77061"));

        assertEquals(200, sipUserService.delete(ids).getCode());
        for (String t : new String[]{"um_sip_user", "um_sip_user_only_service", "um_sip_user_forwarding_service", "um_clock_config",
                "um_sip_user_call_forward_condition", "um_user_business_register_state", "um_sip_user_secret", "um_pbx_group_config"}) {
            assertEquals(0, count(t, "device_id", "977006%"), t);
        }
        for (String t : new String[]{"ps_aors", "ps_auths", "ps_endpoints"}) {
            assertEquals(0, count(t, "id", "977006%"), t);
        }
        assertEquals(0, count("um_local_number", "accountcode", "977006%"));
        // Deleting ids that no longer exist returns code 500.
        assertEquals(500, sipUserService.delete(ids).getCode());
    }

    @Test
    void exportsEveryUserWithItsCallerName() throws Exception {
        login("admin", 1L);
        CreateSip one = sipForm("77070", "9770070", 1);
        one.setCallerName("Front Desk");
        sipUserService.createSipUser(one);
        sipUserService.createSipUser(sipForm("77071", "9770071", 1));

        // Only this test's users are kept. The assertions then expect 77070 first and 77071
        // second.
        List<SipVo> mine = sipUserService.getSipData().stream().filter(v -> v.getDeviceId().startsWith("977007")).collect(Collectors.toList());
        assertEquals(2, mine.size());
        assertEquals("Front Desk", mine.get(0).getCallerName());
        assertEquals("Pw77070", mine.get(0).getPassword());
        assertEquals("transport-udp", mine.get(1).getTransport());
    }

    @Test
    void importRefusesWithoutALicence() {
        login("admin", 1L);
        List<SipVo> rows = new ArrayList<>();
        for (String n : new String[]{"77080", "77081"}) {
            SipVo v = new SipVo();
            v.setNumber(n);
            v.setDeviceId("97" + n);
            v.setDeviceType("0");
            v.setAuthenticationMode("userpass");
            v.setPassword("Pw" + n);
            v.setUserRightLevel("1");
            v.setServicePassword("123456");
            v.setSelfServiceLoginPassword("Self1234");
            v.setDistinctiveRingingTone("0");
            v.setMediaStreamEncryption("MEDIA_STREAM_ENCRYPTION_OFF");
            v.setTransport("transport-udp");
            rows.add(v);
        }

        // The import throws BaseException with the user-limit message.
        BaseException e = assertThrows(BaseException.class, () -> sipUserService.importExcelSipNew(rows));
        assertEquals(MessageUtils.message("SipUserController.max.user"), e.getMessage());
        assertEquals(0, count("um_sip_user", "device_id", "977008%"));
    }

    @Test
    void authenticationModesAndUniqueness() throws Exception {
        login("admin", 1L);
        Acltable pool = new Acltable();
        pool.setName("pool770");
        pool.setRules(Collections.singletonList("10.77.0.0/16"));
        acltableService.saveAcltable(pool);
        Acltable other = new Acltable();
        other.setName("pool771");
        other.setRules(Collections.singletonList("10.77.0.0/16"));
        acltableService.saveAcltable(other);
        pool.setRules(Collections.singletonList("10.78.0.0/16"));
        acltableService.saveAcltable(pool);
        assertEquals(1, jdbcTemplate.queryForObject(
                "select count(*) from acltable where name = 'all' and sense = 'permit' and rule = '10.77.0.0/16'", Integer.class));
        CreateSip pooled = sipForm("77090", "9770090", 1);
        pooled.setAuthenticationMode("ip_pool");
        pooled.setAddressPoolType("single");
        pooled.setAddressPoolIndex("pool770");
        pooled.setLongNumber("+8677090");
        sipUserService.createSipUser(pooled);
        // Single-pool IP authentication stores the pool name as the endpoint ACL.
        assertEquals("pool770", row("ps_endpoints", "9770090").get("acl"));

        CreateSip unknownMode = sipForm("77091", "9770091", 1);
        unknownMode.setAuthenticationMode("kerberos");
        // An unknown authentication mode throws, and no endpoint is written for that user.
        assertThrows(AuthenticationModeNotFoundException.class, () -> sipUserService.createSipUser(unknownMode));
        assertEquals(0, count("ps_endpoints", "id", "9770091"));

        // a number may not repeat a stored long number, nor a device id a reserved one
        assertEquals(MessageUtils.message("sip.user.create.number.repeat"),
                sipUserService.createSipUser(sipForm("+8677090", "9770092", 1)).getMsg());
        CreateUmDeviceId reserved = new CreateUmDeviceId();
        reserved.setDeviceId("9770093");
        reserved.setDeviceNumber(1);
        // Reserves device id 9770093 through the device-id service. Creating a user with that id
        // then returns code 500.
        assertEquals(200, umDeviceIdService.save(reserved).getCode());
        assertTrue(umDeviceIdService.checkDeviceIdUniques(Collections.singletonList("9770093")));
        assertEquals(500, sipUserService.createSipUser(sipForm("77093", "9770093", 1)).getCode());

        SipVo clash = new SipVo();
        clash.setNumber("77095");
        clash.setLongNumber("+8677090");
        clash.setDeviceId("9770095");
        // The list check names the clashing long number in its message.
        CustomException e = assertThrows(CustomException.class, () -> sipUserService.checkSipNmberUnique(Collections.singletonList(clash)));
        assertEquals(MessageUtils.message("sip.user.check.long.number.repeat", "+8677090"), e.getMessage());
    }
}
