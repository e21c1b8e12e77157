/*
 * Manages the rows that tie phone numbers to a meeting, and overlays their live state from Redis
 * database 1, where per-member keys hold join status, channel and a short-lived mute flag. Reads
 * load rows through MyBatis-Plus and then set status and mute values from Redis on the returned
 * objects. Writes such as add, edit, role changes, delete, mute and kick first pass
 * checkMeetingPermissions, which admits the meeting creator or a MASTER member whose number equals
 * the logged-in username. Mute, unmute and kick also need the member to be joined with a stored
 * channel, then pass that channel to AsteriskCmdTool. Redis keys follow the pattern key prefix +
 * meeting code + ":" + member number.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.MeetingMemberStatusEnum;
import com.zenvilix.common.enums.MeetingMemberTypeEnum;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.domain.vo.DeleteMeetingMemberVo;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.entity.SsMeeting;
import com.zenvilix.system.entity.SsMeetingMember;
import com.zenvilix.system.mapper.SsMeetingMemberMapper;
import com.zenvilix.system.service.ILocalNumberService;
import com.zenvilix.system.service.SsMeetingMemberService;
import com.zenvilix.system.service.SsMeetingService;
import com.zenvilix.system.tool.AsteriskCmdTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered as a Spring bean; the inherited ServiceImpl methods (getById, getOne, list,
 * saveBatch, update, remove, lambdaQuery) work on the member table through SsMeetingMemberMapper.
 */
@Service
public class SsMeetingMemberServiceImpl extends ServiceImpl<SsMeetingMemberMapper, SsMeetingMember> implements SsMeetingMemberService {


    /**
     * Supplies the meeting row, used for its creator and its maximum member count.
     */
    private final SsMeetingService ssMeetingService;

    /**
     * Maps a member number to a LocalNumber whose device number is copied into deviceId;
     * transferPermissionsToMaster rejects a number with no entry.
     */
    private final ILocalNumberService iLocalNumberService;

    /**
     * Every use borrows a connection in try-with-resources and calls select(1) first, because all
     * member keys are read from database 1 and select only affects that borrowed connection.
     */
    private final JedisPool jedisPool;

    private final SsMeetingMemberMapper ssMeetingMemberMapper;

    @Autowired
    @Lazy
    public SsMeetingMemberServiceImpl(SsMeetingService ssMeetingService, ILocalNumberService iLocalNumberService, JedisPool jedisPool, SsMeetingMemberMapper ssMeetingMemberMapper) {
        this.ssMeetingService = ssMeetingService;
        this.iLocalNumberService = iLocalNumberService;
        this.jedisPool = jedisPool;
        this.ssMeetingMemberMapper = ssMeetingMemberMapper;
    }

    /**
     * Returns null when no row has this id; otherwise status and mute are taken from Redis and set
     * on the returned object only, not written back to the table.
     */
    @Override
    public SsMeetingMember getSsMeetingMember(Long id) {
        SsMeetingMember meetingMember = this.getById(id);
        if (ObjectUtils.isNotEmpty(meetingMember)) {
            try (Jedis jedis = jedisPool.getResource()) {
                // Database 1 must be selected before the key reads below, or the lookups would run
                // against the pool's default database.
                jedis.select(1);
                // 获取成员状态
                Integer memberStatus = getMemberStatus(jedis, meetingMember.getMeetingCode(), meetingMember.getMemberNumber());
                meetingMember.setStatus(memberStatus);
                // 获取成员静音状态
                Integer muteStatus = getMuteStatus(jedis, meetingMember.getMeetingCode(), meetingMember.getMemberNumber());
                meetingMember.setMuteStatus(muteStatus);
            }
        }
        return meetingMember;
    }

    @Override
    public List<String> getMeetingCodeListToMaster(String number) {
        return ssMeetingMemberMapper.getMeetingCodeListToMaster(number);
    }

    /**
     * MyBatis-Plus getOne throws when more than one row matches and returns null when none does;
     * unlike the id lookup, status and mute are not overlaid here.
     */
    @Override
    public SsMeetingMember getSsMeetingMember(String meetingCode, String number) {
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode);
        queryWrapper.eq(SsMeetingMember::getMemberNumber, number);
        return this.getOne(queryWrapper);
    }

    /**
     * Returns an empty list for a missing meeting code or a caller without permission, rather than
     * throwing. The optional status filter is resolved in Redis first, then the number and alias
     * filters are applied in SQL, and finally every row gets its status and mute values from
     * Redis.
     */
    @Override
    public List<SsMeetingMember> getMeetingMemberList(SsMeetingMember ssMeetingMember) {
        if (ObjectUtils.isEmpty(ssMeetingMember) || StringUtils.isEmpty(ssMeetingMember.getMeetingCode())) {
            return Collections.emptyList();
        }
        if (!checkMeetingPermissions(ssMeetingMember.getMeetingCode())) {
            return Collections.emptyList();
        }
        // 通过状态筛选
        List<String> meetingCodeList = new ArrayList<>();
        // Only JOIN and LEAVE filter anything; any other status value leaves the list empty, and
        // all members of the meeting are returned.
        if (ObjectUtils.isNotEmpty(ssMeetingMember.getStatus())) {
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                // Keys for this meeting share this prefix, so stripping it leaves the member
                // number: "<prefix>M1:1001" becomes "1001".
                String keyPrefix = RedisKeyEnum.MEETING_MEMBER.getKey() + ssMeetingMember.getMeetingCode() + ":";
                String key = keyPrefix + "*";
                Set<String> keys = jedis.keys(key);
                // 通过状态筛选会议成员
                if (ssMeetingMember.getStatus().equals(MeetingMemberStatusEnum.JOIN.getCode())) {
                    // Returning early matters, because an empty list below would skip the IN
                    // clause and return every member instead of none.
                    if (CollectionUtils.isEmpty(keys)) {
                        return Collections.emptyList();
                    }
                    for (String meetingMemberKey : keys) {
                        String value = jedis.get(meetingMemberKey);
                        // A member counts as joined only when its key value parses to the JOIN
                        // code; Integer.parseInt throws on a non-numeric value.
                        if (StringUtils.isNotEmpty(value) && ssMeetingMember.getStatus().equals(Integer.parseInt(value))) {
                            meetingCodeList.add(meetingMemberKey.replace(keyPrefix, ""));
                        }
                    }
                    if (CollectionUtils.isEmpty(meetingCodeList)) {
                        return Collections.emptyList();
                    }
                } else if (ssMeetingMember.getStatus().equals(MeetingMemberStatusEnum.LEAVE.getCode())) {
                    // For LEAVE, every number that has a status key is excluded below with NOT IN,
                    // whatever its value; members with no key count as left, the same default
                    // getMemberStatus uses. With no keys, nothing is excluded.
                    if (CollectionUtils.isNotEmpty(keys)) {
                        meetingCodeList.addAll(keys.stream().map(item -> item.replace(keyPrefix, "")).collect(Collectors.toList()));
                    }
                }
            }
        }
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, ssMeetingMember.getMeetingCode());
        if (StringUtils.isNotBlank(ssMeetingMember.getMemberNumber())) {
            queryWrapper.eq(SsMeetingMember::getMemberNumber, ssMeetingMember.getMemberNumber());
        }
        if (StringUtils.isNotBlank(ssMeetingMember.getMemberAlias())) {
            queryWrapper.eq(SsMeetingMember::getMemberAlias, ssMeetingMember.getMemberAlias());
        }
        // 通过状态筛选会议成员
        if (CollectionUtils.isNotEmpty(meetingCodeList)) {
            if (ssMeetingMember.getStatus().equals(MeetingMemberStatusEnum.JOIN.getCode())) {
                queryWrapper.in(SsMeetingMember::getMemberNumber, meetingCodeList);
            } else if (ssMeetingMember.getStatus().equals(MeetingMemberStatusEnum.LEAVE.getCode())) {
                queryWrapper.notIn(SsMeetingMember::getMemberNumber, meetingCodeList);
            }
        }
        List<SsMeetingMember> memberList = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(memberList)) {
            return Collections.emptyList();
        }
        // A second connection is borrowed because the first one closed with its try block; status
        // and mute are set for each returned row.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            memberList.forEach(item -> {
                // 获取成员状态
                Integer memberStatus = getMemberStatus(jedis, item.getMeetingCode(), item.getMemberNumber());
                item.setStatus(memberStatus);
                // 获取成员静音状态
                Integer muteStatus = getMuteStatus(jedis, item.getMeetingCode(), item.getMemberNumber());
                item.setMuteStatus(muteStatus);
            });
        }
        return memberList;
    }

    @Override
    public List<SsMeetingMember> getMeetingMemberListByMeetingCode(String meetingCode) {
        // An empty result is replaced by the immutable Collections.emptyList, so callers must not
        // add to it.
        List<SsMeetingMember> memberList = this.lambdaQuery().eq(SsMeetingMember::getMeetingCode, meetingCode).list();
        if (CollectionUtils.isEmpty(memberList)) {
            return Collections.emptyList();
        }
        return memberList;
    }

    @Override
    public List<SsMeetingMember> getMeetingMemberList(String meetingCode, List<String> numbers) {
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode);
        queryWrapper.in(SsMeetingMember::getMemberNumber, numbers);
        return this.list(queryWrapper);
    }

    /**
     * Drops entries without a meeting code or number and throws if none remain. It then checks
     * permission on the first entry's meeting, fills in type, status and deviceId, removes numbers
     * already in the meeting and enforces the meeting's member limit before a batch insert.
     */
    @Override
    public boolean saveMeetingMember(List<SsMeetingMember> meetingMemberList) {
        meetingMemberList = meetingMemberList.stream().filter(item -> StringUtils.isNotBlank(item.getMeetingCode()) && StringUtils.isNotBlank(item.getMemberNumber())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(meetingMemberList)) {
            throw new CustomException(MessageUtils.message("meeting.param.fail"));
        }
        // The first valid entry decides the meeting; the assignment further down copies this code
        // onto every entry, so entries naming other meetings are saved under this one.
        String meetingCode = meetingMemberList.get(0).getMeetingCode();
        if (!checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        meetingMemberList.forEach(item -> {
            LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(item.getMemberNumber());
            // The entry whose number equals the logged-in username becomes MASTER and all others
            // become GUEST; every new row starts with status NO.
            if (StringUtils.equals(item.getMemberNumber(), SecurityUtils.getUsername())) {
                item.setType(MeetingMemberTypeEnum.MASTER.getCode());
            } else {
                item.setType(MeetingMemberTypeEnum.GUEST.getCode());
            }
            item.setStatus(MeetingMemberStatusEnum.NO.getCode());
            if (ObjectUtils.isNotEmpty(localNumber)) {
                item.setDeviceId(localNumber.getDeviceNumber());
            }
            item.setMeetingCode(meetingCode);
            item.setUpdateTime(new Date());
        });
        // 检查是否存在重复会议成员号码
        List<SsMeetingMember> memberList = this.lambdaQuery().eq(SsMeetingMember::getMeetingCode, meetingCode).list();
        if (CollectionUtils.isNotEmpty(memberList)) {
            List<String> memberNumberList = memberList.stream().map(SsMeetingMember::getMemberNumber).collect(Collectors.toList());
            meetingMemberList = meetingMemberList.stream().filter(item -> !memberNumberList.contains(item.getMemberNumber())).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(meetingMemberList)) {
                throw new CustomException(MessageUtils.message("meeting.member.exist"));
            }
        }
        // 检查是否超过最大与会成员
        int currentNumber = meetingMemberList.size();
        List<SsMeetingMember> ssMeetingMemberList = this.getMeetingMemberListByMeetingCode(meetingCode);
        if (CollectionUtils.isNotEmpty(ssMeetingMemberList)) {
            currentNumber += ssMeetingMemberList.size();
        }
        SsMeeting meeting = ssMeetingService.getMeeting(meetingCode);
        if (ObjectUtils.isEmpty(meeting)) {
            throw new CustomException(MessageUtils.message("no.exist.meeting"));
        }
        // The limit is exclusive: with a maximum of 5, a total of 5 throws, so the meeting can
        // hold at most 4 members.
        if (currentNumber >= meeting.getMaxMeetingMemberNumber()) {
            throw new CustomException(MessageUtils.message("max.meeting"));
        }

        return this.saveBatch(meetingMemberList);
    }

    /**
     * Returns false for a missing id or unknown row and throws when the caller lacks permission.
     * Only alias, deviceId and update time change; deviceId is looked up with the number from the
     * request, while the stored number stays as it was.
     */
    @Override
    public boolean editMeetingMember(SsMeetingMember ssMeetingMember) {
        if (ObjectUtils.isEmpty(ssMeetingMember) || ObjectUtils.isEmpty(ssMeetingMember.getId())) {
            return false;
        }
        SsMeetingMember meetingMember = this.getById(ssMeetingMember.getId());
        if (ObjectUtils.isEmpty(meetingMember)) {
            return false;
        }
        String meetingCode = meetingMember.getMeetingCode();
        if (!checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(ssMeetingMember.getMemberNumber());
        if (ObjectUtils.isEmpty(localNumber)) {
            // A number that is not in the local-number table clears deviceId to an empty string.
            meetingMember.setDeviceId("");
        } else {
            meetingMember.setDeviceId(localNumber.getDeviceNumber());
        }
        meetingMember.setMemberAlias(ssMeetingMember.getMemberAlias());
        meetingMember.setUpdateTime(new Date());
        return this.updateById(meetingMember);
    }

    /**
     * Returns false when the meeting does not exist, so callers that pass this check can rely on
     * getMeeting returning a row.
     */
    @Override
    public boolean checkMeetingPermissions(String meetingCode) {
        SsMeeting meeting = ssMeetingService.getMeeting(meetingCode);
        if (ObjectUtils.isEmpty(meeting)) {
            return false;
        }
        // 是否是管理员
        String username = SecurityUtils.getUsername();
        // The creator passes without a member row; anyone else needs a MASTER row in this meeting
        // whose number equals their username.
        if (!StringUtils.equals(meeting.getCreator(), username)) {
            LambdaQueryChainWrapper<SsMeetingMember> wrapper = this.lambdaQuery()
                    .eq(SsMeetingMember::getMeetingCode, meetingCode)
                    .eq(SsMeetingMember::getMemberNumber, username)
                    .eq(SsMeetingMember::getType, MeetingMemberTypeEnum.MASTER.getCode());
            List<SsMeetingMember> memberList = wrapper.list();
            if (CollectionUtils.isEmpty(memberList)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both updates run in one transaction, so an exception in the second reverts the demotion done
     * by the first.
     */
    @Transactional(rollbackFor = Exception.class) // 开启事务
    @Override
    public boolean transferPermissionsToMaster(String meetingCode, String memberNumber) {
        // 检查参数
        if (StringUtils.isAnyBlank(meetingCode, memberNumber)) {
            throw new CustomException(MessageUtils.message("meeting.param.fail"));
        }
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode).eq(SsMeetingMember::getMemberNumber, memberNumber);
        // Throws unless exactly one member row matches; getOne also throws if several do.
        SsMeetingMember ssMeetingMember = this.getOne(queryWrapper);
        if (ObjectUtils.isEmpty(ssMeetingMember)) {
            throw new CustomException(MessageUtils.message("meeting.select.member.fail"));
        }
        if (!checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        // 是否是本地号码
        LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(memberNumber);
        if (ObjectUtils.isEmpty(localNumber)) {
            throw new CustomException(MessageUtils.message("trunk.number.permissions"));
        }
        // 将所有与会成员权限调整为游客
        SsMeeting meeting = ssMeetingService.getMeeting(meetingCode);
        LambdaUpdateWrapper<SsMeetingMember> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapper.set(SsMeetingMember::getType, MeetingMemberTypeEnum.GUEST.getCode());
        // Every member except the creator becomes GUEST, including any earlier MASTER.
        lambdaUpdateWrapper.ne(SsMeetingMember::getMemberNumber, meeting.getCreator());
        lambdaUpdateWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode);
        this.update(lambdaUpdateWrapper);
        // 将创建者和转让者权限调整为主控
        Set<String> memberNumbers = new HashSet<>();
        memberNumbers.add(meeting.getCreator());
        memberNumbers.add(ssMeetingMember.getMemberNumber());
        lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapper.set(SsMeetingMember::getType, MeetingMemberTypeEnum.MASTER.getCode());
        lambdaUpdateWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode);
        lambdaUpdateWrapper.in(SsMeetingMember::getMemberNumber, memberNumbers);
        // The result is that of the promoting update only.
        return this.update(lambdaUpdateWrapper);
    }

    /**
     * Demotes one member to GUEST after checking the member row, the meeting and the caller's
     * permission; demoting the creator throws no.permissions.
     */
    @Override
    public boolean removeMasterPermissions(String meetingCode, String memberNumber) {
        // 检查参数
        if (StringUtils.isAnyBlank(meetingCode, memberNumber)) {
            throw new CustomException(MessageUtils.message("meeting.param.fail"));
        }
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode).eq(SsMeetingMember::getMemberNumber, memberNumber);
        SsMeetingMember ssMeetingMember = this.getOne(queryWrapper);
        if (ObjectUtils.isEmpty(ssMeetingMember)) {
            throw new CustomException(MessageUtils.message("meeting.select.member.fail"));
        }
        SsMeeting meeting = ssMeetingService.getMeeting(meetingCode);
        if (ObjectUtils.isEmpty(meeting)) {
            throw new CustomException(MessageUtils.message("no.exist.meeting"));
        }
        if (!checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        // 创建者权限不可变更
        if (StringUtils.equals(meeting.getCreator(), memberNumber)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        // 将该成员权限调整为游客
        LambdaUpdateWrapper<SsMeetingMember> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapper.set(SsMeetingMember::getType, MeetingMemberTypeEnum.GUEST.getCode());
        lambdaUpdateWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode);
        lambdaUpdateWrapper.eq(SsMeetingMember::getMemberNumber, memberNumber);
        // The creator exclusion is also part of the WHERE clause, so the update can never match
        // the creator's row.
        lambdaUpdateWrapper.ne(SsMeetingMember::getMemberNumber, meeting.getCreator());
        return this.update(lambdaUpdateWrapper);
    }

    /**
     * Throws for a missing meeting code, an empty number list or no permission, and returns false
     * when nothing is deletable. Only members that are neither joined nor holding a channel in
     * Redis are removed.
     */
    @Override
    public boolean deleteMeetingMember(DeleteMeetingMemberVo vo) {
        if (ObjectUtils.isEmpty(vo)) {
            throw new CustomException(MessageUtils.message("meeting.param.fail"));
        }
        String meetingCode = vo.getMeetingCode();
        List<String> memberNumbers = vo.getMemberNumbers();
        if (StringUtils.isBlank(meetingCode) || CollectionUtils.isEmpty(memberNumbers)) {
            throw new CustomException(MessageUtils.message("meeting.param.fail"));
        }
        if (!checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        // Not null here, because a missing meeting already failed the permission check.
        SsMeeting meeting = ssMeetingService.getMeeting(meetingCode);
        // 检查创建者权限 创建者不可删除
        if (memberNumbers.contains(meeting.getCreator())) {
            // The creator's number is removed from the caller's own list object; if it was the
            // only number, the call returns false.
            memberNumbers.remove(meeting.getCreator());
            if (CollectionUtils.isEmpty(memberNumbers)) {
                return false;
            }
        }
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode);
        queryWrapper.in(SsMeetingMember::getMemberNumber, memberNumbers);
        List<SsMeetingMember> ssMeetingMemberList = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(ssMeetingMemberList)) {
            return false;
        }
        // 未在会议中的成员可删除
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            ssMeetingMemberList = ssMeetingMemberList.stream().filter(item -> {
                String memberNumber = item.getMemberNumber();
                item.getDeviceId();
                Integer memberStatus = getMemberStatus(jedis, meetingCode, memberNumber);
                String memberChannel = getMemberChannel(jedis, meetingCode, memberNumber);
                return !ObjectUtils.equals(memberStatus, MeetingMemberStatusEnum.JOIN.getCode()) && !StringUtils.isNotBlank(memberChannel);
            }).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(ssMeetingMemberList)) {
                return false;
            }
        }
        // Deletes by primary key only the rows that passed the Redis filter.
        return this.removeByIds(ssMeetingMemberList.stream().map(SsMeetingMember::getId).collect(Collectors.toList()));
    }

    /**
     * Removes every member row of the listed meetings in one delete, without consulting Redis.
     */
    @Override
    public boolean deleteMeetingMember(List<String> meetingCodes) {
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SsMeetingMember::getMeetingCode, meetingCodes);
        return this.remove(queryWrapper);
    }

    /**
     * Removes rows with these numbers in every meeting, not just one.
     */
    @Override
    public boolean deleteMeetingMemberByNumber(List<String> numbers) {
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SsMeetingMember::getMemberNumber, numbers);
        return this.remove(queryWrapper);
    }

    @Override
    public boolean mute(String meetingCode, String memberNumber) {
        return muteOrUnMute(meetingCode, memberNumber, true);
    }

    @Override
    public boolean unMute(String meetingCode, String memberNumber) {
        return muteOrUnMute(meetingCode, memberNumber, false);
    }

    /**
     * Checks the parameters and the member row, refreshes and saves deviceId, checks permission,
     * requires the member to be joined with a channel, then sends the command. A successful mute
     * is recorded in Redis for 60 seconds, and a successful unmute deletes that record.
     */
    private boolean muteOrUnMute(String meetingCode, String memberNumber, boolean isMute) {
        if (StringUtils.isAnyBlank(meetingCode, memberNumber)) {
            throw new CustomException(MessageUtils.message("meeting.param.fail"));
        }
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode).eq(SsMeetingMember::getMemberNumber, memberNumber);
        SsMeetingMember ssMeetingMember = this.getOne(queryWrapper);
        if (ObjectUtils.isEmpty(ssMeetingMember)) {
            throw new CustomException(MessageUtils.message("meeting.select.member.fail"));
        }
        // Sets deviceId from the local-number table, or clears it when the number is not local,
        // and saves the row.
        LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(memberNumber);
        if (ObjectUtils.isEmpty(localNumber)) {
            ssMeetingMember.setDeviceId("");
        } else {
            ssMeetingMember.setDeviceId(localNumber.getDeviceNumber());
        }
        this.updateById(ssMeetingMember);
        if (!checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        // Declared outside the try block so the channel read from Redis is still in scope when the
        // command is sent.
        String memberChannel;
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            Integer memberStatus = getMemberStatus(jedis, meetingCode, memberNumber);
            memberChannel = getMemberChannel(jedis, meetingCode, memberNumber);
            // Both conditions are required: a JOIN status with a blank channel still throws
            // no.join.meeting.
            if (!ObjectUtils.equals(memberStatus, MeetingMemberStatusEnum.JOIN.getCode()) || StringUtils.isBlank(memberChannel)) {
                throw new CustomException(MessageUtils.message("no.join.meeting"));
            }
        }
        // Any exception from the command or the cache write turns into a false return instead of
        // propagating.
        try {
            boolean mute = isMute ? AsteriskCmdTool.mute(meetingCode, memberChannel) : AsteriskCmdTool.unMute(meetingCode, memberChannel);
            // A successful mute is cached, and a successful unmute clears any cached "0" entry.
            if (mute && isMute) {
                muteToCache(meetingCode, memberNumber);
            } else if (mute) {
                try (Jedis jedis = jedisPool.getResource()) {
                    jedis.select(1);
                    jedis.del(RedisKeyEnum.MEETING_MUTE.getKey() + meetingCode + ":" + memberNumber);
                }
            }
            return mute;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A missing or blank key means LEAVE; any other value is parsed as the status code, and
     * Integer.parseInt throws on non-numeric text.
     */
    @Override
    public Integer getMemberStatus(Jedis jedis, String meetingCode, String memberNumber) {
        String key = RedisKeyEnum.MEETING_MEMBER.getKey() + meetingCode + ":" + memberNumber;
        String value = jedis.get(key);
        if (StringUtils.isBlank(value)) {
            return MeetingMemberStatusEnum.LEAVE.getCode();
        } else {
            return Integer.parseInt(value);
        }
    }

    /**
     * Returns null when the member has no channel key.
     */
    @Override
    public String getMemberChannel(Jedis jedis, String meetingCode, String memberNumber) {
        String key = RedisKeyEnum.MEETING_CHANNEL.getKey() + meetingCode + ":" + memberNumber;
        return jedis.get(key);
    }

    /**
     * Follows the same steps as muteOrUnMute: the member row must exist, deviceId is refreshed and
     * saved, and the caller must have permission. The member must also be joined with a channel
     * before the kick command gets that channel.
     */
    @Override
    public boolean kick(String meetingCode, String memberNumber) {
        if (StringUtils.isAnyBlank(meetingCode, memberNumber)) {
            throw new CustomException(MessageUtils.message("meeting.param.fail"));
        }
        LambdaQueryWrapper<SsMeetingMember> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SsMeetingMember::getMeetingCode, meetingCode).eq(SsMeetingMember::getMemberNumber, memberNumber);
        SsMeetingMember ssMeetingMember = this.getOne(queryWrapper);
        if (ObjectUtils.isEmpty(ssMeetingMember)) {
            throw new CustomException(MessageUtils.message("meeting.select.member.fail"));
        }
        LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(memberNumber);
        if (ObjectUtils.isEmpty(localNumber)) {
            ssMeetingMember.setDeviceId("");
        } else {
            ssMeetingMember.setDeviceId(localNumber.getDeviceNumber());
        }
        this.updateById(ssMeetingMember);
        if (!checkMeetingPermissions(meetingCode)) {
            throw new CustomException(MessageUtils.message("no.permissions"));
        }
        String memberChannel;
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            Integer memberStatus = getMemberStatus(jedis, meetingCode, memberNumber);
            memberChannel = getMemberChannel(jedis, meetingCode, memberNumber);
            if (!ObjectUtils.equals(memberStatus, MeetingMemberStatusEnum.JOIN.getCode()) || StringUtils.isBlank(memberChannel)) {
                throw new CustomException(MessageUtils.message("no.join.meeting"));
            }
        }
        try {
            // The command's boolean is returned as is; any exception becomes false.
            return AsteriskCmdTool.kick(meetingCode, memberChannel);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes "0" under the mute key and gives it a 60-second expiry, so getMuteStatus reports
     * muted only within that window.
     */
    private void muteToCache(String meetingCode, String memberNumber) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            String key = RedisKeyEnum.MEETING_MUTE.getKey() + meetingCode + ":" + memberNumber;
            jedis.set(key, "0"); // 0 表示静音
            jedis.expire(key, 60);
        }
    }

    // 1 不禁言 0 禁言
    private Integer getMuteStatus(Jedis jedis, String meetingCode, String memberNumber) {
        // A missing or blank key yields 1, so the member reads as unmuted once the 60-second entry
        // from muteToCache expires; any other value is parsed and returned.
        String key = RedisKeyEnum.MEETING_MUTE.getKey() + meetingCode + ":" + memberNumber;
        String value = jedis.get(key);
        if (StringUtils.isBlank(value)) {
            return 1;
        } else {
            return Integer.parseInt(value);
        }
    }
}
