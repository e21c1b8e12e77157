package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.ClientRolePermission;

/**
 * Links of open-API roles to permissions.
 */
public interface ClientRolePermissionMapper extends BaseMapper<ClientRolePermission> {
}
