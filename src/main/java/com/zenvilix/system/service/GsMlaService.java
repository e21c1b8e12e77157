package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GsMla;

/**
 * <p>
 * MLA热线 服务类
 * </p>
 *
 */
public interface GsMlaService extends IService<GsMla> {

}
