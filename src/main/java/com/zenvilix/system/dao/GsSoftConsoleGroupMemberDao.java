/*
 * Mapper for soft console group members: bulk member deletion by ids, and lookup of the group
 * numbers a device belongs to.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsSoftConsoleGroupMember;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: GsSoftConsoleGroupMemberDao
 *
 */
public interface GsSoftConsoleGroupMemberDao extends BaseMapper<GsSoftConsoleGroupMember> {

    /**
     * 删除组成员
     *
     * @param ids 组IDs
     */
    void deleteGroupMember(List<String> ids);

    /**
     * Looks up by the deviceId parameter; a list is returned because several groups may match.
     */
    List<String> getGroupNumberByNumber(@Param("deviceId") String deviceId);
}
