package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsPagingGroupMember;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * @description: GsPagingGroupMemberDao
 **/
@Repository
public interface GsPagingGroupMemberDao extends BaseMapper<GsPagingGroupMember> {

    /**
     * 删除组成员
     *
     * @param groupIds 组IDs
     */
    void deleteGsPagingGroupMember(List<String> groupIds);
}
