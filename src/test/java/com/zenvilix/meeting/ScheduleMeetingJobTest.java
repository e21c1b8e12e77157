/*
 * Exercises the operator's scheduled-conference service against a live database, Redis and the
 * Quartz scheduler. setUp creates four SIP users from 78120 while logged in as the administrator,
 * then switches the session to the operator. cleanUp runs both before and after each test, so
 * leftovers from an interrupted run don't change counts. Tests build meetings with meeting() and
 * add rows with member(). They then either wait for the Quartz timer to fire and inspect recorded
 * AMI action lines and Redis keys, or read the trigger's next fire time directly. A meeting-call
 * prefix is added only when the database has none, and tearDown removes only that row.
 */
package com.zenvilix.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.system.entity.SsInstantMeetingInfo;
import com.zenvilix.system.entity.SsInstantMeetingMember;
import com.zenvilix.system.entity.SsScheduleMeeting;
import com.zenvilix.system.entity.SsScheduleMeetingMember;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.service.IMyMeetingService;
import com.zenvilix.system.service.ISsInstantMeetingInfoService;
import com.zenvilix.system.service.ISsInstantMeetingMemberService;
import com.zenvilix.system.service.ISsScheduleMeetingMemberService;
import com.zenvilix.system.service.ISsScheduleMeetingService;
import com.zenvilix.system.service.ITmCalleePrefixConfigurationService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Operator-scheduled conferences: StartScheduleMeeting at the booked time, update and delete of the
 * timer, the resource check, the instant-meeting tables. The operator's short number is 78120 (a
 * SIP user, device id 9781200); members 78121-78123.
 */
class ScheduleMeetingJobTest extends MeetingTestSupport {

    /**
     * cleanUp finds this test's meetings through the scheduler column with this number, and the
     * Redis instant-meeting key names embed it.
     */
    private static final String OPERATOR = "78120";

    /**
     * Passed to every save and update; as the resource test shows, the first entry bounds the
     * number of overlapping meetings and the second their total participants, so this allows up to
     * 10 meetings and 100 people.
     */
    private static final int[] LIMITS = {10, 100};

    @Autowired
    private ISsScheduleMeetingService meetingService;

    @Autowired
    private ISsScheduleMeetingMemberService memberService;

    @Autowired
    private IMyMeetingService myMeetingService;

    @Autowired
    private ITmCalleePrefixConfigurationService prefixService;

    @Autowired
    private ISsInstantMeetingInfoService infoService;

    @Autowired
    private ISsInstantMeetingMemberService instantMemberService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * Jobs and triggers for a conference are keyed "conference" plus the meeting id, using that
     * same string as the group.
     */
    @Autowired
    private Scheduler scheduler;

    /** The meeting-call prefix this test made, if the database had none. */
    private TmCalleePrefixConfiguration prefix;

    /**
     * Setting the short number on the logged-in user makes meetings saved afterwards carry 78120
     * as their scheduler, which the first test asserts and cleanUp relies on.
     */
    @BeforeEach
    void setUp() throws Exception {
        cleanUp();
        createUsers(OPERATOR, "9781200", 4);
        login("operator", 5L);
        SecurityUtils.getLoginUser().getUser().setUscaleShortNumber(OPERATOR);
    }

    @AfterEach
    void tearDown() throws Exception {
        // Only a prefix this test created is removed, so a configuration that already existed
        // stays.
        if (prefix != null) {
            prefixService.removeById(prefix.getId());
        }
        cleanUp();
    }

    /**
     * Ids are read before the rows are deleted, because each meeting's Quartz job and its Redis
     * keys are named after its id.
     */
    private void cleanUp() throws Exception {
        List<String> ids = jdbcTemplate.queryForList("select meeting_id from ss_schedule_meeting where scheduler = ?", String.class, OPERATOR);
        try (Jedis jedis = jedisPool.getResource()) {
            for (String id : ids) {
                scheduler.deleteJob(new JobKey("conference" + id, "conference" + id));
                // The conference channel list lives in Redis database 1; the admin and
                // instant-meeting keys live in database 0, matching where the first test reads
                // them.
                jedis.select(1);
                jedis.del("conferenceChannel:" + id);
                jedis.select(0);
                jedis.del("conference_admin::" + id);
                // The leading wildcard matches both instant_meeting::78120::<id> and
                // member::<number>::instant_meeting::78120::<id>.
                jedis.keys("*instant_meeting::" + OPERATOR + "::" + id).forEach(jedis::del);
            }
        }
        jdbcTemplate.update("delete from ss_schedule_meeting where scheduler = ?", OPERATOR);
        // Member rows are matched by number, so they go even when their meeting row is already
        // gone.
        jdbcTemplate.update("delete from ss_schedule_meeting_member where participant_phone_number like '7812%'");
        jdbcTemplate.update("delete from ss_instant_meeting_info where subject = 'Conf 7812'");
        jdbcTemplate.update("delete from ss_instant_meeting_member where number = ?", OPERATOR);
        // 97812 is the common leading part of device ids 9781200-9781203 created in setUp.
        removeSipUsers("97812");
    }

    /**
     * The first test expects saveScheduleMeeting to refuse without a meetingCall prefix. Keeping
     * the row in prefix lets tearDown delete it.
     */
    private void meetingCallPrefix() {
        TmCalleePrefixConfiguration p = new TmCalleePrefixConfiguration();
        p.setPrefix("*7812");
        p.setServiceType("virtualUser");
        p.setCallProperty("meetingCall");
        prefixService.save(p);
        prefix = p;
    }

    /**
     * Seconds precision drops the milliseconds, so a start computed from the current time can land
     * up to a second earlier than asked.
     */
    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * The subject "Conf 7812" is also how cleanUp finds the instant-meeting info rows.
     */
    private static SsScheduleMeeting meeting(String startTime, int people) {
        SsScheduleMeeting m = new SsScheduleMeeting();
        m.setSubject("Conf 7812");
        m.setStartTime(startTime);
        m.setNumberOfParticipants(people);
        m.setMeetingDuration("common");
        m.setMeetingDurationHour("1");
        m.setMeetingDurationMinute("0");
        return m;
    }

    /**
     * Identity moderator versus guest and speak yes versus no decide the admin and startmuted
     * variables of the originate action, as the first test asserts.
     */
    private void member(String meetingId, String number, String identity, String speak) {
        SsScheduleMeetingMember m = new SsScheduleMeetingMember();
        m.setMeetingId(meetingId);
        m.setParticipantPhoneNumber(number);
        m.setIdentity(identity);
        m.setMeetingStatusListen("yes");
        m.setMeetingStatusSpeak(speak);
        m.setCreateTime(new Date());
        memberService.save(m);
    }

    @Test
    void conferenceOriginatesEveryMemberAtItsTime() throws Exception {
        // The called.prefix refusal can only be checked on a database that has no meetingCall
        // prefix yet.
        boolean hadPrefix = prefixService.lambdaQuery().eq(TmCalleePrefixConfiguration::getCallProperty, "meetingCall").count() > 0;
        if (!hadPrefix) {
            assertEquals(MessageUtils.message("SsScheduleMeetingServiceImpl.called.prefix"),
                    meetingService.saveScheduleMeeting(meeting(time(System.currentTimeMillis() + 60_000), 2), LIMITS).getMsg());
            meetingCallPrefix();
        }
        // Starting 3 s ahead lets the Quartz job fire during the 7 s sleep below.
        SsScheduleMeeting m = meeting(time(System.currentTimeMillis() + 3000), 2);
        assertEquals(200, meetingService.saveScheduleMeeting(m, LIMITS).getCode());
        String id = m.getMeetingId();
        assertTrue(id.matches("\\d{8}"));
        assertEquals(OPERATOR, meetingService.getMeeting(id).getScheduler());
        member(id, "78121", "moderator", "yes");
        member(id, "78122", "guest", "no");
        // This meeting is an hour away and shares member 78121. Its row must still be there at the
        // end, which shows the fired job only touched its own meeting.
        SsScheduleMeeting later = meeting(time(System.currentTimeMillis() + 3_600_000), 1);
        meetingService.saveScheduleMeeting(later, LIMITS);
        member(later.getMeetingId(), "78121", "guest", "yes");
        // Counting the recorded lines before the wait means only actions sent afterwards are
        // examined.
        int from = recorded("ami-actions.jsonl").size();

        Thread.sleep(7000);
        // Expects one originate per member, in insertion order: moderator 78121 first, then guest
        // 78122.
        List<String> sent = recordedSince("ami-actions.jsonl", from).stream()
                .filter(l -> l.contains("\"data\": \"" + id + "\"")).collect(Collectors.toList());
        assertEquals(2, sent.size());
        // Each member is dialled as Local/<number>@from-exten-sip into ConfBridge, with the
        // operator's device id as account and its number as caller id.
        assertTrue(sent.get(0).contains("\"channel\": \"Local/78121@from-exten-sip\"") && sent.get(0).contains("\"application\": \"ConfBridge\"")
                && sent.get(0).contains("\"account\": \"9781200\"") && sent.get(0).contains("\"callerid\": \"78120 <78120>\""));
        assertTrue(sent.get(0).contains("\"CONFBRIDGE(user,admin)=yes\"") && !sent.get(0).contains("startmuted"));
        assertTrue(sent.get(1).contains("\"channel\": \"Local/78122@from-exten-sip\"") && sent.get(1).contains("\"CONFBRIDGE(user,admin)=no\"")
                && sent.get(1).contains("\"CONFBRIDGE(user,startmuted)=yes\""));
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            assertEquals("[\"Local/78121@from-exten-sip\",\"Local/78122@from-exten-sip\"]", jedis.get("conferenceChannel:" + id));
            jedis.select(0);
            assertTrue(jedis.get("member::78121::instant_meeting::78120::" + id).contains("\"type\":\"TYPE_ADMIN\""));
            // The one-hour meeting leaves the instant-meeting key expected to have more than 3500
            // s left after the short wait.
            assertTrue(jedis.ttl("instant_meeting::78120::" + id) > 3500);
            assertTrue(jedis.get("conference_admin::" + id).contains("\"admin\":\"78120\""));
        }
        // After firing, the meeting's schedule member rows are removed and its job no longer
        // exists.
        assertEquals(0, memberService.lambdaQuery().eq(SsScheduleMeetingMember::getMeetingId, id).count());
        assertEquals(1, memberService.lambdaQuery().eq(SsScheduleMeetingMember::getMeetingId, later.getMeetingId()).count());
        assertFalse(scheduler.checkExists(new JobKey("conference" + id, "conference" + id)));
    }

    @Test
    void updateMovesTheTimerAndDeleteRemovesIt() throws Exception {
        if (prefixService.lambdaQuery().eq(TmCalleePrefixConfiguration::getCallProperty, "meetingCall").count() == 0) {
            meetingCallPrefix();
        }
        // Rounds to a whole second so the formatted time parses back exactly; for example, now
        // 1,700,000,000,500 ms gives 1,700,000,000 s, plus 3600 gives 1,700,003,600,000 ms.
        long start = (System.currentTimeMillis() / 1000 + 3600) * 1000;
        SsScheduleMeeting m = meeting(time(start), 2);
        meetingService.saveScheduleMeeting(m, LIMITS);
        String id = m.getMeetingId();
        TriggerKey trigger = new TriggerKey("conference" + id, "conference" + id);
        assertEquals(start, scheduler.getTrigger(trigger).getNextFireTime().getTime());

        // Reloaded so the update carries the stored row, including its id.
        SsScheduleMeeting moved = meetingService.getMeeting(id);
        moved.setStartTime(time(start + 3_600_000));
        assertEquals(200, meetingService.updateScheduleMeeting(moved, LIMITS).getCode());
        // The same trigger key now fires an hour later, so the update reschedules instead of
        // adding a second trigger.
        assertEquals(start + 3_600_000, scheduler.getTrigger(trigger).getNextFireTime().getTime());

        meetingService.deleteMeeting(id);
        assertFalse(scheduler.checkExists(new JobKey("conference" + id, "conference" + id)));
    }

    @Test
    void resourceCheckCountsTheMeetingsInsideTheTimeAndTheirPeople() throws Exception {
        if (prefixService.lambdaQuery().eq(TmCalleePrefixConfiguration::getCallProperty, "meetingCall").count() == 0) {
            meetingCallPrefix();
        }
        // Fixed 2030 dates keep both meetings (01:00-02:00 and 09:00-10:00) in the future.
        meetingService.saveScheduleMeeting(meeting("2030-01-05 01:00:00", 3), LIMITS);
        meetingService.saveScheduleMeeting(meeting("2030-01-05 09:00:00", 4), LIMITS);
        // 01:00-02:00 lies outside 08:00-11:00: one meeting with 4 people is counted
        assertTrue(myMeetingService.resourceIsEnough("2030-01-05 08:00:00", "2030-01-05 11:00:00", new int[]{2, 10}, 6));
        // The 09:00 meeting plus the new one make 2 meetings, which is over a limit of 1; with {2,
        // 10} the people total of 4 + 6 = 10 just fits, so the limits are inclusive.
        assertFalse(myMeetingService.resourceIsEnough("2030-01-05 08:00:00", "2030-01-05 11:00:00", new int[]{1, 10}, 6));
        // 4 + 6 = 10 people exceeds 9.
        assertFalse(myMeetingService.resourceIsEnough("2030-01-05 08:00:00", "2030-01-05 11:00:00", new int[]{2, 9}, 6));
        // Running 08:00-11:00 overlaps the 09:00 meeting, so with a limit of one meeting the save
        // is refused with the time message.
        SsScheduleMeeting full = meeting("2030-01-05 08:00:00", 2);
        full.setMeetingDurationHour("3");
        assertEquals(MessageUtils.message("SsScheduleMeetingServiceImpl.time"),
                meetingService.saveScheduleMeeting(full, new int[]{1, 100}).getMsg());
    }

    /**
     * Both rows are removed by cleanUp, the info row through its subject and the member row
     * through its number 78120.
     */
    @Test
    void instantMeetingTables() {
        SsInstantMeetingInfo info = new SsInstantMeetingInfo();
        info.setMeetingId("78120001");
        info.setSubject("Conf 7812");
        info.setMeetingStatus("on");
        assertTrue(infoService.save(info));
        SsInstantMeetingMember member = new SsInstantMeetingMember();
        member.setMeetingId("78120001");
        member.setNumber(OPERATOR);
        member.setParticipantPhoneNumber("78121");
        member.setMeetingStatusSpeak(true);
        assertTrue(instantMemberService.save(member));
        assertEquals("on", infoService.lambdaQuery().eq(SsInstantMeetingInfo::getMeetingId, "78120001").one().getMeetingStatus());
        assertTrue(instantMemberService.lambdaQuery().eq(SsInstantMeetingMember::getParticipantPhoneNumber, "78121").one().getMeetingStatusSpeak());
    }
}
