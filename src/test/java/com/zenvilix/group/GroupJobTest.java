package com.zenvilix.group;

import com.zenvilix.JobTest;
import com.zenvilix.system.model.sip.CreateSip;
import com.zenvilix.system.service.ISipUserService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the group job tests: SIP users made through ISipUserService as group members, and
 * their removal by device id prefix.
 */
abstract class GroupJobTest extends JobTest {

    @Autowired
    protected ISipUserService sipUserService;

    /** Creates count SIP users numbered from number, device ids from deviceId, step 1. */
    protected void sip(String number, String deviceId, int count) throws Exception {
        login("admin", 1L);
        CreateSip c = new CreateSip();
        c.setNumber(number);
        c.setDeviceId(deviceId);
        c.setPassword("Pw" + number);
        c.setAuthenticationMode("userpass");
        c.setMediaStreamEncryption("MEDIA_STREAM_ENCRYPTION_OFF");
        c.setUserRightLevel("1");
        c.setTransport("transport-udp");
        c.setSelfServiceLoginPassword("Self1234");
        c.setServicePassword("123456");
        c.setDeviceType("0");
        c.setDistinctiveRingingTone("0");
        c.setUserCount(count);
        c.setInterval(1);
        c.setNumberStep(1);
        sipUserService.createSipUser(c);
    }

    /** Removes the SIP users (and their rows) whose device ids start with prefix. */
    protected void dropSip(String prefix) {
        String like = prefix + "%";
        for (String t : new String[]{"ps_aors", "ps_auths", "ps_endpoints"}) {
            jdbcTemplate.update("delete from " + t + " where id like ?", like);
        }
        jdbcTemplate.update("delete from um_local_number where accountcode like ?", like);
        for (String t : new String[]{"um_sip_user", "ss_telephone_book", "um_sip_user_only_service", "um_sip_user_forwarding_service",
                "um_device_id", "um_clock_config", "um_sip_user_call_forward_condition", "um_user_business_register_state",
                "um_sip_user_secret", "um_pbx_group_config"}) {
            jdbcTemplate.update("delete from " + t + " where device_id like ?", like);
        }
    }

    protected Map<String, Object> row(String sql, Object... args) {
        return jdbcTemplate.queryForMap(sql, args);
    }

    protected int count(String sql, Object... args) {
        return jdbcTemplate.queryForObject(sql, Integer.class, args);
    }
}
