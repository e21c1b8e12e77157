package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserAudioPagingInitiators;

/**
 * <p>
 * 单向组播-请求生成者配置 服务类
 * </p>
 *

 */
public interface IUmSipUserAudioPagingInitiatorsService extends IService<UmSipUserAudioPagingInitiators> {

}
