package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmClockConfig;

/**
 * Alarm-clock settings of the extensions.
 */
public interface UmClockConfigMapper extends BaseMapper<UmClockConfig> {
}
