/*
 * Reads and replaces the recording configuration. Reads go straight to the mapper's custom query.
 * An edit deletes every existing configuration row and then inserts the given object, so after a
 * successful edit the table holds only that new row.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.entity.TmRecordingConfig;
import com.zenvilix.system.mapper.TmRecordingConfigMapper;
import com.zenvilix.system.service.TmRecordingConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TmRecordingConfigServiceImpl extends ServiceImpl<TmRecordingConfigMapper, TmRecordingConfig> implements TmRecordingConfigService {

    private final TmRecordingConfigMapper tmRecordingConfigMapper;

    @Autowired
    public TmRecordingConfigServiceImpl(TmRecordingConfigMapper tmRecordingConfigMapper) {
        this.tmRecordingConfigMapper = tmRecordingConfigMapper;
    }

    @Override
    public TmRecordingConfig getTmRecordingConfig() {
        return tmRecordingConfigMapper.getTmRecordingConfig();
    }

    /**
     * The delete and the insert share one transaction that rolls back on any Exception, so if save
     * throws, the deletion is undone and the old configuration stays in place.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean editTmRecordingConfig(TmRecordingConfig tmRecordingConfig) {
        // 先删除所有现有的录音配置
        tmRecordingConfigMapper.removeAllTmRecordingConfig();

        // 再保存新的录音配置
        return this.save(tmRecordingConfig);
    }
}
