/*
 * Reads the global config through its mapper and replaces it on update. The update deletes every
 * row and inserts the given config in one transaction, so a failed insert restores the old rows.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.entity.TmGlobalConfig;
import com.zenvilix.system.mapper.TmGlobalConfigMapper;
import com.zenvilix.system.service.TmGlobalConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 全局配置 Service 实现
 *
 */
@Service
public class TmGlobalConfigServiceImpl extends ServiceImpl<TmGlobalConfigMapper, TmGlobalConfig>
        implements TmGlobalConfigService{

    @Autowired
    private TmGlobalConfigMapper tmGlobalConfigMapper;

    @Override
    public TmGlobalConfig getGlobalConfig() {
        return tmGlobalConfigMapper.getGlobalConfig();
    }

    /**
     * 更新全局配置
     *
     * @return 操作结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateGlobalConfig(TmGlobalConfig tmGlobalConfig) {
        //移除所有全局配置，保存当前全局配置
        remove(null);
        // The id is cleared so the save inserts a new row with a fresh id instead of reusing the
        // caller's id.
        tmGlobalConfig.setId(null);
        return save(tmGlobalConfig);
    }
}
