package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.ClientRole;

/**
 * Open-API roles.
 */
public interface ClientRoleMapper extends BaseMapper<ClientRole> {
}
