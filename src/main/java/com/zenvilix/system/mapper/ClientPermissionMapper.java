package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.ClientPermission;

/**
 * Open-API permissions.
 */
public interface ClientPermissionMapper extends BaseMapper<ClientPermission> {
}
