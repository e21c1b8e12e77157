/*
 * Extends the generic MyBatis-Plus service for BmsConfig with a pingBms operation that takes one
 * config.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.model.BmsConfig;

public interface BmsConfigService extends IService<BmsConfig> {
    void pingBms(BmsConfig m);
}
