package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.NumberMapping;

/**
 * <p>
 * 号码映射 服务类
 * </p>
 *
 */
public interface NumberMappingService extends IService<NumberMapping> {

}
