package com.zenvilix.group;

import com.zenvilix.JobTest;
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
        sipUserService.createSipUser(sipForm(number, deviceId, count));
    }

    protected Map<String, Object> row(String sql, Object... args) {
        return jdbcTemplate.queryForMap(sql, args);
    }

    protected int count(String sql, Object... args) {
        return jdbcTemplate.queryForObject(sql, Integer.class, args);
    }
}
