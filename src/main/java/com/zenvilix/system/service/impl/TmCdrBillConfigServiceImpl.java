/*
 * Reads and replaces the CDR bill generation config through its mapper. An edit deletes every
 * existing row and then saves the given one, both in one transaction, so the table ends up holding
 * only the new config.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.entity.TmCdrBillConfig;
import com.zenvilix.system.mapper.TmCdrBillConfigMapper;
import com.zenvilix.system.service.TmCdrBillConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 话单生成配置 Service 实现
 *
 */
@Service
public class TmCdrBillConfigServiceImpl extends ServiceImpl<TmCdrBillConfigMapper, TmCdrBillConfig>
        implements TmCdrBillConfigService{
    private final TmCdrBillConfigMapper tmCdrBillConfigMapper;

    @Autowired
    public TmCdrBillConfigServiceImpl(TmCdrBillConfigMapper tmCdrBillConfigMapper) {
        this.tmCdrBillConfigMapper = tmCdrBillConfigMapper;
    }

    @Override
    public TmCdrBillConfig getTmCdrBillConfig() {
        return tmCdrBillConfigMapper.getTmCdrBillConfig();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean editTmCdrBillConfig(TmCdrBillConfig tmCdrBillConfig) {
        // The delete runs before the save so no older row survives. With rollbackFor Exception, a
        // failing save also undoes this delete and the old config stays.
        tmCdrBillConfigMapper.removeAllTmCdrBillConfig();
        return save(tmCdrBillConfig);
    }
}
