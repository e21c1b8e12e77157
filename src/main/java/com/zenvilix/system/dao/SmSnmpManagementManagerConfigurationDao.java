package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmSnmpManagementManagerConfiguration;

/**
 * @description: SmSnmpManagementManagerConfigurationDao
 **/
public interface SmSnmpManagementManagerConfigurationDao extends BaseMapper<SmSnmpManagementManagerConfiguration> {

}
