/*
 * Gives MyBatis-Plus CRUD access to SsInstantMeetingInfo rows, with no extra queries.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SsInstantMeetingInfo;

public interface SsInstantMeetingInfoDao extends BaseMapper<SsInstantMeetingInfo> {
}
