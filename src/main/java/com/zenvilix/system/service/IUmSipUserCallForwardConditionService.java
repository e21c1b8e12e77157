package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserCallForwardCondition;

/**
 * <p>
 * SIP用户呼叫转移条件 服务类
 * </p>
 *

 */
public interface IUmSipUserCallForwardConditionService extends IService<UmSipUserCallForwardCondition> {

}
