package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmSnmpManagementGroupConfiguration;

/**
 * @description: SmSnmpManagementGroupConfigurationDao
 **/
public interface SmSnmpManagementGroupConfigurationDao extends BaseMapper<SmSnmpManagementGroupConfiguration> {

}
