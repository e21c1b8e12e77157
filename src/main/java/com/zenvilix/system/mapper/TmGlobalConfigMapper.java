package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmGlobalConfig;

/**
 * Global trunk settings, one row. The custom query is in mapper/TmGlobalConfigMapper.xml.
 */
public interface TmGlobalConfigMapper extends BaseMapper<TmGlobalConfig> {

    /**
     * The settings row, or null when none is stored.
     */
    TmGlobalConfig getGlobalConfig();
}
