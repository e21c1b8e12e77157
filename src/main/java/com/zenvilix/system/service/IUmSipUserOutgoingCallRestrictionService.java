package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserOutgoingCallRestriction;

/**
 * <p>
 * SIP用户呼出限制 服务类
 * </p>
 *

 */
public interface IUmSipUserOutgoingCallRestrictionService extends IService<UmSipUserOutgoingCallRestriction> {

}
