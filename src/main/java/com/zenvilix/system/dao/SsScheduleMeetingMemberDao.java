/*
 * Gives MyBatis-Plus CRUD access to SsScheduleMeetingMember rows, with no extra queries.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SsScheduleMeetingMember;

public interface SsScheduleMeetingMemberDao extends BaseMapper<SsScheduleMeetingMember> {
}
