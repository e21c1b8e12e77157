package com.zenvilix.meeting;

import com.zenvilix.JobTest;
import com.zenvilix.system.model.sip.CreateSip;
import com.zenvilix.system.service.ISipUserService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * SIP users for the meeting tests, made as the administrator makes them, and their removal.
 */
abstract class MeetingTestSupport extends JobTest {

    @Autowired
    protected ISipUserService sipUserService;

    /** Creates count users from number/deviceId upwards (step 1), logged in as the administrator. */
    protected void createUsers(String number, String deviceId, int count) throws Exception {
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
        if (sipUserService.createSipUser(c).getCode() != 200) {
            throw new IllegalStateException("SIP users " + number + " not created");
        }
    }

    /** Removes the SIP users whose device id starts with prefix. */
    protected void removeUsers(String prefix) {
        String like = prefix + "%";
        for (String t : new String[]{"ps_aors", "ps_auths", "ps_endpoints"}) {
            jdbcTemplate.update("delete from " + t + " where id like ?", like);
        }
        jdbcTemplate.update("delete from um_local_number where accountcode like ?", like);
        for (String t : new String[]{"um_sip_user", "ss_telephone_book", "um_sip_user_only_service", "um_sip_user_forwarding_service",
                "um_device_id", "um_clock_config", "um_sip_user_call_forward_condition", "um_user_business_register_state"}) {
            jdbcTemplate.update("delete from " + t + " where device_id like ?", like);
        }
    }
}
