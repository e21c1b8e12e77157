/*
 * SNMP user configuration contract. One method adds or updates a user entry and returns a
 * primitive boolean; another removes users by ids and returns a boxed Boolean.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SmSnmpManagementUsersConfiguration;

import java.util.List;

/**
 * <p>
 * snmp用户配置 服务类
 * </p>
 *

 */
public interface SmSnmpManagementUsersConfigurationService extends IService<SmSnmpManagementUsersConfiguration> {

    boolean addOrUpdateUsers(SmSnmpManagementUsersConfiguration smSnmpManagementUsersConfiguration);

    Boolean removeUsers(List<Long> ids);

}
