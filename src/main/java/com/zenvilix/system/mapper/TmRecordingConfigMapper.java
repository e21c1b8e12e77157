package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmRecordingConfig;

/**
 * Recording settings, one row. The custom statements are in mapper/TmRecordingConfigMapper.xml.
 */
public interface TmRecordingConfigMapper extends BaseMapper<TmRecordingConfig> {

    /**
     * The settings row, or null when none is stored.
     */
    TmRecordingConfig getTmRecordingConfig();

    /**
     * Deletes every row.
     */
    int removeAllTmRecordingConfig();
}
