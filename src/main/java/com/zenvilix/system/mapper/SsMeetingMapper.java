package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SsMeeting;

/**
 * User meetings.
 */
public interface SsMeetingMapper extends BaseMapper<SsMeeting> {
}
