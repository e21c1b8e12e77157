package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GsPagingGroupInitiators;

/**
 * <p>
 * 群寻发起人 服务类
 * </p>
 *
 */
public interface GsPagingGroupInitiatorsService extends IService<GsPagingGroupInitiators> {

}
