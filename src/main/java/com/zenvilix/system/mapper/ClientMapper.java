package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.Client;

/**
 * Open-API clients.
 */
public interface ClientMapper extends BaseMapper<Client> {
}
