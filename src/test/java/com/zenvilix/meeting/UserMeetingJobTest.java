/*
 * Exercises user meetings end to end: instant meetings started and controlled by their creator,
 * booked meetings started by a Quartz job, member and permission handling, and meeting templates.
 * setUp creates five SIP users from 78110 and grants the first the instant_meeting business right.
 * It also lowers the shared meeting quotas so limit checks trip after few inserts; tearDown
 * restores the earlier values or deletes the row it made. Each test logs in as a user, calls the
 * services, then checks recorded AMI action lines, Redis database 1 keys and Quartz jobs. joined()
 * supplies the join state a real call would leave.
 */
package com.zenvilix.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.domain.vo.DeleteMeetingMemberVo;
import com.zenvilix.system.domain.vo.JoinMeetingVo;
import com.zenvilix.system.entity.GlsMeetingConfiguration;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SsMeeting;
import com.zenvilix.system.entity.SsMeetingMember;
import com.zenvilix.system.entity.SsMeetingTemplate;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.IGlsMeetingConfigurationService;
import com.zenvilix.system.service.SsMeetingMemberService;
import com.zenvilix.system.service.SsMeetingService;
import com.zenvilix.system.service.SsMeetingTemplateService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * User meetings (instant and booked, MeetingJob, re-arm at start) and templates. Users 78110-78114
 * (device ids 9781100-9781104); 78110 has the instant-meeting right and creates the meetings.
 * The AMI stand-in sends no events, so where a member "joins" the test writes the Redis keys the
 * event side writes (member status JOIN and its channel).
 */
class UserMeetingJobTest extends MeetingTestSupport {

    /**
     * cleanUp finds this user's meetings through creator like '7811%'.
     */
    private static final String MASTER = "78110";

    @Autowired
    private SsMeetingService meetingService;

    @Autowired
    private SsMeetingMemberService memberService;

    @Autowired
    private SsMeetingTemplateService templateService;

    @Autowired
    private IGlsMeetingConfigurationService configService;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private Scheduler scheduler;

    /**
     * Holds the configuration row as saved with the lowered quotas; tearDown needs its id.
     */
    private GlsMeetingConfiguration config;

    /**
     * The four quota values seen before setUp changed them, in the order quotas() sets them, or
     * null when no configuration existed.
     */
    private Integer[] before;

    @BeforeEach
    void setUp() throws Exception {
        cleanUp();
        createUsers(MASTER, "9781100", 5);
        SipUser master = sipUserService.getSipUserByNumber(MASTER);
        // Copied into an ArrayList because Arrays.asList is fixed-size and add would throw
        // UnsupportedOperationException.
        List<String> business = new ArrayList<>(Arrays.asList(master.getSimpleBusiness()));
        business.add("instant_meeting");
        // The update carries the full right list, the existing rights plus instant_meeting, keyed
        // by the user's id.
        ModifySip right = new ModifySip();
        right.setId(master.getId());
        right.setSimpleBusiness(business.toArray(new String[0]));
        sipUserService.updateSimpleBusiness(right);
        // the administrator's meeting quotas: 2 template members, 4 meeting members, 1 meeting of each type
        config = configService.getGlsMeetingConfiguration();
        before = config == null ? null : new Integer[]{config.getMaxTemplateMemberNumber(), config.getMaxMeetingMemberNumber(),
                config.getMaxScheduleMeetingNumber(), config.getMaxInstantlyMeetingNumber()};
        // When no configuration exists a new object is filled, and saveOrUpdate inserts it.
        config = quotas(config == null ? new GlsMeetingConfiguration() : config, 2, 4, 1, 1);
        configService.saveOrUpdate(config);
    }

    /**
     * Order is template members, meeting members, scheduled meetings, instant meetings. tearDown
     * passes the saved Integer[] directly as the varargs array.
     */
    private static GlsMeetingConfiguration quotas(GlsMeetingConfiguration c, Integer... q) {
        c.setMaxTemplateMemberNumber(q[0]);
        c.setMaxMeetingMemberNumber(q[1]);
        c.setMaxScheduleMeetingNumber(q[2]);
        c.setMaxInstantlyMeetingNumber(q[3]);
        return c;
    }

    @AfterEach
    void tearDown() throws Exception {
        if (before == null) {
            // A row this test inserted is deleted rather than left with test quotas.
            configService.removeById(config.getId());
        } else {
            configService.updateById(quotas(config, before));
        }
        cleanUp();
    }

    /**
     * Codes are read before the meeting rows are deleted, because the Redis keys and Quartz jobs
     * are named by code.
     */
    private void cleanUp() throws Exception {
        List<String> codes = jdbcTemplate.queryForList("select meeting_code from ss_meeting where creator like '7811%'", String.class);
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            for (String code : codes) {
                // The pattern matches meeting:<code> as well as meeting_member:<code>:<number> and
                // meeting_channel:<code>:<number>.
                for (String key : jedis.keys("meeting*:" + code + "*")) {
                    jedis.del(key);
                }
                // The schedule_meeting hash maps a booked meeting's code to its start in epoch
                // milliseconds, as the re-arm test writes it.
                jedis.hdel("schedule_meeting", code);
                scheduler.deleteJob(new JobKey("meeting_job_" + code, "meeting_job_group_" + code));
            }
        }
        // Member rows are removed through the subquery first; once the meeting rows are deleted on
        // the next line, the subquery would find nothing.
        jdbcTemplate.update("delete from ss_meeting_member where meeting_code in (select meeting_code from ss_meeting where creator like '7811%')");
        jdbcTemplate.update("delete from ss_meeting where creator like '7811%'");
        // Also drops rows where these users are members of meetings created by others.
        jdbcTemplate.update("delete from ss_meeting_member where member_number like '7811%'");
        jdbcTemplate.update("delete from ss_meeting_template where master_number like '7811%'");
        removeSipUsers("97811");
    }

    /**
     * Type 0 is instant with no start, type 1 is booked. The requested 50 members is expected to
     * be cut to the quota of 4.
     */
    private static SsMeeting meeting(Integer type, Date startTime) {
        SsMeeting m = new SsMeeting();
        m.setType(type);
        m.setTheme("Weekly " + type);
        m.setStartTime(startTime);
        m.setMaxMeetingMemberNumber(50);
        return m;
    }

    private static SsMeetingMember member(String code, String number) {
        SsMeetingMember m = new SsMeetingMember();
        m.setMeetingCode(code);
        m.setMemberNumber(number);
        return m;
    }

    /**
     * Every meeting key these tests read lives in Redis database 1.
     */
    private String redis(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            return jedis.get(key);
        }
    }

    /** What the AMI event side writes when a member's call enters the conference. */
    private void joined(String code, String number, String channel) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            jedis.set("meeting_member:" + code + ":" + number, "2");
            jedis.set("meeting_channel:" + code + ":" + number, channel);
        }
    }

    /** AMI actions recorded since line from that concern the meeting code. */
    private List<String> ami(int from, String code) throws Exception {
        // Keeps any line that contains the code in quotes, wherever it appears.
        return recordedSince("ami-actions.jsonl", from).stream().filter(l -> l.contains("\"" + code + "\"")).collect(Collectors.toList());
    }

    /**
     * Compares against the localized text of the key, so the check holds whatever the current
     * message locale is.
     */
    private static void refused(String key, Executable call) {
        assertEquals(MessageUtils.message(key), assertThrows(CustomException.class, call).getMessage());
    }

    @Test
    void instantMeetingStartsInvitesMutesKicksAndEnds() throws Exception {
        // 78111 lacks the instant_meeting right, so creating is refused.
        login("78111", 3L);
        refused("instant.meeting.autn", () -> meetingService.editMeeting(meeting(0, null)));
        login(MASTER, 2L);
        SsMeeting m = meeting(0, null);
        // editMeeting fills the generated six-digit code into m.
        assertTrue(meetingService.editMeeting(m));
        String code = m.getMeetingCode();
        assertTrue(code.matches("\\d{6}"));
        assertEquals(4, meetingService.getMeeting(code).getMaxMeetingMemberNumber());
        // The instant-meeting quota of 1 is already used.
        refused("max.number.meeting.fail", () -> meetingService.editMeeting(meeting(0, null)));
        assertTrue(memberService.saveMeetingMember(new ArrayList<>(Arrays.asList(member(code, "78111"), member(code, "78112")))));

        int from = recorded("ami-actions.jsonl").size();
        // Start originates the creator and the invite originates the two members: three lines, in
        // that order.
        assertTrue(meetingService.startMeeting(code));
        assertTrue(meetingService.joinMeeting(new JoinMeetingVo(code, Arrays.asList("78111", "78112"))));
        List<String> sent = ami(from, code);
        assertEquals(3, sent.size());
        // The creator joins with the conference admin right, dialled with its own device id as
        // account.
        assertTrue(sent.get(0).contains("\"channel\": \"Local/78110@from-exten-sip\"") && sent.get(0).contains("CONFBRIDGE(user,admin)=yes")
                && sent.get(0).contains("\"account\": \"9781100\""));
        // guests join without the conference admin right
        assertTrue(sent.get(1).contains("Local/78111@from-exten-sip") && sent.get(1).contains("CONFBRIDGE(user,admin)=no"));
        // Status "2" marks a running meeting, and filtering the list by status 2 returns it.
        assertEquals("2", redis("meeting:" + code));
        assertEquals("1", redis("meeting_member:" + code + ":78112"));
        SsMeeting filter = new SsMeeting();
        filter.setStatus(2);
        assertEquals(code, meetingService.getMeetingList(filter).get(0).getMeetingCode());

        // Before a channel is recorded for 78111 it counts as not joined, so mute is refused.
        refused("no.join.meeting", () -> memberService.mute(code, "78111"));
        joined(code, "78111", "PJSIP/9781101-00000001");
        joined(code, "78112", "PJSIP/9781102-00000002");
        from = recorded("ami-actions.jsonl").size();
        assertTrue(memberService.mute(code, "78111"));
        // Muted is stored as 0 and unmuted as 1.
        assertEquals(0, memberService.getSsMeetingMember(memberService.getSsMeetingMember(code, "78111").getId()).getMuteStatus());
        assertTrue(memberService.unMute(code, "78111"));
        assertEquals(1, memberService.getSsMeetingMember(memberService.getSsMeetingMember(code, "78111").getId()).getMuteStatus());
        assertTrue(memberService.kick(code, "78112"));
        assertTrue(meetingService.endMeeting(code));
        sent = recordedSince("ami-actions.jsonl", from);
        assertTrue(sent.get(0).contains("\"ConfbridgeMute\"") && sent.get(0).contains("PJSIP/9781101-00000001"));
        assertTrue(sent.get(1).contains("\"ConfbridgeUnmute\""));
        assertTrue(sent.get(2).contains("\"ConfbridgeKick\"") && sent.get(2).contains("PJSIP/9781102-00000002"));
        // endMeeting kicks every channel of the conference at once and also sends two Hangup
        // actions.
        assertTrue(sent.get(3).contains("\"ConfbridgeKick\"") && sent.get(3).contains("\"channel\": \"all\""));
        assertEquals(2, sent.stream().filter(l -> l.contains("\"Hangup\"")).count());
        assertNull(redis("meeting:" + code));
        assertNull(redis("meeting_channel:" + code + ":78111"));
        // A second end is refused because the meeting's key was removed by the first.
        refused("no.start.meeting", () -> meetingService.endMeeting(code));
    }

    @Test
    void membersPermissionsAndDeletion() throws Exception {
        login(MASTER, 2L);
        SsMeeting m = meeting(0, null);
        meetingService.editMeeting(m);
        String code = m.getMeetingCode();
        memberService.saveMeetingMember(new ArrayList<>(Arrays.asList(member(code, "78111"), member(code, "78112"))));
        // The same number cannot be added twice to one meeting.
        refused("meeting.member.exist", () -> memberService.saveMeetingMember(new ArrayList<>(Arrays.asList(member(code, "78111")))));
        // With two members already added, a third is refused under the lowered quotas.
        refused("max.meeting", () -> memberService.saveMeetingMember(new ArrayList<>(Arrays.asList(member(code, "78113")))));
        SsMeetingMember alias = memberService.getSsMeetingMember(code, "78112");
        alias.setMemberAlias("Bob");
        assertTrue(memberService.editMeetingMember(alias));
        assertEquals("Bob", memberService.getSsMeetingMember(code, "78112").getMemberAlias());

        login("78111", 3L);
        // A plain member has no permissions until they are transferred.
        assertFalse(memberService.checkMeetingPermissions(code));
        login(MASTER, 2L);
        assertTrue(memberService.transferPermissionsToMaster(code, "78111"));
        // 78114 is not a member of this meeting, so the transfer fails.
        refused("meeting.select.member.fail", () -> memberService.transferPermissionsToMaster(code, "78114"));
        login("78111", 3L);
        assertTrue(memberService.checkMeetingPermissions(code));
        // 78111 now holds master permissions but still cannot strip the creator's.
        refused("no.permissions", () -> memberService.removeMasterPermissions(code, MASTER));
        login(MASTER, 2L);
        assertTrue(memberService.removeMasterPermissions(code, "78111"));
        // Removing the permissions returns 78111 to member type 1.
        assertEquals(1, memberService.getSsMeetingMember(code, "78111").getType());

        // the creator and a member in the call stay; the others go
        joined(code, "78112", "PJSIP/9781102-00000003");
        // Naming a member who is in the call makes the result false; naming the creator alone
        // doesn't, as the next line shows.
        assertFalse(memberService.deleteMeetingMember(new DeleteMeetingMemberVo(code, new ArrayList<>(Arrays.asList(MASTER, "78112")))));
        assertTrue(memberService.deleteMeetingMember(new DeleteMeetingMemberVo(code, new ArrayList<>(Arrays.asList(MASTER, "78111")))));
        assertEquals(Arrays.asList(MASTER, "78112"), memberService.getMeetingMemberListByMeetingCode(code).stream()
                .map(SsMeetingMember::getMemberNumber).collect(Collectors.toList()));

        // a started meeting is not deleted; once ended it is
        assertTrue(meetingService.startMeeting(code));
        // A started meeting is refused with the no.exist.meeting message.
        refused("no.exist.meeting", () -> meetingService.deleteMeeting(Arrays.asList(m.getId())));
        meetingService.endMeeting(code);
        assertTrue(meetingService.deleteMeeting(Arrays.asList(m.getId())));
        assertNull(meetingService.getMeeting(code));
        assertTrue(memberService.getMeetingMemberListByMeetingCode(code).isEmpty());

        // removing users drops the meetings they created and their places in others
        SsMeeting other = meeting(0, null);
        meetingService.editMeeting(other);
        memberService.saveMeetingMember(new ArrayList<>(Arrays.asList(member(other.getMeetingCode(), "78113"))));
        assertTrue(meetingService.removeMeeting(Arrays.asList(MASTER)));
        assertNull(meetingService.getMeeting(other.getMeetingCode()));
        // Counted with SQL so no service-side filtering can hide leftover rows.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from ss_meeting_member where meeting_code = ?", Integer.class, other.getMeetingCode()));
    }

    @Test
    void bookedMeetingIsStartedByMeetingJobAtItsTime() throws Exception {
        login(MASTER, 2L);
        // A booked start already in the past is refused.
        refused("schedule.meeting.date.fail", () -> meetingService.editMeeting(meeting(1, new Date(System.currentTimeMillis() - 1000))));
        SsMeeting m = meeting(1, new Date(System.currentTimeMillis() + 3000));
        assertTrue(meetingService.editMeeting(m));
        String code = m.getMeetingCode();
        memberService.saveMeetingMember(new ArrayList<>(Arrays.asList(member(code, "78113"))));
        int from = recorded("ami-actions.jsonl").size();
        // Starting a booked meeting arms its job and sets status "1" (waiting); starting again is
        // refused.
        assertTrue(meetingService.startMeeting(code));
        assertEquals("1", redis("meeting:" + code));
        refused("start.meeting", () -> meetingService.startMeeting(code));

        // Five seconds covers the 3 s lead before MeetingJob fires.
        Thread.sleep(5000);
        List<String> sent = ami(from, code);
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).contains("Local/78110@from-exten-sip"));
        assertTrue(sent.get(1).contains("Local/78113@from-exten-sip") && sent.get(1).contains("CONFBRIDGE(user,admin)=no"));
        // When the job fires, the status moves to "2", the member is invited with "1", and the
        // booking leaves the schedule_meeting hash.
        assertEquals("2", redis("meeting:" + code));
        assertEquals("1", redis("meeting_member:" + code + ":78113"));
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            assertFalse(jedis.hexists("schedule_meeting", code));
        }
    }

    @Test
    void stoppedBookingIsUnscheduledAndBookingsAreReArmedAtStart() throws Exception {
        login(MASTER, 2L);
        SsMeeting m = meeting(1, new Date(System.currentTimeMillis() + 3_600_000));
        meetingService.editMeeting(m);
        String code = m.getMeetingCode();
        JobKey job = new JobKey("meeting_job_" + code, "meeting_job_group_" + code);
        // Starting a booked meeting arms a job named after the code; stopping removes both the job
        // and the status key.
        assertTrue(meetingService.startMeeting(code));
        assertTrue(scheduler.checkExists(job));
        assertTrue(meetingService.stopMeeting(code));
        assertFalse(scheduler.checkExists(job));
        assertNull(redis("meeting:" + code));

        // at start the bookings kept in Redis are scheduled again; stale entries are dropped
        String start = String.valueOf(meetingService.getMeeting(code).getStartTime().getTime());
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            jedis.hset("schedule_meeting", code, start);
            // 781199 is a code with no meeting, so the re-arm pass is expected to drop it.
            jedis.hset("schedule_meeting", "781199", start);
        }
        // The method is reached by reflection on the object behind the Spring proxy, as the
        // service would run it at start.
        ReflectionTestUtils.invokeMethod(AopProxyUtils.getSingletonTarget(meetingService), "autoScheduleMeeting");
        assertTrue(scheduler.checkExists(job));
        assertEquals("1", redis("meeting:" + code));
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            assertFalse(jedis.hexists("schedule_meeting", "781199"));
        }
    }

    @Test
    void templates() {
        login(MASTER, 2L);
        SsMeetingTemplate t = new SsMeetingTemplate();
        t.setMeetingTemplateName("Board");
        t.setSlaveNumber("78111");
        // Rows sharing a template name form one template, one row per member number.
        assertTrue(templateService.saveMeetingTemplate(t));
        refused("meeting.member.exist", () -> templateService.saveMeetingTemplate(t));
        t.setSlaveNumber("78112");
        assertTrue(templateService.saveMeetingTemplate(t));
        t.setSlaveNumber("78113");
        // Board already has two members, which is the template member quota.
        refused("max.meeting.template", () -> templateService.saveMeetingTemplate(t));
        t.setMeetingTemplateName("Staff");
        // A different name starts its own count, so 78113 fits under Staff.
        assertTrue(templateService.saveMeetingTemplate(t));

        // One entry per template name, Board before Staff.
        assertEquals(Arrays.asList("Board", "Staff"), templateService.getTemplateName().stream().map(d -> d.getDictValue()).collect(Collectors.toList()));
        SsMeetingTemplate edit = new SsMeetingTemplate();
        edit.setMeetingTemplateName("Board");
        edit.setSlaveNumber("78112");
        edit.setSlaveNumberAlias("Carol");
        // The row to edit is picked by template name plus member number.
        assertTrue(templateService.editMeetingTemplate(edit));
        List<SsMeetingTemplate> board = templateService.getTemplateList(edit);
        assertEquals("Carol", board.get(0).getSlaveNumberAlias());
        // Deleting the Carol row by id leaves only 78111 in Board.
        assertTrue(templateService.removeMeetingTemplate(Arrays.asList(board.get(0).getId())));
        SsMeetingTemplate all = new SsMeetingTemplate();
        all.setMeetingTemplateName("Board");
        assertEquals(1, templateService.getTemplateList(all).size());
    }
}
