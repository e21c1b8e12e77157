/*
 * Adds members to soft-console groups after checking the SIP account behind the member number. It
 * looks the number up as a SIP user and requires the telephonist business. It rejects a device
 * already in any group, and a second monitor in the same group. It then finds the device's
 * protocol in the local number table, writes a queue member row for the group's queue, and saves
 * the member with its number replaced by the device id. Each failed check returns an error result
 * instead of throwing.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.GsSoftConsoleGroupMemberDao;
import com.zenvilix.system.dao.QueueMembersDao;
import com.zenvilix.system.entity.GsSoftConsoleGroupMember;
import com.zenvilix.system.entity.QueueMembers;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmPotsUser;
import com.zenvilix.system.service.IGsSoftConsoleGroupMemberService;
import com.zenvilix.system.service.ILocalNumberService;
import com.zenvilix.system.service.ISipUserService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class GsSoftConsoleGroupMemberServiceImpl extends
        ServiceImpl<GsSoftConsoleGroupMemberDao, GsSoftConsoleGroupMember> implements
        IGsSoftConsoleGroupMemberService {
    private static final Logger LOGGER = LoggerFactory.getLogger(GsSoftConsoleGroupMemberServiceImpl.class);
    private static final Gson GSON = new Gson();
    private final ISipUserService sipUserService;
    private final QueueMembersDao queueMembersDao;
    private final ILocalNumberService iLocalNumberService;

    private static final String SYSTEM_ERROR = "系统错误，请联系管理员";

    private final GsSoftConsoleGroupMemberDao gsSoftConsoleGroupMemberDao;

    @Autowired
    public GsSoftConsoleGroupMemberServiceImpl(ISipUserService sipUserService, QueueMembersDao queueMembersDao,
                                               ILocalNumberService iLocalNumberService,
                                               GsSoftConsoleGroupMemberDao gsSoftConsoleGroupMemberDao) {
        this.sipUserService = sipUserService;
        this.queueMembersDao = queueMembersDao;
        this.iLocalNumberService = iLocalNumberService;
        this.gsSoftConsoleGroupMemberDao = gsSoftConsoleGroupMemberDao;
    }

    @Override
    public AjaxResult create(GsSoftConsoleGroupMember member) {
        LOGGER.debug("新增话务台组成员，member=[{}]", GSON.toJson(member));
        // A missing member, group number or member number ends the call with a plain error before
        // any lookup.
        if (ObjectUtils.isEmpty(member) || ObjectUtils.isEmpty(member.getGroupNumber()) || ObjectUtils.isEmpty(member.getMemberNumber())) {
            return AjaxResult.error();
        }
        final String memberNo = member.getMemberNumber();
        LambdaQueryWrapper<SipUser> sipUserQueryWrapper = new LambdaQueryWrapper<>();
        sipUserQueryWrapper.eq(SipUser::getNumber, memberNo);
        // Finds the SIP user whose number equals the given member number. No match leads to the
        // not-exist error below.
        SipUser sip = sipUserService.getOne(sipUserQueryWrapper);
        LambdaQueryWrapper<UmPotsUser> potsUserQueryWrapper = new LambdaQueryWrapper<>();
        potsUserQueryWrapper.eq(UmPotsUser::getNumber, memberNo);
        if (ObjectUtils.isEmpty(sip)) {
            return AjaxResult.error(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.not.exist"));
        }
        String deviceId = sip.getDeviceId();
        boolean isOpen = false;
        // The member qualifies only if its SIP user lists the literal business "telephonist". A
        // null or empty list leaves isOpen false.
        if (!ObjectUtils.isEmpty(sip.getSimpleBusiness())) {
            for (String simpleBusiness : sip.getSimpleBusiness()) {
                if ("telephonist".equals(simpleBusiness)) {
                    isOpen = true;
                    break;
                }
            }
        }

        if (!isOpen) {
            return AjaxResult.error(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.config.operator"));
        }
        // Stored members hold the device id, not the dialled number, so this check uses deviceId.
        // A device can therefore be in at most one group.
        Integer current = gsSoftConsoleGroupMemberDao.selectCount(new LambdaQueryWrapper<GsSoftConsoleGroupMember>()
                .eq(GsSoftConsoleGroupMember::getMemberNumber, deviceId));
        if (current > 0) {
            return AjaxResult.error(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.exists.group"));
        }
        // Only one member per group may have monitor 1, so the count is limited to this group
        // number.
        if (member.getMonitor() == 1) {//管理员
            LambdaQueryWrapper<GsSoftConsoleGroupMember> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(GsSoftConsoleGroupMember::getGroupNumber, member.getGroupNumber())
                    .eq(GsSoftConsoleGroupMember::getMonitor, 1);
            int count = this.count(lambdaQueryWrapper);
            if (count > 0) {
                return AjaxResult.error(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.exists.monitor"));
            }
        }
        // The local number whose account code equals the device id supplies the protocol for the
        // queue interface. If none is found, the call logs and returns the system error.
        LambdaQueryWrapper<com.zenvilix.system.entity.LocalNumber> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(com.zenvilix.system.entity.LocalNumber::getAccountcode, deviceId);
        com.zenvilix.system.entity.LocalNumber one = iLocalNumberService.getOne(lambdaQueryWrapper);
        if (ObjectUtils.isEmpty(one)) {
            LOGGER.error("未查询到当前登录话务台的用户");
            return AjaxResult.error(MessageUtils.message("system.error"));
        }
        // The queue is named from the group number, so group 8001 gives queue "consoleGroup:8001".
        // The interface is the protocol, then "/", then the device id. Every other constructor
        // argument is null except the 1.
        QueueMembers queueMembers = new QueueMembers("consoleGroup:" + member.getGroupNumber().toString(),
                one.getDeviceProtocol() + "/" + deviceId, null, null,
                null, 1, null, null);
        queueMembersDao.insert(queueMembers);
        // Saving the device id rather than the dialled number keeps stored rows matching the
        // duplicate check above.
        member.setMemberNumber(deviceId);
        return this.save(member) ? AjaxResult.success() : AjaxResult.error();
    }

    /**
     * Takes a device id, the same form in which create stores members.
     */
    @Override
    public List<String> getGroupNumberByNumber(String deviceId) {
        return gsSoftConsoleGroupMemberDao.getGroupNumberByNumber(deviceId);
    }
}
