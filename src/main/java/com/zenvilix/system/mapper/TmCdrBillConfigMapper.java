package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmCdrBillConfig;

/**
 * CDR bill settings, one row. The custom statements are in mapper/TmCdrBillConfigMapper.xml.
 */
public interface TmCdrBillConfigMapper extends BaseMapper<TmCdrBillConfig> {

    /**
     * The settings row, or null when none is stored.
     */
    TmCdrBillConfig getTmCdrBillConfig();

    /**
     * Deletes every row.
     */
    int removeAllTmCdrBillConfig();
}
