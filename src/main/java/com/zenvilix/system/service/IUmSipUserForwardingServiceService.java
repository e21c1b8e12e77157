package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserForwardingService;

/**
 * <p>
 * 呼叫转移 服务类
 * </p>
 *

 */
public interface IUmSipUserForwardingServiceService extends IService<UmSipUserForwardingService> {

}
