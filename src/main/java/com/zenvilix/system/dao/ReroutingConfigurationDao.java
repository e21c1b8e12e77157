package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ReroutingConfiguration;

/**
 * @description: rerouting_configuration
 **/
public interface ReroutingConfigurationDao extends BaseMapper<ReroutingConfiguration> {

}
