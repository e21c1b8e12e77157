/*
 * Quartz job that starts the scheduled meeting named by the meetingCode job-data entry. It first
 * clears the meeting's room key and schedule-hash entry in Redis database 1. It then loads the
 * meeting and stops if the status is already started or the creator has no local number. Otherwise
 * it asks AsteriskCmdTool to open the room with the creator. On success it saves the start time,
 * caches the started status and invites every other member, caching each accepted invitation for
 * 60 seconds.
 */
package com.zenvilix.system.job;

import com.zenvilix.common.enums.MeetingMemberStatusEnum;
import com.zenvilix.common.enums.MeetingMemberTypeEnum;
import com.zenvilix.common.enums.MeetingStatusEnum;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.entity.SsMeeting;
import com.zenvilix.system.entity.SsMeetingMember;
import com.zenvilix.system.service.ILocalNumberService;
import com.zenvilix.system.service.SsMeetingMemberService;
import com.zenvilix.system.service.SsMeetingService;
import com.zenvilix.system.tool.AsteriskCmdTool;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class MeetingJob implements Job {

    private static final Logger LOGGER = LoggerFactory.getLogger(MeetingJob.class);

    /**
     * Borrowed twice per run: once by stopScheduleMeetingToCache on its own connection, and once
     * for the status check and start work. Each connection selects database 1.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private SsMeetingService ssMeetingService;

    @Autowired
    private SsMeetingMemberService ssMeetingMemberService;

    @Autowired
    private ILocalNumberService iLocalNumberService;

    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        JobDetail jobDetail = jobExecutionContext.getJobDetail();
        JobDataMap jobDataMap = jobDetail.getJobDataMap();

        //1. 获取定时器中的会议号码
        String meetingCode = jobDataMap.getString("meetingCode");
        // A null or zero-length code ends the job quietly before any cache entry is touched. A
        // blank code such as " " is not empty and continues.
        if (ObjectUtils.isEmpty(meetingCode)){
            return;
        }

        //2. 从redis中删除会议室状态及计划会议
        stopScheduleMeetingToCache(meetingCode);

        //3. 加载会议信息
        SsMeeting meeting = ssMeetingService.getMeeting(meetingCode);
        // If no meeting is found, the job ends normally, but the room key and schedule entry were
        // already removed in step 2.
        if (ObjectUtils.isEmpty(meeting)){
            return;
        }

        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);

            //4. 判断会议状态，如果会议已经启动了，这里就不启动了
            Integer meetingStatus = ssMeetingService.getMeetingStatus(jedis,meetingCode);
            // Only the START code stops the job here; any other status value continues to the
            // start step.
            if (meetingStatus.equals(MeetingStatusEnum.START.getCode())){
                return;
            }
            //5. 获取创建者号码所在的本地号码
            LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(meeting.getCreator());
            // Without a local-number record for the creator there is no device number to pass to
            // startMeeting, so the meeting is not started and no error is raised.
            if (ObjectUtils.isEmpty(localNumber)) {
                return;
            }

            //6. 通过AMI创建会议室，并将创建者加入到会议号码后返回
            try {
                // Any exception from here on, outside the per-member invitations, is logged and
                // fails the job from Quartz's view.
                boolean startMeeting = AsteriskCmdTool.startMeeting(meetingCode, meeting.getCreator(), localNumber.getDeviceNumber());
                // A false result leaves the database and cache unchanged, and the job ends without
                // error.
                if (startMeeting) {
                    //7. 修改会议的开始时间，并将最新的会议信息保存到数据库中
                    meeting.setStartTime(new Date());
                    // Saves the whole meeting entity by id, now carrying the new start time.
                    ssMeetingService.updateById(meeting);

                    //8. 将开启会议的信息保存到缓存中
                    startMeetingToCache(jedis, meeting);

                    //9. 邀请与会成员
                    //9.1 根据会议号码，从数据库中，获取所有的与会者记录
                    List<SsMeetingMember> meetingMemberList = ssMeetingMemberService.getMeetingMemberListByMeetingCode(meetingCode);
                    //9.2 过滤掉创建者的与会记录
                    List<SsMeetingMember> memberList = meetingMemberList.stream()
                            .filter(item -> !StringUtils.equals(item.getMemberNumber(), meeting.getCreator()))
                            .collect(Collectors.toList());

                    //9.3 进行邀请与会者
                    if (CollectionUtils.isNotEmpty(memberList)) {
                        // Members are handled one at a time. The catch inside the lambda keeps one
                        // member's failure from stopping the rest or reaching the outer catch.
                        memberList.forEach(ssMeetingMember -> {
                            try {
                                //按照已存在的本地号码模式进行处理本地号码
                                LocalNumber localMemberNumber = iLocalNumberService.getLocalNumberByNumber(ssMeetingMember.getMemberNumber());
                                // A member with no local-number record gets an empty device id,
                                // which is saved and passed to joinMeeting as is.
                                if (ObjectUtils.isEmpty(localMemberNumber)) {
                                    ssMeetingMember.setDeviceId("");
                                } else {
                                    ssMeetingMember.setDeviceId(localMemberNumber.getDeviceNumber());
                                }

                                //修改数据库中的操作
                                ssMeetingMemberService.updateById(ssMeetingMember);

                                //AMI接口调用-> 邀请与会者入会
                                boolean joinMeeting = AsteriskCmdTool.joinMeeting(
                                        meetingCode,
                                        ssMeetingMember.getMemberNumber(),
                                        ssMeetingMember.getDeviceId(),
                                        ObjectUtils.equals(ssMeetingMember.getType(), MeetingMemberTypeEnum.MASTER.getCode())
                                );
                                // Only an accepted invitation is cached; a false result is neither
                                // logged nor retried.
                                if (joinMeeting) {
                                    //如果邀请成功则将状态同步到缓存中
                                    joinMeetingToCache(jedis, meeting, ssMeetingMember);
                                }
                            } catch (Exception e) {
                                LOGGER.error("Failed to invite member {} to meeting {}", ssMeetingMember.getMemberNumber(), meetingCode, e);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                LOGGER.error("Failed to start meeting {}", meetingCode, e);
                throw new JobExecutionException(e);
            }
        }
    }

    /**
     * Marks the room as started under the same key that stopScheduleMeetingToCache deletes. A
     * separate expire call gives the key a 60-second lifetime.
     */
    private void startMeetingToCache(Jedis jedis, SsMeeting meeting) {
        String key = RedisKeyEnum.MEETING.getKey() + meeting.getMeetingCode();
        jedis.set(key, String.valueOf(MeetingStatusEnum.START.getCode()));
        jedis.expire(key, 60);
    }

    /**
     * Runs on its own pooled connection because it is called before the main one is borrowed.
     * Deleting an absent key or hash field is a no-op in Redis, so a code with no cached state
     * passes through without error.
     */
    private void stopScheduleMeetingToCache(String meetingCode) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            String key = RedisKeyEnum.MEETING.getKey() + meetingCode;
            //会议室
            jedis.del(key);
            //在计划会议表中删除
            jedis.hdel(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meetingCode);
        }
    }

    /**
     * Builds one key per member. For example, meeting code 8001 and number 1002 give the
     * MEETING_MEMBER prefix followed by 8001:1002. It stores the inviting-in status there for 60
     * seconds.
     */
    private void joinMeetingToCache(Jedis jedis, SsMeeting meeting, SsMeetingMember ssMeetingMember) {
        String number = ssMeetingMember.getMemberNumber();
        String key = RedisKeyEnum.MEETING_MEMBER.getKey() + meeting.getMeetingCode() + ":" + number;
        jedis.set(key, String.valueOf(MeetingMemberStatusEnum.INVITING_IN.getCode()));
        jedis.expire(key, 60);
    }
}
