package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmGlobalConfig;

/**
 * GlobalConfig
 *
 */
public interface TmGlobalConfigService extends IService<TmGlobalConfig> {

    /**
     * 查询GlobalConfig
     * @return TmGlobalConfig
     */
    TmGlobalConfig getGlobalConfig();

    /**
     * 更新GlobalConfig
     *
     * @param tmGlobalConfig tmGlobalConfig
     * @return boolean
     */
    boolean updateGlobalConfig(TmGlobalConfig tmGlobalConfig);
}
