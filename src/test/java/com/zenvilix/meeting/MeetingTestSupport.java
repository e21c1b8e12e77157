package com.zenvilix.meeting;

import com.zenvilix.JobTest;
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
        if (sipUserService.createSipUser(sipForm(number, deviceId, count)).getCode() != 200) {
            throw new IllegalStateException("SIP users " + number + " not created");
        }
    }

}
