package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsHuntGroupMember;

import java.util.List;

/**
 * @description: gs_hunt_group_member
 **/
public interface GsHuntGroupMemberDao extends BaseMapper<GsHuntGroupMember> {

    /**
     * Deletes the members of the given hunt groups, by group number.
     */
    void deleteGroupMember(List<Long> groupNumbers);
}
