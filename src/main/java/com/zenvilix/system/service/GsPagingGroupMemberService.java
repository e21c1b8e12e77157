package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.GsPagingGroupMember;

import java.util.List;

/**
 * <p>
 * 群寻成员 服务类
 * </p>
 *
 */
public interface GsPagingGroupMemberService extends IService<GsPagingGroupMember> {

    /**
     * 保存成员
     * @param gsPagingGroupMember gsPagingGroupMember
     * @return AjaxResult
     */
    AjaxResult saveMember(GsPagingGroupMember gsPagingGroupMember);

    /**
     * 删除成员
     * @param ids  ids
     * @return boolean
     */
    boolean removeMember(List<Long> ids);
}
