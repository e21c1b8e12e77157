/*
 * Runs three start-up routines again on data set up here: the device name load, the board
 * re-register reset and the re-arming of booked meetings. It inserts a meeting row starting one
 * day ahead and seeds Redis database 1 with a re-register flag and three schedule_meeting entries.
 * It then calls the routines and checks that the flag is gone, that a Quartz job exists whose
 * trigger starts at the meeting time, and that only the live hash entry is kept. The finally block
 * deletes the job, the row and every key the test or the routines set.
 */
package com.zenvilix.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.system.job.I2cTask;
import com.zenvilix.system.service.ISysDeviceService;
import com.zenvilix.system.service.SsMeetingService;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The tasks the program runs once at start (@PostConstruct), run again here on data of this test:
 * the device name read for the licence, the board re-register reset and the meeting re-arm.
 */
class StartUpTasksTest extends JobTest {

    @Autowired
    private I2cTask i2cTask;

    @Autowired
    private ISysDeviceService sysDeviceService;

    @Autowired
    private SsMeetingService ssMeetingService;

    @Autowired
    private Scheduler scheduler;

    @Autowired
    private JedisPool jedisPool;

    @Test
    void startUpTasksResetBoardsAndReArmBookedMeetings() throws Exception {
        // The meeting code is "j15" plus nanoTime modulo 100000000, so it has at most eight digits
        // after the prefix.
        String code = "j15" + System.nanoTime() % 100000000;
        // Whole seconds now plus 86400 s (one day), turned back into milliseconds, so the start
        // has no sub-second part. For example, 1000.7 s becomes (1000 + 86400) * 1000 = 87400000
        // ms, a value the trigger start time can equal exactly.
        long start = (System.currentTimeMillis() / 1000 + 86400) * 1000;
        jdbcTemplate.update("INSERT INTO ss_meeting(meeting_code, theme, type, creator, start_time) VALUES (?, 't', 1, '8001', ?)",
                code, new Timestamp(start));
        // The job and group names are built from the meeting code, and the assertions expect
        // autoScheduleMeeting to register the job under these names.
        JobKey job = new JobKey("meeting_job_" + code, "meeting_job_group_" + code);
        try (Jedis jedis = jedisPool.getResource()) {
            // All the keys live in Redis database 1, so every connection here selects it first.
            jedis.select(1);
            jedis.set("re_register:" + code, "1");
            jedis.hset("schedule_meeting", code, String.valueOf(start));
            // The "gone" entry has no ss_meeting row, and the "past" entry starts at 1000 ms after
            // the epoch; both are expected to be dropped while the real code stays.
            jedis.hset("schedule_meeting", code + "gone", String.valueOf(start));
            jedis.hset("schedule_meeting", code + "past", "1000");

            i2cTask.loadDevName();
            // Both routines are invoked by name through reflection on the object behind any Spring
            // proxies, which getUltimateTargetObject unwraps, so the calls don't go through the
            // proxy.
            ReflectionTestUtils.invokeMethod(AopTestUtils.<Object>getUltimateTargetObject(sysDeviceService), "defaultReRegister");
            ReflectionTestUtils.invokeMethod(AopTestUtils.<Object>getUltimateTargetObject(ssMeetingService), "autoScheduleMeeting");

            assertFalse(jedis.exists("re_register:" + code));
            assertTrue(scheduler.checkExists(job));
            assertEquals(start, scheduler.getTriggersOfJob(job).get(0).getStartTime().getTime());
            // Re-arming also sets meeting:<code> to "1", and the hash keeps the meeting's original
            // start value.
            assertEquals("1", jedis.get("meeting:" + code));
            assertEquals(String.valueOf(start), jedis.hget("schedule_meeting", code));
            assertNull(jedis.hget("schedule_meeting", code + "gone"));
            assertNull(jedis.hget("schedule_meeting", code + "past"));
        } finally {
            // The job is deleted even when an assertion fails, together with the inserted row and
            // the Redis keys.
            scheduler.deleteJob(job);
            jdbcTemplate.update("DELETE FROM ss_meeting WHERE meeting_code = ?", code);
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                jedis.del("re_register:" + code, "meeting:" + code);
                jedis.hdel("schedule_meeting", code, code + "gone", code + "past");
            }
        }
    }
}
