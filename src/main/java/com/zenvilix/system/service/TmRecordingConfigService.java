/*
 * Declares reading the recording configuration as one TmRecordingConfig object and editing it,
 * with success reported as a boolean, alongside inherited MyBatis-Plus CRUD methods.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmRecordingConfig;

public interface TmRecordingConfigService extends IService<TmRecordingConfig> {

    /**
     * 获取录音配置
     *
     * @return TmRecordingConfig
     */
    TmRecordingConfig getTmRecordingConfig();


    /**
     * 编辑录音配置
     *
     * @param tmRecordingConfig 录音配置信息
     * @return boolean
     */
    boolean editTmRecordingConfig(TmRecordingConfig tmRecordingConfig);

}
