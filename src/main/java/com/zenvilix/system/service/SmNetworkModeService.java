package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SmNetworkMode;

/**
 * <p>
 * 网络模式配置 服务类
 * </p>
 *

 */
public interface SmNetworkModeService extends IService<SmNetworkMode> {

}
