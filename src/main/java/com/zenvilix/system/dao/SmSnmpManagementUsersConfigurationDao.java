package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmSnmpManagementUsersConfiguration;

/**
 * @description: SmSnmpManagementUsersConfigurationDao
 **/
public interface SmSnmpManagementUsersConfigurationDao extends BaseMapper<SmSnmpManagementUsersConfiguration> {

}
