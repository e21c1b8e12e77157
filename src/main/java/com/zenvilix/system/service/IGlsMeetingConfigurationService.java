package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GlsMeetingConfiguration;

/**
 * @Description : 会议配置表
 */
public interface IGlsMeetingConfigurationService extends IService<GlsMeetingConfiguration> {

    /**
     * 获取会议配置
     * @return 配置信息
     */
    GlsMeetingConfiguration getGlsMeetingConfiguration();

}
