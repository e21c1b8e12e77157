package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserRinging;

/**
 * <p>
 * Sip 用户铃声服务 服务类
 * </p>
 *

 */
public interface IUmSipUserRingingService extends IService<UmSipUserRinging> {

}
