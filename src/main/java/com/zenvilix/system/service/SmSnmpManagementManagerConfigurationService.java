package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SmSnmpManagementManagerConfiguration;

/**
 * <p>
 * snmp负责人配置  服务类
 * </p>
 *
 */
public interface SmSnmpManagementManagerConfigurationService extends IService<SmSnmpManagementManagerConfiguration> {

}
