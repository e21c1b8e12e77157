/*
 * Turns a scheduled meeting into a live conference when Quartz fires it. The meeting comes as JSON
 * from the job data and its members are loaded. Each member is called through an Asterisk AMI
 * Originate into a ConfBridge room named by the meeting id, with room and user options passed as
 * channel variables, one second apart. For each call answered with "Success", the channel is added
 * to a list in Redis database 1, a member record is written to database 0, and the member is
 * dropped from the scheduled members. The meeting summary then goes to database 0 and the
 * scheduled meeting is deleted.
 */
package com.zenvilix.system.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvilix.common.config.AmiConfig;
import com.zenvilix.system.entity.SsInstantMeetingAdmin;
import com.zenvilix.system.entity.SsInstantMeetingMember;
import com.zenvilix.system.entity.SsScheduleMeeting;
import com.zenvilix.system.entity.SsScheduleMeetingMember;
import com.zenvilix.system.entity.SsScheduleMeetingVO;
import com.zenvilix.system.service.ILocalNumberService;
import com.zenvilix.system.service.ISsScheduleMeetingMemberService;
import com.zenvilix.system.service.ISsScheduleMeetingService;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.TimeoutException;
import org.asteriskjava.manager.action.OriginateAction;
import org.asteriskjava.manager.response.ManagerResponse;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.RedisSystemException;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 预约会议到时发起会议的任务
 */
public class StartScheduleMeeting implements Job {
    /**
     * Used only to list the meeting's members; removal goes through the second field of the same
     * service type below.
     */
    @Autowired
    private ISsScheduleMeetingMemberService ssScheduleMeetingMemberService;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private ISsScheduleMeetingService ssScheduleMeetingService;
    /**
     * Same service type as the first member field, used here only to remove each member who was
     * called.
     */
    @Autowired
    private ISsScheduleMeetingMemberService iSsScheduleMeetingMemberService;
    @Autowired
    private ILocalNumberService iLocalNumberService;

    /**
     * Channel variable name set to "1" on every originate from this job.
     */
    private static final String MEETING = "MEETING";
    /**
     * Instance logger named after the runtime class.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());
    /**
     * One shared Gson instance parses the job data and the Redis channel list, and serializes
     * every value this job stores.
     */
    private static final Gson GSON = new Gson();

    /**
     *  呼叫的拨号方案。
     */
    public static final String FROM_EXTEN_SIP = "from-exten-sip";

    /**
     * Response AMI调用返回的响应。
     */
    private static final String RESPONSE = "Success";

    /**
     * Connector 连接符
     */
    private static final String CONNECTOR = "::";

    /**
     * 立即会议维护在Redis里面的前缀。
     */
    private static final String INSTANT_MEETING = "instant_meeting";

    /**
     * 管理员身份类型。
     */
    private static final String ADMIN = "TYPE_ADMIN";

    /**
     * 平台默认配置项。
     */
    // 是
    private static final String YES = "yes";
    // 否
    private static final String NO = "no";
    // 管理员
    private static final String MODERATOR = "moderator";
    // 永久
    private static final String PERMANENT = "permanent";
    // 切换静音
    private static final String TOGGLE_MUTE = "toggle_mute";

    /**
     * 会议通道在Redis中的前缀。
     */
    private static final String CONFERENCE_CHANNEL = "conferenceChannel:";

    /**
     * 与会议室设置相关的设置。
     */
    //会议室最大成员数。
    private static final String MAX_MEMBERS = "CONFBRIDGE(bridge,max_members)";
    //会议室锁定时播放的提示音。
    private static final String SOUND_LOCKED = "CONFBRIDGE(bridge,sound_locked)";
    //混音间隔，以毫秒为单位。
    private static final String MIXING_INTERVAL = "CONFBRIDGE(bridge,mixing_interval)";
    //混音桥的内部采样率。
    private static final String INTERNAL_SAMPLE_RATE = "CONFBRIDGE(bridge,internal_sample_rate)";
    //提示音的语言。
    private static final String LANGUAGE = "CONFBRIDGE(bridge,language)";
    //用户是否以管理员身份加入会议。
    private static final String INSTANCE_ADMIN = "CONFBRIDGE(user,admin)";
    //是否对用户开启降噪。
    private static final String DE_NOISE = "CONFBRIDGE(user,denoise)";
    //用户加入会议时播放的声音文件。
    private static final String ANNOUNCEMENT = "CONFBRIDGE(user,announcement)";
    //是否只对该用户播放提示。
    private static final String ANNOUNCE_ONLY_USER = "CONFBRIDGE(user,announce_only_user)";
    //用户加入会议时是否初始静音。
    private static final String START_MUTED = "CONFBRIDGE(user,startmuted)";
    //用于切换静音状态的按键序列。
    private static final String MENU_8 = "CONFBRIDGE(menu,8#)";
    /**
     * Bound to toggle_mute like MENU_8, so both 7# and 8# toggle the caller's mute state.
     */
    private static final String MENU_7 = "CONFBRIDGE(menu,7#)";

    /**
     * Order matters: the members are called first, then the meeting state is stored, and the
     * scheduled meeting is deleted last.
     */
    @Override
    public void execute(JobExecutionContext jobExecutionContext) {
        // The "entity" key must hold the JSON of an SsScheduleMeeting; every later step reads its
        // id, scheduler, times and duration from the parsed object.
        String entity = jobExecutionContext.getJobDetail().getJobDataMap().getString("entity");
        SsScheduleMeeting meetingIfo = GSON.fromJson(entity, SsScheduleMeeting.class);

        LambdaQueryWrapper<SsScheduleMeetingMember> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SsScheduleMeetingMember::getMeetingId, meetingIfo.getMeetingId());
        // If the meeting has no members, no calls are made, but the meeting is still stored as
        // running and deleted from the schedule.
        List<SsScheduleMeetingMember> memberList = ssScheduleMeetingMemberService.list(lambdaQueryWrapper);

        // 逐个呼叫会议成员。
        if (!CollectionUtils.isEmpty(memberList)) {
            for (SsScheduleMeetingMember item : memberList) {
                /**
                 * 发起呼叫的AMI动作。
                 */
                OriginateAction originateAction = new OriginateAction();

                // 静音时的提示音。
                originateAction.setVariable("CONFBRIDGE(bridge,sound_muted)", "g-mute-set");
                // 取消静音时的提示音。
                originateAction.setVariable("CONFBRIDGE(bridge,sound_unmuted)", "g-mute-canceled");
                //有人加入会议室时的提示音。
                originateAction.setVariable("CONFBRIDGE(bridge,sound_join)", "confbridge-join");
                //有人离开会议室时的提示音。
                originateAction.setVariable("CONFBRIDGE(bridge,sound_leave)", "confbridge-leave");
                // 会议室最大成员数。
                originateAction.setVariable(MAX_MEMBERS, "60");
                // 混音间隔，以毫秒为单位。
                originateAction.setVariable(MIXING_INTERVAL, "10");
                // 混音桥的内部采样率。
                originateAction.setVariable(INTERNAL_SAMPLE_RATE, "auto");
                // 提示音的语言取系统默认区域。
                Locale locale = Locale.getDefault();
                // The language is the default locale's country code in lower case, so a JVM
                // running under zh_CN passes "cn" and one under en_US passes "us".
                originateAction.setVariable(LANGUAGE, locale.getCountry().toLowerCase());
                // 会议室锁定时的提示音。
                originateAction.setVariable(SOUND_LOCKED, "g_locked_conference_cannot_be_invited");
                // 不只对该用户播放提示。
                originateAction.setVariable(ANNOUNCE_ONLY_USER, NO);
                // 开启降噪。
                originateAction.setVariable(DE_NOISE, YES);
                // 用户加入会议时播放的声音文件。
                originateAction.setVariable(ANNOUNCEMENT, "g-join-conference");
                // 设置切换静音的按键。
                originateAction.setVariable(MENU_8, TOGGLE_MUTE);
                originateAction.setVariable(MENU_7, TOGGLE_MUTE);
                // Only the identity "moderator" joins as a room admin; any other value, including
                // null, joins as an ordinary user.
                if (MODERATOR.equals(item.getIdentity())) {
                    //设置主持人身份
                    originateAction.setVariable(INSTANCE_ADMIN, YES);
                } else {
                    //设置普通参会者身份
                    originateAction.setVariable(INSTANCE_ADMIN, NO);
                }
                //用户加入会议时初始静音。
                if (NO.equals(item.getMeetingStatusSpeak())) {
                    // START_MUTED is only set when speaking is "no"; for any other value the
                    // variable is left out and the room's default applies.
                    originateAction.setVariable(START_MUTED, YES);
                }
                /**
                 * 通过Local通道在from-exten-sip拨号方案中呼叫成员。
                 */
                originateAction.setChannel(new StringBuilder().append("Local/").append(item.getParticipantPhoneNumber()).append("@").append(FROM_EXTEN_SIP).toString());
                /**
                 * 接通后进入以meetingId命名的ConfBridge会议室。
                 */
                originateAction.setApplication("ConfBridge");
                // The meeting id is the room name, so every member of one meeting is bridged into
                // the same ConfBridge room.
                originateAction.setData(meetingIfo.getMeetingId());
                // 设置主动呼叫显示名字
                originateAction.setCallerId(meetingIfo.getScheduler() + " <" + meetingIfo.getScheduler() + ">");
                /**
                 * 设置呼叫使用的账户。
                 */
                originateAction.setAccount(iLocalNumberService.getLocalNumberByNumber(meetingIfo.getScheduler()).getDeviceNumber());
                // 设置异步调用。
                originateAction.setAsync(true);
                // 设置通道超时时间
                originateAction.setTimeout(60000L);
                // The account comes from the local-number record looked up by the scheduler's
                // number, and that record must exist.
                originateAction.setVariable(MEETING, String.valueOf(1));

                // A connection is fetched for each member rather than once for the whole loop.
                ManagerConnection managerConnection = AmiConfig.getConnection();
                ManagerResponse managerResponse;
                try {
                    // Waits up to 60 s for the manager response. Because the originate is async,
                    // "Success" means Asterisk accepted the call request, not that the member
                    // answered.
                    managerResponse = managerConnection.sendAction(originateAction, 60000L);
                    LOGGER.debug("managerResponse:[{}]", managerResponse);

                    // Redis is only updated and the member only removed after a "Success"
                    // response; any other response leaves the member in the scheduled list.
                    if (RESPONSE.equals(managerResponse.getResponse())) {
                        try (Jedis jedis = jedisPool.getResource()) {
                            // Database 1 holds the per-meeting channel lists, while member and
                            // meeting records live in database 0, so the pooled connection must be
                            // switched before each group of writes.
                            jedis.select(1);
                            List<String> conferenceChannel;
                            // Read-modify-write of a JSON array of strings under
                            // "conferenceChannel:<meetingId>". A missing or empty value starts a
                            // new list.
                            if (ObjectUtils.isEmpty(jedis.get(CONFERENCE_CHANNEL + meetingIfo.getMeetingId()))) {
                                conferenceChannel = new ArrayList<>();
                            } else {
                                conferenceChannel = GSON.fromJson(jedis.get("conferenceChannel:" + meetingIfo.getMeetingId()), new TypeToken<List<String>>(){}.getType());
                            }
                            // For participant 1002 the stored channel is
                            // "Local/1002@from-exten-sip", the same string the originate dialed.
                            conferenceChannel.add(originateAction.getChannel());

                            // 保存会议的通道列表
                            jedis.set(CONFERENCE_CHANNEL + meetingIfo.getMeetingId(),GSON.toJson(conferenceChannel));

                            // Switches back to database 0 before the member record is written.
                            jedis.select(0);
                            SsInstantMeetingMember ssInstantMeetingMember = new SsInstantMeetingMember();
                            ssInstantMeetingMember.setMeetingId(item.getMeetingId());
                            ssInstantMeetingMember.setNumber(meetingIfo.getScheduler());
                            ssInstantMeetingMember.setParticipantPhoneNumber(item.getParticipantPhoneNumber());

                            // Listening and speaking start as off with the "off" icons, and each
                            // is turned on only when the scheduled flag is exactly "yes".
                            ssInstantMeetingMember.setMeetingStatusListen(false);
                            ssInstantMeetingMember.setMeetingStatusSpeak(false);
                            ssInstantMeetingMember.setListenIcon("el-icon-turn-off-service");
                            ssInstantMeetingMember.setSpeakIcon("el-icon-turn-off-microphone");
                            if (YES.equals(item.getMeetingStatusListen())) {
                                ssInstantMeetingMember.setMeetingStatusListen(true);
                                ssInstantMeetingMember.setListenIcon("el-icon-service");

                            }
                            if (YES.equals(item.getMeetingStatusSpeak())) {
                                ssInstantMeetingMember.setMeetingStatusSpeak(true);
                                ssInstantMeetingMember.setSpeakIcon("el-icon-microphone");
                            }
                            // The member type follows the same moderator check as the admin
                            // channel variable: TYPE_ADMIN for a moderator, TYPE_GUEST for
                            // everyone else.
                            ssInstantMeetingMember.setType("TYPE_GUEST");
                            if (MODERATOR.equals(item.getIdentity())) {
                                ssInstantMeetingMember.setType("TYPE_ADMIN");
                            }
                            ssInstantMeetingMember.setMemberStatus("0");
                            // 允许踢人和变更角色
                            ssInstantMeetingMember.setKick(true);
                            // The record below is keyed
                            // "member::<participant>::instant_meeting::<scheduler>::<meetingId>".
                            // For participant 1002, scheduler 8001 and meeting 123 that gives
                            // member::1002::instant_meeting::8001::123.
                            ssInstantMeetingMember.setChangePermissions(true);
                            // 保存成员信息，60s过期
                            jedis.setex("member" + CONNECTOR + item.getParticipantPhoneNumber() + CONNECTOR
                                    + INSTANT_MEETING + CONNECTOR + meetingIfo.getScheduler() + CONNECTOR + meetingIfo.getMeetingId(), 60,GSON.toJson(ssInstantMeetingMember));

                            // 从预约会议成员中移除
                            iSsScheduleMeetingMemberService.removeMemberByNumber(meetingIfo.getMeetingId(), item.getParticipantPhoneNumber());
                        }

                        LOGGER.debug("会议发起成功：[{}]", managerResponse.getResponse());
                    } else {
                        // A failed response is only logged. No Redis entry is written and the
                        // member stays scheduled.
                        LOGGER.error("ami调用失败：[{}]", managerResponse.getMessage());
                    }
                } catch (RedisSystemException ignored){
                } catch (IOException | TimeoutException e) {
                    // Connection errors are logged and the loop moves on to the next member. Redis
                    // system errors are swallowed silently by the catch above.
                    LOGGER.error("呼叫会议成员失败，会议：[{}]，成员：[{}]", meetingIfo.getMeetingId(), item.getParticipantPhoneNumber(), e);
                }

                // 每次呼叫后休眠1s
                try {
                    // One-second pause between originates; an interrupt is swallowed and the loop
                    // carries on.
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
            }
        }

        // 保存会议开始，结束时间到redis
        SsScheduleMeetingVO vo = new SsScheduleMeetingVO();
        vo.setSubject(meetingIfo.getSubject());
        // The in-progress status text is stored as it stands.
        vo.setMeetingStatus("进行中");
        vo.setMeetingAccessCode(meetingIfo.getAccessCode());
        vo.setAutomaticallyAddParticipant(meetingIfo.getAutomaticAddParticipants());
        vo.setOnGoingConferencePromptTone(meetingIfo.getOnGoingConferencePromptTone());
        vo.setMeetingId(meetingIfo.getMeetingId());
        Date parse = null;
        try {
            // The start time must match yyyy-MM-dd-HH-mm-ss. If it does not parse, the value stays
            // null, which a permanent meeting tolerates and a timed meeting rejects below.
            parse = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").parse(meetingIfo.getStartTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        vo.setStartTime(parse);
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(0);
            // A permanent meeting gets no end time, and both of its keys are stored without
            // expiry.
            if (PERMANENT.equals(meetingIfo.getMeetingDuration())) {
                vo.setEndTime(null);
                jedis.set(INSTANT_MEETING + CONNECTOR + meetingIfo.getScheduler() + CONNECTOR + meetingIfo.getMeetingId(), GSON.toJson(vo));
                SsInstantMeetingAdmin admin = new SsInstantMeetingAdmin(meetingIfo.getScheduler(), meetingIfo.getScheduler(), meetingIfo.getMeetingId());
                // The admin record is keyed "conference_admin::<meetingId>" and built from the
                // scheduler's number twice and the meeting id.
                jedis.set("conference_admin" + CONNECTOR + meetingIfo.getMeetingId(), GSON.toJson(admin));
            } else {
                Calendar calendar = Calendar.getInstance();
                if (ObjectUtils.isEmpty(parse)) {
                    LOGGER.error("系统找不到会议的开始时间");
                    // Throwing here skips the deleteMeeting call at the end, so the scheduled
                    // meeting is kept even though its members were already called.
                    throw new RuntimeException("系统找不到会议的开始时间");
                }
                calendar.setTime(parse);
                // The hour and minute fields must be integer strings. For a 09:00:00 start with
                // hour "1" and minute "30", the end is 10:30:00.
                calendar.add(Calendar.HOUR, Integer.parseInt(meetingIfo.getMeetingDurationHour()));
                calendar.add(Calendar.MINUTE, Integer.parseInt(meetingIfo.getMeetingDurationMinute()));
                // The same end instant is also stored in milliseconds as the time-remaining field.
                vo.setEndTime(calendar.getTime());
                // 设置会议结束时刻
                vo.setTimeRemaining(calendar.getTime().getTime());
                // The expiry in seconds is end minus start, so the example above gives 5400 s. It
                // is counted from when the job writes the key, not from the scheduled start.
                jedis.setex(INSTANT_MEETING + CONNECTOR + meetingIfo.getScheduler() + CONNECTOR + meetingIfo.getMeetingId(), (int) ((vo.getEndTime().getTime() - vo.getStartTime().getTime()) / 1000), GSON.toJson(vo));
                SsInstantMeetingAdmin admin2 = new SsInstantMeetingAdmin(meetingIfo.getScheduler(), meetingIfo.getScheduler(), meetingIfo.getMeetingId());
                // The admin record gets the same expiry, so both keys lapse together.
                jedis.setex("conference_admin" + CONNECTOR + meetingIfo.getMeetingId(), (int) ((vo.getEndTime().getTime() - vo.getStartTime().getTime()) / 1000), GSON.toJson(admin2));
            }
        } catch (RedisSystemException ignored){

        }

        // 会议开始后从数据库删除
        ssScheduleMeetingService.deleteMeeting(meetingIfo.getMeetingId());

    }
}
