package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmNumberChangeIndex;

/**
 * <p>
 * 号码变更配置索引 服务类
 * </p>
 *

 */
public interface ITmNumberChangeIndexService extends IService<TmNumberChangeIndex> {

}
