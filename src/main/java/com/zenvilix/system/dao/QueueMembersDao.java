/*
 * Mapper for QueueMembers with two bulk deletes, one keyed by group numbers and one by device ids.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.QueueMembers;

import java.util.List;

public interface QueueMembersDao extends BaseMapper<QueueMembers> {

    void deleteGroupMembers(List<String> number);

    void deleteMembers(List<String> deviceIds);
}
