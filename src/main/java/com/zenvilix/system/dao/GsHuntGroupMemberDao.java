package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsHuntGroupMember;

import java.util.List;

/**
 * @description: gs_hunt_group_member
 **/
public interface GsHuntGroupMemberDao extends BaseMapper<GsHuntGroupMember> {

    /**
     * Deletes members by their row ids, passed as a single list.
     */
    void deleteGroupMember(List<Long> ids);
}
