/*
 * Gives MyBatis-Plus CRUD access to SsInstantMeetingMember rows, with no extra queries.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SsInstantMeetingMember;

public interface SsInstantMeetingMemberDao extends BaseMapper<SsInstantMeetingMember> {
}
