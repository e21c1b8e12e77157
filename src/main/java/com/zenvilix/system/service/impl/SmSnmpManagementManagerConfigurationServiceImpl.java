package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmSnmpManagementManagerConfigurationDao;
import com.zenvilix.system.entity.SmSnmpManagementManagerConfiguration;
import com.zenvilix.system.service.SmSnmpManagementManagerConfigurationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class SmSnmpManagementManagerConfigurationServiceImpl extends ServiceImpl<SmSnmpManagementManagerConfigurationDao, SmSnmpManagementManagerConfiguration> implements SmSnmpManagementManagerConfigurationService {

}
