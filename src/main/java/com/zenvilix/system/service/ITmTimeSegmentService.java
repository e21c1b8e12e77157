package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmTimeSegment;

/**
 * <p>
 * 时间段配置 服务类
 * </p>
 *

 */
public interface ITmTimeSegmentService extends IService<TmTimeSegment> {

}
