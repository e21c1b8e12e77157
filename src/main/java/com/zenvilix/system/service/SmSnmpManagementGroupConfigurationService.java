/*
 * SNMP community group configuration contract. It adds group creation and removal by a list of
 * ids, both returning boxed Boolean results.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SmSnmpManagementGroupConfiguration;

import java.util.List;

/**
 * <p>
 * snmp 管理团体配置 服务类
 * </p>
 *
 */
public interface SmSnmpManagementGroupConfigurationService extends IService<SmSnmpManagementGroupConfiguration> {


    Boolean addGroup(SmSnmpManagementGroupConfiguration smSnmpManagementGroupConfiguration);

    Boolean removeGroup(List<Long> ids);
}
