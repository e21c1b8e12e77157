package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GlsForwardService;

/**
 * <p>
 * 呼叫前转业务 服务类
 * </p>
 *
 */
public interface IGlsForwardServiceService extends IService<GlsForwardService> {

}
