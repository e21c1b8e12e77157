package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmNetworkMode;

/**
 * @description: sm_network_mode
 **/
public interface SmNetworkModeDao extends BaseMapper<SmNetworkMode> {

}
