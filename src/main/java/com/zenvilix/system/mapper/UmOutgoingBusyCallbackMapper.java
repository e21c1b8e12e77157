package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmOutgoingBusyCallback;

/**
 * Callback-on-busy requests of the extensions.
 */
public interface UmOutgoingBusyCallbackMapper extends BaseMapper<UmOutgoingBusyCallback> {
}
