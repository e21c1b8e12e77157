/*
 * Saves and removes paging group members while keeping emergency-call prefix settings in step with
 * them. saveMember expands one request into a run of numbered members. It checks that SIP members
 * exist as local SIP users, moves prefix members out of other groups and links the matching
 * emergency-call prefix configuration to the target group, then inserts the run in one batch.
 * removeMember unlinks the configuration for each prefix member before deleting the rows. Both run
 * in one transaction, so a thrown exception undoes every change made in the call.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.enums.BaseServiceCallPropertyEnum;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.GsPagingGroupMemberDao;
import com.zenvilix.system.dao.TmCalleePrefixConfigurationDao;
import com.zenvilix.system.entity.GsPagingGroupMember;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.enums.GsPagingGroupMemberTypeEnum;
import com.zenvilix.system.service.GsPagingGroupMemberService;
import com.zenvilix.system.service.ISipUserService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 组群设备成员(GsPagingGroupMember)表服务实现类
 *
 */
@Service
public class GsPagingGroupMemberServiceImpl extends ServiceImpl<GsPagingGroupMemberDao, GsPagingGroupMember> implements GsPagingGroupMemberService {

    private final ISipUserService sipUserService;
    private final TmCalleePrefixConfigurationDao prefixConfigurationDao;

    @Autowired
    public GsPagingGroupMemberServiceImpl(ISipUserService sipUserService, TmCalleePrefixConfigurationDao prefixConfigurationDao) {
        this.sipUserService = sipUserService;
        this.prefixConfigurationDao = prefixConfigurationDao;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveMember(GsPagingGroupMember member) {
        // Count and step default to 1, giving a single member; the member number has no default
        // and is unboxed here, so it must be set.
        int count = member.getCount() == null ? 1 : member.getCount();
        int memberNumber = member.getMemberNumber();
        int numberStep = member.getNumberStep() == null ? 1 : member.getNumberStep();
        ArrayList<GsPagingGroupMember> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GsPagingGroupMember tmp = new GsPagingGroupMember();
            // Each copy takes every property of the request, so only the member number differs
            // across the batch.
            BeanUtils.copyProperties(member, tmp);
            // Numbers step linearly: start 8001, count 3, step 2 gives 8001, 8003, 8005.
            Integer newMemberNumber = memberNumber + i * numberStep;
            if (tmp.getMemberType() == GsPagingGroupMemberTypeEnum.MEMBER_TYPE_SIP) {
                //查询本机号码是否存在
                SipUser sipUser = sipUserService.getSipUserByNumber(newMemberNumber + "");
                if (sipUser == null) {
                    // Throwing here rolls back any prefix moves and configuration links already
                    // made for earlier numbers in this call.
                    throw new RuntimeException(MessageUtils.message("GsPagingGroupMemberServiceImpl.non.local",newMemberNumber));
                }
            } else if (tmp.getMemberType() == GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX) {
                //查询当前前缀是否重复在不同组群中进行维护，如果重复那么需要删除原先维护的紧急呼叫，且对原先的组群进行去紧急呼叫的维护，
                LambdaQueryWrapper<GsPagingGroupMember> gsPagingGroupWrapper = new LambdaQueryWrapper<>();
                gsPagingGroupWrapper.eq(GsPagingGroupMember::getMemberType, GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX);
                gsPagingGroupWrapper.eq(GsPagingGroupMember::getMemberNumber, newMemberNumber);
                // Only rows in other groups match, so rows already in the target group with this
                // prefix are left in place.
                gsPagingGroupWrapper.notIn(GsPagingGroupMember::getGroupId, member.getGroupId());
                // The count only guards the remove, which deletes every row matched by the same
                // wrapper.
                int memberCount = this.count(gsPagingGroupWrapper);
                if (memberCount > 0) {
                    this.remove(gsPagingGroupWrapper);
                }
                LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(TmCalleePrefixConfiguration::getPrefix, newMemberNumber + "");
                wrapper.eq(TmCalleePrefixConfiguration::getCallProperty, BaseServiceCallPropertyEnum.EMERGENCY_CALL.getCode());
                // Only an emergency-call configuration with this exact prefix text is linked;
                // selectOne throws if more than one row matches.
                TmCalleePrefixConfiguration prefixConfiguration = prefixConfigurationDao.selectOne(wrapper);
                if (prefixConfiguration != null) {
                    prefixConfiguration.setAssociatePagingGroup("1");
                    // The group id reaches Long through its string form.
                    prefixConfiguration.setPagingGroupId(Long.parseLong(member.getGroupId() + ""));
                    prefixConfigurationDao.updateById(prefixConfiguration);
                }
            }
            tmp.setMemberNumber(newMemberNumber);
            list.add(tmp);
        }
        // The boolean from saveBatch is wrapped into a success result rather than checked.
        return AjaxResult.success(this.saveBatch(list));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean removeMember(List<Long> ids) {
        // Ids with no member row are skipped here but are still passed to removeByIds below.
        for (Long id : ids) {
            //查看要删除的成员
            GsPagingGroupMember groupMember = this.getById(id);
            if (groupMember == null) {
                continue;
            }
            //当前组群成员被删除，且删除成员是前缀，则需要对该条紧急呼叫进行去组群维护
            if (groupMember.getMemberType() == GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX) {
                Integer memberNumber = groupMember.getMemberNumber();
                LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
                // The lookup matches only prefix and call property, so the configuration is
                // unlinked even if it points to a different paging group.
                wrapper.eq(TmCalleePrefixConfiguration::getPrefix, memberNumber + "");
                wrapper.eq(TmCalleePrefixConfiguration::getCallProperty, BaseServiceCallPropertyEnum.EMERGENCY_CALL.getCode());
                TmCalleePrefixConfiguration prefixConfiguration = prefixConfigurationDao.selectOne(wrapper);
                if (prefixConfiguration != null) {
                    prefixConfiguration.setAssociatePagingGroup("0");
                    prefixConfiguration.setPagingGroupId(null);
                    prefixConfigurationDao.updateById(prefixConfiguration);
                }
            }
        }
        // The configuration updates run before the rows are deleted, so an exception from the
        // delete rolls them back too.
        return this.removeByIds(ids);
    }
}
