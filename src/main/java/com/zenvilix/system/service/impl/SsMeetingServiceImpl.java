/*
 * Manages conference meetings by pairing MyBatis-Plus rows with live state kept in Redis database
 * 1, and drives calls through AsteriskCmdTool. A meeting's status is never read from its row: it
 * comes from the MEETING key for its code, where a missing key means CREATE, a START value is
 * written with a 60-second expiry, and a SCHEDULE value has no expiry and is mirrored in the
 * SCHEDULE_MEETING hash. editMeeting creates or updates rows and seeds the creator as MASTER
 * member. startMeeting either dials the conference at once or registers a one-shot Quartz job,
 * joinMeeting dials selected members, and endMeeting hangs up channels and clears keys.
 * deleteMeeting and removeMeeting drop rows and members, and at startup the scheduling hash is
 * replayed to rebuild Quartz jobs.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.MeetingMemberStatusEnum;
import com.zenvilix.common.enums.MeetingMemberTypeEnum;
import com.zenvilix.common.enums.MeetingStatusEnum;
import com.zenvilix.common.enums.MeetingTypeEnum;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.DateUtils;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.system.domain.vo.JoinMeetingVo;
import com.zenvilix.system.entity.GlsMeetingConfiguration;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SsMeeting;
import com.zenvilix.system.entity.SsMeetingMember;
import com.zenvilix.system.job.MeetingJob;
import com.zenvilix.system.mapper.SsMeetingMapper;
import com.zenvilix.system.service.IGlsMeetingConfigurationService;
import com.zenvilix.system.service.ILocalNumberService;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.SsMeetingMemberService;
import com.zenvilix.system.service.SsMeetingService;
import com.zenvilix.system.tool.AsteriskCmdTool;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @Description: 会议管理Service实现类
 */
@Service
public class SsMeetingServiceImpl extends ServiceImpl<SsMeetingMapper, SsMeeting> implements SsMeetingService {

    private static final Logger log = LoggerFactory.getLogger(SsMeetingServiceImpl.class);

    private final SsMeetingMapper ssMeetingMapper;

    private final ISipUserService iSipUserService;

    private final SsMeetingMemberService ssMeetingMemberService;

    private final ILocalNumberService iLocalNumberService;

    /**
     * Each use borrows a connection in try-with-resources and selects database 1 before touching
     * any key, because every meeting key read or written in this class lives in that database.
     */
    private final JedisPool jedisPool;

    /**
     * Supplies the server-wide limits: the member cap and the per-user caps on scheduled and
     * instant meetings that editMeeting enforces.
     */
    private final IGlsMeetingConfigurationService glsMeetingConfigurationService;

    //quartz实现会议到达约定时间后自动开始会议
    @Autowired
    private Scheduler scheduler;

    @Autowired
    @Lazy
    public SsMeetingServiceImpl(SsMeetingMapper ssMeetingMapper, ISipUserService iSipUserService, SsMeetingMemberService ssMeetingMemberService, ILocalNumberService iLocalNumberService,
                                JedisPool jedisPool, IGlsMeetingConfigurationService glsMeetingConfigurationService) {
        this.ssMeetingMapper = ssMeetingMapper;
        this.iSipUserService = iSipUserService;
        this.ssMeetingMemberService = ssMeetingMemberService;
        this.iLocalNumberService = iLocalNumberService;
        this.jedisPool = jedisPool;
        this.glsMeetingConfigurationService = glsMeetingConfigurationService;
    }

    /**
     * Returns the single row with this meeting code, or null when none matches. MyBatis-Plus
     * getOne with a wrapper raises an error if several rows match.
     */
    @Lazy
    @Override
    public SsMeeting getMeeting(String meetingCode) {
        LambdaQueryWrapper<SsMeeting> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeeting::getMeetingCode, meetingCode);
        return getOne(queryWrapper);
    }


    /**
     * Lists the meetings whose codes getMeetingCodeListToMaster returns for the current username.
     * The codes are de-duplicated and optionally narrowed by live Redis status, then filtered in
     * SQL by code, theme and type, and each returned row's status is overwritten with its Redis
     * value.
     */
    @Override
    public List<SsMeeting> getMeetingList(SsMeeting ssMeeting) {
        List<String> meetingCodeList = ssMeetingMemberService.getMeetingCodeListToMaster(SecurityUtils.getUsername());
        // With no codes for this user, the method returns an empty list before any Redis or SQL
        // work.
        if (CollectionUtils.isEmpty(meetingCodeList))
            return Collections.emptyList();
        ssMeeting.setMeetingCodeList(meetingCodeList.stream().distinct().collect(Collectors.toList()));
        // The status filter is applied against Redis rather than the row. For START or SCHEDULE, a
        // code survives only if its key holds exactly that number. For any other requested status,
        // a code survives only if it has no key. Example: with codes A, B and C, where A holds the
        // START code, B has no key and C holds the SCHEDULE code, filtering on START keeps [A],
        // and filtering on CREATE keeps [B].
        if (ObjectUtils.isNotEmpty(ssMeeting.getStatus())) {
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                List<String> meetingCodeParamList = ssMeeting.getMeetingCodeList();
                meetingCodeParamList = meetingCodeParamList.stream().filter(item -> {
                    String key = RedisKeyEnum.MEETING.getKey() + item;
                    String value = jedis.get(key);
                    if (ssMeeting.getStatus().equals(MeetingStatusEnum.START.getCode()) || ssMeeting.getStatus().equals(MeetingStatusEnum.SCHEDULE.getCode())) {
                        if (StringUtils.isBlank(value))
                            return false;
                        return ssMeeting.getStatus().equals(Integer.parseInt(value));
                    } else {
                        return StringUtils.isBlank(value);
                    }
                }).collect(Collectors.toList());
                // If no code matches the requested status, an empty list is returned and the SQL
                // query is skipped.
                if (CollectionUtils.isEmpty(meetingCodeParamList))
                    return Collections.emptyList();
                ssMeeting.setMeetingCodeList(meetingCodeParamList);
            }
        }
        LambdaQueryWrapper<SsMeeting> queryWrapper = new LambdaQueryWrapper<>();
        // The IN clause confines results to the user's codes. An explicit meetingCode adds an
        // equality on top of it, so a code outside that list yields nothing.
        queryWrapper.in(SsMeeting::getMeetingCode, ssMeeting.getMeetingCodeList());
        if (StringUtils.isNotBlank(ssMeeting.getMeetingCode())) {
            queryWrapper.eq(SsMeeting::getMeetingCode, ssMeeting.getMeetingCode());
        }
        if (StringUtils.isNotBlank(ssMeeting.getTheme())) {
            queryWrapper.eq(SsMeeting::getTheme, ssMeeting.getTheme());
        }
        if (ObjectUtils.isNotEmpty(ssMeeting.getType())) {
            queryWrapper.eq(SsMeeting::getType, ssMeeting.getType());
        }
        // Rows come back with the highest id first.
        queryWrapper.orderByDesc(SsMeeting::getId);
        List<SsMeeting> meetingList = list(queryWrapper);
        if (CollectionUtils.isEmpty(meetingList))
            return Collections.emptyList();
        // One connection is reused for every row, and getMeetingStatus turns a missing key into
        // CREATE.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            meetingList.forEach(item -> {
                Integer meetingStatus = getMeetingStatus(jedis, item.getMeetingCode());
                item.setStatus(meetingStatus);
            });
        }
        return meetingList;
    }

    /**
     * Creates or updates a meeting in one transaction. The steps run in order: type-specific
     * checks, capping the member count, choosing between update and create, then filling and
     * validating passwords. It returns false for empty input or when no global configuration
     * exists; other rejections throw CustomException, which rolls back the member row saved on the
     * create path.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean editMeeting(SsMeeting ssMeeting) {
        if (ObjectUtils.isEmpty(ssMeeting))
            return false;
        //判断简易功能是否有权限
        if (ObjectUtils.equals(ssMeeting.getType(), MeetingTypeEnum.INSTANTLY.getCode())) {
            SipUser sipUser = iSipUserService.getSipUserByNumber(SecurityUtils.getUsername());
            if (ObjectUtils.isEmpty(sipUser))
                throw new CustomException(MessageUtils.message("sip.user.not.exist"));
            String[] simpleBusiness = sipUser.getSimpleBusiness();
            // A null simpleBusiness array and an array lacking SIMPLE_INSTANT_MEETING raise the
            // same instant.meeting.autn error.
            if (simpleBusiness == null) {
                throw new CustomException(MessageUtils.message("instant.meeting.autn"));
            }
            if (!Arrays.asList(simpleBusiness).contains(SipUserBusinessEnum.SIMPLE_INSTANT_MEETING.getCode())) {
                throw new CustomException(MessageUtils.message("instant.meeting.autn"));
            }
        } else if (ObjectUtils.equals(ssMeeting.getType(), MeetingTypeEnum.SCHEDULE.getCode())) {
            //预约会议时间必须晚于服务器当前时间，且不能超过7天
            if (ObjectUtils.isEmpty(ssMeeting.getStartTime()) || ssMeeting.getStartTime().getTime() <= System.currentTimeMillis() ||
                    DateUtils.isOverNDays(ssMeeting.getStartTime(), 7)) {
                throw new CustomException(MessageUtils.message("schedule.meeting.date.fail"));
            }
        }
        GlsMeetingConfiguration glsMeetingConfiguration = glsMeetingConfigurationService.getGlsMeetingConfiguration();
        if (ObjectUtils.isEmpty(glsMeetingConfiguration))
            return false;
        // Example: a request for 50 members against a configured maximum of 20 is stored as 20,
        // while a request at or below the cap is kept unchanged.
        if (ssMeeting.getMaxMeetingMemberNumber() > glsMeetingConfiguration.getMaxMeetingMemberNumber()) {
            //限制参会成员，最多不能超过服务器设置参会成员最大数量
            ssMeeting.setMaxMeetingMemberNumber(glsMeetingConfiguration.getMaxMeetingMemberNumber());
        }
        //判断会议是否存在，如果存在直接更新，不存在就创建新会议，并不能超过服务器管理员设置的个人最大创建数
        LambdaQueryWrapper<SsMeeting> queryWrapper = new LambdaQueryWrapper<>();
        // An incoming code that matches no row sends the request down the create branch, which
        // assigns a new code.
        queryWrapper.eq(SsMeeting::getMeetingCode, ssMeeting.getMeetingCode());
        SsMeeting meeting = getOne(queryWrapper);

        // On the update path, editing is refused while Redis reports START or SCHEDULE, and the
        // caller must also pass checkMeetingPermissions. Copying the row id makes saveOrUpdate
        // update this row instead of inserting a new one.
        if (ObjectUtils.isNotEmpty(meeting)) {
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                Integer meetingStatus = getMeetingStatus(jedis, meeting.getMeetingCode());
                if (meetingStatus.equals(MeetingStatusEnum.START.getCode()) || meetingStatus.equals(MeetingStatusEnum.SCHEDULE.getCode())) {
                    throw new CustomException(MessageUtils.message("start.meeting"));
                }
            }
            //修改
            if (!ssMeetingMemberService.checkMeetingPermissions(meeting.getMeetingCode())) {
                throw new CustomException(MessageUtils.message("no.permissions"));
            }
            ssMeeting.setId(meeting.getId());
        } else {
            //新建
            List<SsMeeting> meetingList = this.list();
            long count = meetingList.stream().filter(item ->
                    StringUtils.equals(item.getCreator(), SecurityUtils.getUsername())
                            && ssMeeting.getType().equals(item.getType())).count();
            Integer maxValue = ssMeeting.getType().equals(MeetingTypeEnum.SCHEDULE.getCode()) ? glsMeetingConfiguration.getMaxScheduleMeetingNumber() : glsMeetingConfiguration.getMaxInstantlyMeetingNumber();
            if (count >= maxValue) {
                throw new CustomException(MessageUtils.message("max.number.meeting.fail"));
            }
            //获取会议号
            String meetingCode = com.zenvilix.common.utils.StringUtils.createMeetingCode(meetingList.stream().map(SsMeeting::getMeetingCode).collect(Collectors.toList()));
            ssMeeting.setMeetingCode(meetingCode);
            ssMeeting.setCreator(SecurityUtils.getUsername());
            // The creator becomes a MASTER member with status NO and, if a LocalNumber exists for
            // them, its device number. This member row is saved before the meeting row, inside the
            // same transaction.
            LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(SecurityUtils.getUsername());
            SsMeetingMember ssMeetingMember = new SsMeetingMember();
            ssMeetingMember.setMemberNumber(SecurityUtils.getUsername());
            if (ObjectUtils.isNotEmpty(localNumber)) {
                ssMeetingMember.setDeviceId(localNumber.getDeviceNumber());
            }
            ssMeetingMember.setType(MeetingMemberTypeEnum.MASTER.getCode());
            ssMeetingMember.setStatus(MeetingMemberStatusEnum.NO.getCode());
            ssMeetingMember.setMeetingCode(meetingCode);
            ssMeetingMember.setUpdateTime(new Date());
            ssMeetingMemberService.save(ssMeetingMember);
        }
        //密码适配，如果没有密码就创建密码
        if (StringUtils.isBlank(ssMeeting.getMasterPassword()))
            ssMeeting.setMasterPassword(com.zenvilix.common.utils.StringUtils.createMeetingPassword());
        if (StringUtils.isBlank(ssMeeting.getGuestPassword()))
            ssMeeting.setGuestPassword(com.zenvilix.common.utils.StringUtils.createMeetingPassword());
        if (StringUtils.isNumeric(ssMeeting.getMasterPassword()) && StringUtils.isNumeric(ssMeeting.getGuestPassword())
                && ssMeeting.getMasterPassword().length() >= 6 && ssMeeting.getMasterPassword().length() <= 16
                && ssMeeting.getGuestPassword().length() >= 6 && ssMeeting.getGuestPassword().length() <= 16
                && !StringUtils.equals(ssMeeting.getMasterPassword(), ssMeeting.getGuestPassword())) {
            // saveOrUpdate inserts when the id is null, which is the create path, and otherwise
            // updates by the id copied above.
            ssMeeting.setUpdateTime(new Date());
            return saveOrUpdate(ssMeeting);
        } else {
            throw new CustomException(MessageUtils.message("meeting.password"));
        }
    }


    /**
     * Deletes only rows whose id is listed and whose creator is the current user. Rows with Redis
     * status START or SCHEDULE are silently skipped. Member rows go first, then the meeting rows,
     * and Redis keys are cleared only if the row removal reports success.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean deleteMeeting(List<Long> ids) {
        LambdaQueryWrapper<SsMeeting> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeeting::getCreator, SecurityUtils.getUsername());
        queryWrapper.in(SsMeeting::getId, ids);
        List<SsMeeting> meetingList = list(queryWrapper);
        if (CollectionUtils.isEmpty(meetingList))
            throw new CustomException(MessageUtils.message("no.exist.meeting"));
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            meetingList = meetingList.stream().filter(item -> {
                Integer meetingStatus = getMeetingStatus(jedis, item.getMeetingCode());
                return !meetingStatus.equals(MeetingStatusEnum.START.getCode()) && !meetingStatus.equals(MeetingStatusEnum.SCHEDULE.getCode());
            }).collect(Collectors.toList());
        }
        if (CollectionUtils.isEmpty(meetingList))
            throw new CustomException(MessageUtils.message("no.exist.meeting"));
        ssMeetingMemberService.deleteMeetingMember(meetingList.stream().map(SsMeeting::getMeetingCode).collect(Collectors.toList()));
        boolean remove = this.removeByIds(meetingList.stream().map(SsMeeting::getId).collect(Collectors.toList()));
        if (remove) {
            // Cleanup removes the MEETING key and every key matched by KEYS on the
            // MEETING_CHANNEL, MEETING_MUTE and MEETING_MEMBER prefixes followed by code and ":".
            // For member keys, that pattern matches one key per member number written by
            // joinMeetingToCache.
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                meetingList.forEach(item -> {
                    String meetingCode = item.getMeetingCode();
                    String key = RedisKeyEnum.MEETING.getKey() + meetingCode;
                    jedis.del(key);
                    key = RedisKeyEnum.MEETING_CHANNEL.getKey() + meetingCode + ":" + "*";
                    Set<String> keys = jedis.keys(key);
                    if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(keys)) {
                        // All matched keys are passed to a single multi-key DEL.
                        jedis.del(keys.toArray(new String[0]));
                    }

                    key = RedisKeyEnum.MEETING_MUTE.getKey() + meetingCode + ":" + "*";
                    keys = jedis.keys(key);
                    if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(keys)) {
                        jedis.del(keys.toArray(new String[0]));
                    }

                    key = RedisKeyEnum.MEETING_MEMBER.getKey() + meetingCode + ":" + "*";
                    keys = jedis.keys(key);
                    if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(keys)) {
                        jedis.del(keys.toArray(new String[0]));
                    }
                    // Only SCHEDULE-type meetings have their field dropped from the
                    // SCHEDULE_MEETING hash.
                    if (item.getType().equals(MeetingTypeEnum.SCHEDULE.getCode())) {
                        jedis.hdel(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meetingCode);
                    }
                });
            }
        }
        return remove;
    }


    /**
     * Starts a meeting after existence and permission checks, and the creator must have a
     * LocalNumber. INSTANTLY meetings are dialed immediately and, on success, recorded as START.
     * Every other type goes down the schedule path and is handed to Quartz. On the instant path,
     * any exception from dialing or the cache writes is logged and the method returns false.
     */
    @Override
    public boolean startMeeting(String meetingCode) {
        SsMeeting meeting = getMeeting(meetingCode);
        if (ObjectUtils.isEmpty(meeting)) {
            throw new CustomException(MessageUtils.message("no.exist.meeting"));
        }
        if (!ssMeetingMemberService.checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        // The device number is the creator's, not the caller's, so a permitted non-creator starts
        // the meeting on the creator's device.
        LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(meeting.getCreator());
        if (ObjectUtils.isEmpty(localNumber)) {
            throw new CustomException(MessageUtils.message("sip.user.not.exist"));
        }
        if (ObjectUtils.equals(meeting.getType(), MeetingTypeEnum.INSTANTLY.getCode())) {
            SipUser sipUser = iSipUserService.getSipUserByNumber(meeting.getCreator());
            // ObjectUtils.isEmpty is true for both a null array and a zero-length array, so either
            // case is refused here.
            if (ObjectUtils.isEmpty(sipUser) || ObjectUtils.isEmpty(sipUser.getSimpleBusiness()))
                throw new CustomException(MessageUtils.message("no.permissions"));
            String[] simpleBusiness = sipUser.getSimpleBusiness();
            if (!Arrays.asList(simpleBusiness).contains(SipUserBusinessEnum.SIMPLE_INSTANT_MEETING.getCode())) {
                throw new CustomException(MessageUtils.message("instant.meeting.autn"));
            }
            // The creator's member row is refreshed with the current device number before dialing,
            // and that same row is then cached by joinMeetingToCache.
            SsMeetingMember ssMeetingMember = ssMeetingMemberService.getSsMeetingMember(meeting.getMeetingCode(), meeting.getCreator());
            if (ObjectUtils.isEmpty(localNumber)) {
                ssMeetingMember.setDeviceId("");
            } else {
                ssMeetingMember.setDeviceId(localNumber.getDeviceNumber());
            }
            ssMeetingMemberService.updateById(ssMeetingMember);
            try {
                boolean startMeeting = AsteriskCmdTool.startMeeting(meetingCode, meeting.getCreator(), localNumber.getDeviceNumber());
                if (startMeeting) {
                    meeting.setStartTime(new Date());
                    this.updateById(meeting);
                    // After a successful dial, the start time becomes now and is saved. The START
                    // key is then written with its 60-second expiry, and the creator is cached as
                    // INVITING_IN.
                    this.startMeetingToCache(meeting);
                    if (ObjectUtils.isNotEmpty(ssMeetingMember))
                        joinMeetingToCache(meeting, ssMeetingMember);
                }
                return startMeeting;
            } catch (Exception e) {
                log.error("startMeeting error: {}", meetingCode, e);
            }
        } else {
            //预约
            Date startTime = meeting.getStartTime();
            // This is the same time-window rule as in editMeeting, applied to the stored start
            // time. A meeting whose saved time has passed must be edited, while still CREATE,
            // before it can be scheduled.
            if (ObjectUtils.isEmpty(startTime) || startTime.getTime() <= System.currentTimeMillis() ||
                    DateUtils.isOverNDays(startTime, 7)) {
                throw new CustomException(MessageUtils.message("schedule.meeting.date.fail"));
            }
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                Integer meetingStatus = getMeetingStatus(jedis, meeting.getMeetingCode());
                if (meetingStatus.equals(MeetingStatusEnum.START.getCode()) || meetingStatus.equals(MeetingStatusEnum.SCHEDULE.getCode())) {
                    throw new CustomException(MessageUtils.message("start.meeting"));
                }
            }
            // The result reflects whether Quartz accepted the job; the Redis SCHEDULE entries are
            // written only on success.
            return startScheduleJob(meeting);
        }
        return false;
    }

    /**
     * Dials the requested members into a meeting after validation, permission checks and the
     * instant-meeting creator check. Each member row returned by getMeetingMemberList gets its
     * device id refreshed and saved. Members already joined or holding a channel are skipped, and
     * the rest are dialed one at a time. A failure for one member is logged without stopping the
     * others, and the method returns true once validation has passed.
     */
    @Override
    public boolean joinMeeting(JoinMeetingVo joinMeetingVo) {
        String meetingCode = joinMeetingVo.getMeetingCode();
        List<String> memberNumbers = joinMeetingVo.getMemberNumbers();
        if (ObjectUtils.isEmpty(joinMeetingVo) || StringUtils.isBlank(joinMeetingVo.getMeetingCode()) ||
                CollectionUtils.isEmpty(memberNumbers)) {
            throw new CustomException(MessageUtils.message("meeting.select.member.fail"));
        }
        SsMeeting meeting = getMeeting(meetingCode);
        if (ObjectUtils.isEmpty(meeting)) {
            throw new CustomException(MessageUtils.message("no.exist.meeting"));
        }
        if (!ssMeetingMemberService.checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        //判断会议是否为简易会议，如果是就判断创建者是否有权限，如果没权限就不允许参会
        if (ObjectUtils.equals(meeting.getType(), MeetingTypeEnum.INSTANTLY.getCode())) {
            SipUser sipUser = iSipUserService.getSipUserByNumber(meeting.getCreator());
            if (ObjectUtils.isEmpty(sipUser) || ObjectUtils.isEmpty(sipUser.getSimpleBusiness())) {
                throw new CustomException(MessageUtils.message("no.permissions"));
            }
            String[] simpleBusiness = sipUser.getSimpleBusiness();
            if (!Arrays.asList(simpleBusiness).contains(SipUserBusinessEnum.SIMPLE_INSTANT_MEETING.getCode())) {
                throw new CustomException(MessageUtils.message("instant.meeting.autn"));
            }
        }
        // An empty result means none of the requested numbers has a member row for this meeting,
        // and the request is rejected.
        List<SsMeetingMember> meetingMemberList = ssMeetingMemberService.getMeetingMemberList(meetingCode, memberNumbers);
        if (CollectionUtils.isEmpty(meetingMemberList)) {
            throw new CustomException(MessageUtils.message("meeting.select.member.fail"));
        }
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            meetingMemberList = meetingMemberList.stream().filter(item -> {
                // A member without a LocalNumber is stored with an empty device id. The row is
                // saved even if the member is filtered out below.
                LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(item.getMemberNumber());
                if (ObjectUtils.isEmpty(localNumber)) {
                    item.setDeviceId("");
                }else {
                    item.setDeviceId(localNumber.getDeviceNumber());
                }
                ssMeetingMemberService.updateById(item);
                Integer memberStatus = ssMeetingMemberService.getMemberStatus(jedis, meetingCode, item.getMemberNumber());
                String memberChannel = ssMeetingMemberService.getMemberChannel(jedis, meetingCode, item.getMemberNumber());
                // A member is kept only when its status is not JOIN and its channel is blank.
                // Example: INVITING_IN with no channel is dialed again, JOIN is skipped, and any
                // stored channel is skipped.
                return !ObjectUtils.equals(memberStatus, MeetingMemberStatusEnum.JOIN.getCode()) && !StringUtils.isNotBlank(memberChannel);
            }).collect(Collectors.toList());
        }

        if (!CollectionUtils.isEmpty(meetingMemberList)) {
            for (SsMeetingMember ssMeetingMember : meetingMemberList) {
                try {
                    // The final argument marks MASTER members so AsteriskCmdTool receives their
                    // role.
                    boolean joinMeeting = AsteriskCmdTool.joinMeeting(meetingCode, ssMeetingMember.getMemberNumber(), ssMeetingMember.getDeviceId(), ObjectUtils.equals(ssMeetingMember.getType(), MeetingMemberTypeEnum.MASTER.getCode()));
                    if (joinMeeting) {
                        // On a successful dial, the member key is set to INVITING_IN with a
                        // 60-second expiry.
                        joinMeetingToCache(meeting, ssMeetingMember);
                    }
                } catch (Exception e) {
                    log.info("joinMeeting error: {}", e.getMessage());
                }
            }
        }
        return true;
    }


    /**
     * Ends a meeting only when its Redis status is START, so CREATE and pending SCHEDULE meetings
     * are rejected before the permission check runs. It ends the conference, hangs up every
     * channel stored under MEETING_CHANNEL and MEETING_DIAL_CHANNEL, then deletes the member keys
     * and the MEETING key. An exception part-way returns false and leaves the keys not yet deleted
     * in place.
     */
    @Override
    public boolean endMeeting(String meetingCode) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            Integer meetingStatus = getMeetingStatus(jedis, meetingCode);
            if (!meetingStatus.equals(MeetingStatusEnum.START.getCode())) {
                throw new CustomException(MessageUtils.message("no.start.meeting"));
            }
            if (!ssMeetingMemberService.checkMeetingPermissions(meetingCode)) {
                throw new CustomException(MessageUtils.message("no.permissions"));
            }
            try {
                AsteriskCmdTool.endMeeting(meetingCode);
                String key = RedisKeyEnum.MEETING_CHANNEL.getKey() + meetingCode + ":" + "*";
                Set<String> keys = jedis.keys(key);
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(keys)) {
                    for (String meetingChannelKey : keys) {
                        String meetingChannelValue = jedis.get(meetingChannelKey);
                        if (StringUtils.isNotBlank(meetingChannelValue)) {
                            boolean hangup = AsteriskCmdTool.hangup(meetingChannelValue);
                            // Only channel keys whose hangup reports success are deleted; a failed
                            // hangup leaves its key in Redis.
                            if (hangup) {
                                jedis.del(meetingChannelKey);
                            }
                        }
                    }
                }

                key = RedisKeyEnum.MEETING_DIAL_CHANNEL.getKey() + meetingCode + ":" + "*";
                keys = jedis.keys(key);
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(keys)) {
                    for (String meetingChannelKey : keys) {
                        String meetingChannelValue = jedis.get(meetingChannelKey);
                        if (StringUtils.isNotBlank(meetingChannelValue)) {
                            boolean hangup = AsteriskCmdTool.hangup(meetingChannelValue);
                            if (hangup) {
                                jedis.del(meetingChannelKey);
                            }
                        }
                    }
                }

                key = RedisKeyEnum.MEETING_MEMBER.getKey() + meetingCode + ":" + "*";
                keys = jedis.keys(key);
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(keys)) {
                    jedis.del(keys.toArray(new String[0]));
                }

                // Deleting the MEETING key makes getMeetingStatus report CREATE for this code
                // again.
                key = RedisKeyEnum.MEETING.getKey() + meetingCode;
                jedis.del(key);

                return true;
            } catch (Exception e) {
                log.error("endMeeting error: {}", meetingCode, e);
                return false;
            }
        }
    }


    /**
     * 会议开始是更新会议到Redis
     *
     * @param meeting
     */
    private void startMeetingToCache(SsMeeting meeting) {
        // Writes START with a 60-second expiry (2 * 30). If the key is not rewritten within that
        // time, getMeetingStatus falls back to CREATE.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            String key = RedisKeyEnum.MEETING.getKey() + meeting.getMeetingCode();
            //往缓存设置该会议 60秒后自动过期
            jedis.set(key, String.valueOf(MeetingStatusEnum.START.getCode()));
            jedis.expire(key, 2 * 30);
        }
    }


    /**
     * 定时任务：会议预约 时 开始，缓存会议
     *
     * @param meeting
     */
    private void startScheduleMeetingToCache(SsMeeting meeting) {
        // Writes SCHEDULE with no expiry, and records the start time in milliseconds as a field of
        // the SCHEDULE_MEETING hash keyed by meeting code. That hash is what autoScheduleMeeting
        // replays at startup.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            String key = RedisKeyEnum.MEETING.getKey() + meeting.getMeetingCode();
            //往缓存设置该会议
            jedis.set(key, String.valueOf(MeetingStatusEnum.SCHEDULE.getCode()));
            jedis.hset(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meeting.getMeetingCode(), String.valueOf(meeting.getStartTime().getTime()));
        }
    }

    /**
     * 定时任务：会议预约 停止，取消定时任务
     *
     * @param meeting
     */
    private void stopScheduleMeetingToCache(SsMeeting meeting) {
        // Removes both the status key and the hash field, so the meeting reads as CREATE and is
        // not rescheduled at startup.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            String key = RedisKeyEnum.MEETING.getKey() + meeting.getMeetingCode();
            //从缓存删除该会议
            jedis.del(key);
            jedis.hdel(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meeting.getMeetingCode());
        }
    }

    /**
     * 参会成员加入进Redis
     *
     * @param meeting
     * @param ssMeetingMember
     */
    private void joinMeetingToCache(SsMeeting meeting, SsMeetingMember ssMeetingMember) {
        // Member keys use the MEETING_MEMBER prefix, the meeting code, ":" and the member number,
        // matching the patterns deleted in endMeeting and deleteMeeting.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            String number = ssMeetingMember.getMemberNumber();
            String key = RedisKeyEnum.MEETING_MEMBER.getKey() + meeting.getMeetingCode() + ":" + number;
            //往缓存设置该成员状态 60秒后自动过期
            jedis.set(key, String.valueOf(MeetingMemberStatusEnum.INVITING_IN.getCode()));
            jedis.expire(key, 2 * 30);
        }
    }


    /**
     * 获取会议状态
     */
    @Override
    public Integer getMeetingStatus(Jedis jedis, String meetingCode) {
        String key = RedisKeyEnum.MEETING.getKey() + meetingCode;
        String value = jedis.get(key);
        //该会议没开始
        if (StringUtils.isEmpty(value))
            return MeetingStatusEnum.CREATE.getCode();
        else {
            return Integer.parseInt(value);
        }
    }


    /**
     * 获取会议在缓存内的到期时间
     *
     * @param meetingCode
     * @return
     */
    public long getMeetingStatusTTL(Jedis jedis, String meetingCode) {
        String key = RedisKeyEnum.MEETING.getKey() + meetingCode;
        if (jedis.exists(key)) {
            return jedis.ttl(key);  //获取剩余有效期,单位:秒
        }
        return 0L;
    }


    /**
     * 预约事件定时任务开始
     *
     * @param meeting
     */
    private boolean startScheduleJob(SsMeeting meeting) {
        // Job and trigger share the name "meeting_job_" plus code and the group
        // "meeting_job_group_" plus code. Any existing job under that key is deleted first, so
        // rescheduling replaces rather than duplicates it. The trigger has no repeat schedule and
        // fires once at the start time. Redis is updated only after scheduleJob succeeds, and a
        // SchedulerException returns false without touching Redis.
        try {
            String key = "meeting_job_" + meeting.getMeetingCode();
            String KEY_GROUP = "meeting_job_group_" + meeting.getMeetingCode();
            //任务存在就删除
            JobKey jobKey = new JobKey(key, KEY_GROUP);
            if (scheduler.checkExists(jobKey))
                scheduler.deleteJob(jobKey);
            //创建定时任务,并指定任务的实现类
            JobDetail job = JobBuilder.newJob(MeetingJob.class).withIdentity(key, KEY_GROUP).build();
            //创建定时任务的触发器，在会议开始时间触发一次
            Trigger trigger = TriggerBuilder.newTrigger().withIdentity(key, KEY_GROUP).startAt(meeting.getStartTime()).build();
            // MeetingJob receives the code through the JobDataMap. The entry is added before
            // scheduleJob, so it is stored with the job.
            job.getJobDataMap().put("meetingCode", meeting.getMeetingCode());
            //运行定时任务
            scheduler.start();
            //把job和trigger注册到scheduler中，并执行
            scheduler.scheduleJob(job, trigger);
            startScheduleMeetingToCache(meeting);
            return true;
        } catch (SchedulerException e) {
            return false;
        }
    }

    /**
     * 预约事件定时任务停止
     *
     * @param meeting
     */
    private boolean stopScheduleJob(SsMeeting meeting) {
        // Uses the same job identity as startScheduleJob. It returns true whether or not a job
        // existed, and always clears the Redis entries unless Quartz throws.
        try {
            String key = "meeting_job_" + meeting.getMeetingCode();
            String KEY_GROUP = "meeting_job_group_" + meeting.getMeetingCode();
            //任务存在就删除
            JobKey jobKey = new JobKey(key, KEY_GROUP);
            if (scheduler.checkExists(jobKey))
                scheduler.deleteJob(jobKey);
            stopScheduleMeetingToCache(meeting);
            return true;
        } catch (SchedulerException e) {
            return false;
        }
    }


    /**
     * No status is checked here. For any meeting it clears the MEETING key and the hash field,
     * which also removes a START status.
     */
    @Override
    public boolean stopMeeting(String meetingCode) {
        SsMeeting meeting = getMeeting(meetingCode);
        if (ObjectUtils.isEmpty(meeting))
            throw new CustomException(MessageUtils.message("no.exist.meeting"));
        if (!ssMeetingMemberService.checkMeetingPermissions(meetingCode))
            throw new CustomException(MessageUtils.message("no.permissions"));
        return stopScheduleJob(meeting);
    }


    /**
     * 自动调用一次
     * 启动时遍历预约会议，重设会议定时任务
     */
    @PostConstruct
    private void autoScheduleMeeting() {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            Set<String> hkeys = jedis.hkeys(RedisKeyEnum.SCHEDULE_MEETING.getKey());
            if (CollectionUtils.isEmpty(hkeys))
                return;
            for (String meetingCode : hkeys) {
                String startTime = jedis.hget(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meetingCode);
                if (StringUtils.isBlank(startTime) || Long.parseLong(startTime) <= System.currentTimeMillis()) {
                    jedis.hdel(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meetingCode);
                    continue;
                }
                SsMeeting meeting = getMeeting(meetingCode);
                //判断会议存不存在
                if (ObjectUtils.isEmpty(meeting)) {
                    jedis.hdel(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meetingCode);
                    continue;
                }
                //会议如果存在，日期对不上就取消
                Date date = new Date(Long.parseLong(startTime));
                // Date.equals compares millisecond values. Example: if the row was edited to a new
                // start time, the stored value no longer matches and the stale entry is removed
                // instead of rescheduled.
                if (!meeting.getStartTime().equals(date)) {
                    jedis.hdel(RedisKeyEnum.SCHEDULE_MEETING.getKey(), meetingCode);
                    continue;
                }
                startScheduleJob(meeting);
            }
        }
    }

    /**
     * 通过用户号码，强制删除该号码创建所有会议
     *
     * @param numbers
     */
    @Override
    public boolean removeMeeting(List<String> numbers) {
        if (CollectionUtils.isEmpty(numbers))
            return true;
        LambdaQueryWrapper<SsMeeting> meetingQueryWrapper = new LambdaQueryWrapper<>();
        meetingQueryWrapper.in(SsMeeting::getCreator, numbers);
        List<SsMeeting> meetingList = this.list(meetingQueryWrapper);
        if (!CollectionUtils.isEmpty(meetingList)) {
            // The same wrapper drives both the list and the delete, so the same creator filter
            // selects the rows listed and the rows removed.
            this.remove(meetingQueryWrapper);
            ssMeetingMemberService.deleteMeetingMember(meetingList.stream().map(SsMeeting::getMeetingCode).collect(Collectors.toList()));
            ssMeetingMemberService.deleteMeetingMemberByNumber(numbers);
        }
        return true;
    }
}
