/*
 * Adds a member to a hunt group and clears members by group number. create resolves the member's
 * device to a local number by account code and finds its group by group number. If either is
 * missing it logs the problem and returns the localized system error. In sign-in mode "1" it also
 * inserts a queue member row for the group's "huntGroup:" queue, and only then saves the member
 * itself. deleteGroupMemberByGroupNumbers passes a non-empty list of group numbers to the DAO's
 * bulk delete.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.GsHuntGroupMemberDao;
import com.zenvilix.system.dao.QueueMembersDao;
import com.zenvilix.system.entity.GsHuntGroup;
import com.zenvilix.system.entity.GsHuntGroupMember;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.entity.QueueMembers;
import com.zenvilix.system.service.IGsHuntGroupMemberService;
import com.zenvilix.system.service.IGsHuntGroupService;
import com.zenvilix.system.service.ILocalNumberService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * 猎线组群成员(GsHuntGroupMember)表服务实现类
 *
 */
@Service
public class GsHuntGroupMemberServiceImpl extends ServiceImpl<GsHuntGroupMemberDao, GsHuntGroupMember> implements IGsHuntGroupMemberService {

    private final GsHuntGroupMemberDao gsHuntGroupMemberDao;

    private final QueueMembersDao queueMembersDao;

    private final ILocalNumberService iLocalNumberService;

    private final IGsHuntGroupService iGsHuntGroupService;

    private static final String SYSTEM_ERROR = "系统错误，请联系管理员";

    private static final Logger LOGGER = LoggerFactory.getLogger(GsHuntGroupMemberServiceImpl.class);


    @Autowired
    public GsHuntGroupMemberServiceImpl(GsHuntGroupMemberDao gsHuntGroupMemberDao, QueueMembersDao queueMembersDao, ILocalNumberService iLocalNumberService, IGsHuntGroupService iGsHuntGroupService) {
        this.gsHuntGroupMemberDao = gsHuntGroupMemberDao;
        this.queueMembersDao = queueMembersDao;
        this.iLocalNumberService = iLocalNumberService;
        this.iGsHuntGroupService = iGsHuntGroupService;
    }

    @Override
    public AjaxResult create(GsHuntGroupMember member) {
        String deviceId = member.getMemberDeviceId();
        LambdaQueryWrapper<LocalNumber> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(LocalNumber::getAccountcode, deviceId);
        // getOne with a wrapper throws in MyBatis-Plus when more than one row matches, so an
        // account code must map to at most one local number.
        LocalNumber one = iLocalNumberService.getOne(lambdaQueryWrapper);
        if (ObjectUtils.isEmpty(one)) {
            LOGGER.error("未查询到当前登录话务台的用户");
            return AjaxResult.error(MessageUtils.message("system.error"));
        }

        LambdaQueryWrapper<GsHuntGroup> gsHuntGroupLambdaQueryWrapper = new LambdaQueryWrapper<>();
        gsHuntGroupLambdaQueryWrapper.eq(GsHuntGroup::getGroupNumber, member.getGroupNumber());
        GsHuntGroup gsHuntGroup = iGsHuntGroupService.getOne(gsHuntGroupLambdaQueryWrapper);
        if (ObjectUtils.isEmpty(gsHuntGroup)) {
            LOGGER.error("未查询到猎线组群");
            return AjaxResult.error(MessageUtils.message("system.error"));
        }

        // Mode "1" marks the member signed in ("1") and queues it at once, and mode "2" saves it
        // as "0". Any other mode leaves the incoming state unchanged and adds no queue row.
        if ("1".equals(gsHuntGroup.getSignInMode())){
            member.setState("1");
            // Priority must be numeric text and becomes the queue penalty, e.g. "3" gives 3;
            // non-numeric text throws NumberFormatException before anything is written.
            Integer penalty = Integer.valueOf(member.getPriority());
            // The queue name matches the one GsHuntGroupServiceImpl creates ("huntGroup:" plus the
            // group number). The interface is the protocol, a slash and the device id, e.g.
            // "SIP/1001".
            QueueMembers queueMembers = new QueueMembers("huntGroup:" + member.getGroupNumber().toString(), one.getDeviceProtocol() + "/" + deviceId, null, null, penalty, 0, null, null);
            queueMembersDao.insert(queueMembers);
        }else if ("2".equals(gsHuntGroup.getSignInMode())){
            member.setState("0");
        }

        // The member row is written last, after the queue row in mode "1".
        return this.save(member) ? AjaxResult.success() : AjaxResult.error();
    }

    @Override
    public void deleteGroupMemberByGroupNumbers(List<Long> groupNumbers) {
        // A null or empty list skips the DAO call entirely.
        if (!ObjectUtils.isEmpty(groupNumbers)) {
            gsHuntGroupMemberDao.deleteGroupMember(groupNumbers);
        }
    }
}
