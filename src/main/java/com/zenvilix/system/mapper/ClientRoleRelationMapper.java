package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.ClientRoleRelation;

/**
 * Links of open-API clients to roles.
 */
public interface ClientRoleRelationMapper extends BaseMapper<ClientRoleRelation> {
}
