/*
 * Manages booked meetings by storing each meeting row and registering a one-shot Quartz cron job
 * that starts the meeting at its start time. Save and update first check resources for the start
 * time and the computed end time. They then write the row, convert the start time from yyyy-MM-dd
 * HH:mm:ss to a dash-only form, and build the job from that form, with the meeting attached as
 * JSON. The job and its trigger share the key conference plus meeting id, which is how deletion
 * and rescheduling find them. Save and update run in a transaction, so a scheduling failure rolls
 * back the row.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.system.dao.SsScheduleMeetingDao;
import com.zenvilix.system.entity.SsScheduleMeeting;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.enums.SsScheduleMeetingEnum;
import com.zenvilix.system.job.StartScheduleMeeting;
import com.zenvilix.system.service.IMyMeetingService;
import com.zenvilix.system.service.ISsScheduleMeetingService;
import com.zenvilix.system.service.ITmCalleePrefixConfigurationService;
import com.zenvilix.system.tool.SeqIdUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.RedisSystemException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

@Service
public class SsScheduleMeetingServiceImpl extends ServiceImpl<SsScheduleMeetingDao, SsScheduleMeeting> implements ISsScheduleMeetingService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    private final SeqIdUtil seqIdUtil;
    private final ITmCalleePrefixConfigurationService iTmCalleePrefixConfigurationService;
    private final IMyMeetingService myMeetingService;

    /**
     * Prefix for the Quartz job and trigger names and groups; each of these is CONFERENCE followed
     * by the meeting id.
     */
    private static final String CONFERENCE = "conference";
    /**
     * Gson instances are thread-safe, so this one shared instance serializes every job payload.
     */
    private static final Gson GSON = new Gson();

    /**
     * Field-injected, unlike the constructor dependencies; only the timer helpers below use it.
     */
    @Autowired
    private Scheduler scheduler;

    @Autowired
    public SsScheduleMeetingServiceImpl(SeqIdUtil seqIdUtil, IMyMeetingService myMeetingService, ITmCalleePrefixConfigurationService iTmCalleePrefixConfigurationService) {
        this.seqIdUtil = seqIdUtil;
        this.myMeetingService = myMeetingService;
        this.iTmCalleePrefixConfigurationService = iTmCalleePrefixConfigurationService;
    }

    @Override
    public SsScheduleMeeting getMeeting(String meetingId) {
        LambdaQueryWrapper<SsScheduleMeeting> wrapper = new LambdaQueryWrapper<>();
        // limit 1 keeps getOne from failing when several rows share the meeting id; the result is
        // null when no row matches.
        wrapper.eq(SsScheduleMeeting::getMeetingId, meetingId).last("limit 1");
        return getOne(wrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveScheduleMeeting(SsScheduleMeeting scheduleMeeting, int[] resourceLimitNum) {
        if (ObjectUtils.isEmpty(scheduleMeeting)) {
            LOGGER.error("新增预定式会议失败，参数为空：");
            return AjaxResult.error();
        }
        // A missing id is generated before anything else, so the stored row and the timer key use
        // the same value.
        if (ObjectUtils.isEmpty(scheduleMeeting.getMeetingId())) {
            scheduleMeeting.setMeetingId(seqIdUtil.getNextMeetingId());
        }
        // 判断开启预定式会议后，资源是否满足
        if (!myMeetingService.resourceIsEnough(scheduleMeeting.getStartTime(), getEndTime(scheduleMeeting), resourceLimitNum, scheduleMeeting.getNumberOfParticipants())) {
            return AjaxResult.error(MessageUtils.message("SsScheduleMeetingServiceImpl.time"));
        }
        // The access code comes from the callee prefix row whose call property is meetingCall;
        // without that row nothing is saved.
        LambdaQueryWrapper<TmCalleePrefixConfiguration> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(TmCalleePrefixConfiguration::getCallProperty, "meetingCall");
        TmCalleePrefixConfiguration one = iTmCalleePrefixConfigurationService.getOne(lambdaQueryWrapper);
        if (ObjectUtils.isEmpty(one)) {
            LOGGER.error("被叫字冠未配置");
            return AjaxResult.error(MessageUtils.message("SsScheduleMeetingServiceImpl.called.prefix"));
        }
        scheduleMeeting.setAccessCode(one.getPrefix());
        // The scheduler column records the current user's sort number, and a saved meeting always
        // starts in the not-started status.
        scheduleMeeting.setScheduler(SecurityUtils.getSortNumber());
        scheduleMeeting.setMeetingStatus(SsScheduleMeetingEnum.MEETING_STATUS_NOT_START.getCode());
        // The row keeps the yyyy-MM-dd HH:mm:ss start time, as an update writes it.
        saveOrUpdate(scheduleMeeting);
        // Splits yyyy-MM-dd HH:mm:ss into six dash-separated fields for startScheduleMeeting; the
        // entity returned to the caller carries this form too.
        scheduleMeeting.setStartTime(scheduleMeeting.getStartTime().replace(" ", "-").replace(":", "-"));
        // The timer is set up after the row is written. A scheduling failure is thrown, so the
        // save is rolled back.
        startScheduleMeeting(scheduleMeeting);
        return AjaxResult.success(scheduleMeeting);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateScheduleMeeting(SsScheduleMeeting scheduleMeeting, int[] resourceLimitNum) {
        if (ObjectUtils.isEmpty(scheduleMeeting)) {
            LOGGER.error("更新预定式会议失败，参数为空");
            return AjaxResult.error();
        }
        // 判断开启预定式会议后，资源是否满足
        if (!myMeetingService.resourceIsEnough(scheduleMeeting.getStartTime(), getEndTime(scheduleMeeting), resourceLimitNum, scheduleMeeting.getNumberOfParticipants())) {
            return AjaxResult.error(MessageUtils.message("SsScheduleMeetingServiceImpl.time"));
        }
        // Matches only a row with this meeting id that is still not started, so a running or
        // unknown meeting makes update return false and leaves the timer untouched.
        LambdaUpdateWrapper<SsScheduleMeeting> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(SsScheduleMeeting::getMeetingStatus, SsScheduleMeetingEnum.MEETING_STATUS_NOT_START.getCode());
        wrapper.eq(SsScheduleMeeting::getMeetingId, scheduleMeeting.getMeetingId());
        scheduleMeeting.setScheduler(SecurityUtils.getSortNumber());
        boolean isSuccess = update(scheduleMeeting, wrapper);
        if (!isSuccess) {
            LOGGER.error("更新预定式会议失败，会议已经开始：scheduleMeeting=[{}]", scheduleMeeting);
            return AjaxResult.error(MessageUtils.message("SsScheduleMeetingServiceImpl.noupdate"));
        }
        // Same conversion as in save; the one-argument overload below then replaces the old job
        // with one built from this form.
        scheduleMeeting.setStartTime(scheduleMeeting.getStartTime().replace(" ", "-").replace(":", "-"));
        updateScheduleMeeting(scheduleMeeting);
        return AjaxResult.success();
    }

    @Override
    public AjaxResult deleteMeeting(String meetingId) {
        // Only the Quartz job is removed here; no table row is deleted, and success is returned
        // even when no job existed or deletion failed.
        deleteScheduleMeeting(meetingId);
        return AjaxResult.success();
    }

    /**
     * 获得该会议结束时间，非普通会议返回 null
     *
     * @param scheduleMeeting 会议
     */
    private String getEndTime(SsScheduleMeeting scheduleMeeting) {
        String commonMeeting = "common";
        // Only a meeting whose duration is common has a fixed length; any other value gives a null
        // end time.
        if (!commonMeeting.equals(scheduleMeeting.getMeetingDuration())) {
            return null;
        }
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // A start time not in yyyy-MM-dd HH:mm:ss form, or a non-numeric hour or minute field,
        // throws. Example: a start of 09:30:00 with hour 1 and minute 45 gives 11:15:00, and the
        // date rolls over past midnight.
        LocalDateTime localDateTime = LocalDateTime.parse(scheduleMeeting.getStartTime(), dateTimeFormatter);
        localDateTime = localDateTime.plusHours(Long.parseLong(scheduleMeeting.getMeetingDurationHour()));
        localDateTime = localDateTime.plusMinutes(Long.parseLong(scheduleMeeting.getMeetingDurationMinute()));
        return localDateTime.format(dateTimeFormatter);
    }

    /**
     * 开启预定式会议定时器
     *
     * @param scheduleMeeting 会议
     */
    private void startScheduleMeeting(SsScheduleMeeting scheduleMeeting) {
        // Expects the dash form, where time[0] to time[5] are year, month, day, hour, minute and
        // second. These are reordered into a cron of second minute hour day month ? year, so hour
        // 09, minute 30, second 00 on day 15 of month 06 gives 00 30 09 15 06 ? followed by the
        // year. The year field makes the trigger fire at most once. The space-and-colon form
        // splits into only three parts, and time[3] then fails.
        String[] time = scheduleMeeting.getStartTime().split("-");
        // With do-nothing misfire handling, a start time missed while the scheduler was not
        // running is skipped rather than fired late.
        CronTrigger trigger = TriggerBuilder.newTrigger().withIdentity(CONFERENCE + scheduleMeeting.getMeetingId(), CONFERENCE + scheduleMeeting.getMeetingId()).
                withSchedule(CronScheduleBuilder.cronSchedule(time[5] + " " + time[4] + " " + time[3] + " " + time[2] + " " + time[1] + " ? " + time[0]).withMisfireHandlingInstructionDoNothing()).
                forJob(CONFERENCE + scheduleMeeting.getMeetingId(), CONFERENCE + scheduleMeeting.getMeetingId()).build();
        // If a job with this key already exists, scheduleJob throws, which is why the update path
        // deletes the old job first.
        JobDetail jobDetail = JobBuilder.newJob(StartScheduleMeeting.class).withIdentity(CONFERENCE + scheduleMeeting.getMeetingId(), CONFERENCE + scheduleMeeting.getMeetingId()).build();
        // The payload is serialized after the start time conversion, so the job receives the dash
        // form.
        jobDetail.getJobDataMap().put("entity", GSON.toJson(scheduleMeeting));
        try {
            scheduler.start();
            // Quartz rejects a trigger whose start time has already passed, because it would never
            // fire; that exception is rethrown.
            scheduler.scheduleJob(jobDetail, trigger);
            LOGGER.debug("开启预定式会议，会议号：[{}]", scheduleMeeting.getMeetingId());
        } catch (SchedulerException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 删除定时器
     *
     * @param conference 会议号
     */
    private void deleteScheduleMeeting(String conference) {
        // Builds the same key that startScheduleMeeting uses; a meeting that was never scheduled
        // returns early.
        JobKey jobKey = new JobKey(CONFERENCE + conference, CONFERENCE + conference);
        try {
            scheduler.start();
            JobDetail jobDetail = scheduler.getJobDetail(jobKey);
            if (jobDetail == null) {
                return;
            }
            LOGGER.debug("删除预定式会议，会议号：[{}]", conference);
            // Quartz deletes the job together with its triggers.
            scheduler.deleteJob(jobKey);
        } catch (RedisSystemException ignored) {
        } catch (SchedulerException e) {
            // Scheduler errors are printed rather than thrown, and Redis errors are ignored, so
            // callers cannot tell whether the job was removed.
            e.printStackTrace();
        }
    }

    /**
     * 修改定时器
     *
     * @param scheduleMeeting 会议
     */
    public void updateScheduleMeeting(SsScheduleMeeting scheduleMeeting) {
        // The delete must come first, because scheduling again under the existing key would throw;
        // the meeting's start time must already be in dash form.
        deleteScheduleMeeting(scheduleMeeting.getMeetingId());
        startScheduleMeeting(scheduleMeeting);
        LOGGER.debug("修改预定式会议，会议号：[{}]", scheduleMeeting.getMeetingId());
    }
}
