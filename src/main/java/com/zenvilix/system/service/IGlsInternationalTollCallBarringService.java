package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GlsInternationalTollCallBarring;

/**
 * <p>
 * 国际出权 服务类
 * </p>
 *
 */
public interface IGlsInternationalTollCallBarringService extends IService<GlsInternationalTollCallBarring> {

}
