package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.model.BmsConfig;

/**
 * BMS server settings.
 */
public interface BmsConfigMapper extends BaseMapper<BmsConfig> {
}
