package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserBlack;

/**
 * <p>
 * SIP用户黑名单 服务类
 * </p>
 *

 */
public interface IUmSipUserBlackService extends IService<UmSipUserBlack> {

}
