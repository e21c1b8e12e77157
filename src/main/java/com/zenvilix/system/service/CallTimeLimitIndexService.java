package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.CallTimeLimitIndex;

import java.util.Map;

/**
 * 通话时长限制索引
 */
public interface CallTimeLimitIndexService extends IService<CallTimeLimitIndex> {

    /**
     * 初始化
     *
     * @return Map<String, Object>
     */
    Map<String, Object> init();

}
