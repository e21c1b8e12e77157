package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GlsHuntGroupTimeRange;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IGlsHuntGroupTimeRangeService extends IService<GlsHuntGroupTimeRange> {

}
