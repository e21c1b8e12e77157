/*
 * Exposes the generic MyBatis-Plus ServiceImpl operations for NumberMapping rows through
 * NumberMappingDao, adding no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.NumberMappingDao;
import com.zenvilix.system.entity.NumberMapping;
import com.zenvilix.system.service.NumberMappingService;

import org.springframework.stereotype.Service;

@Service
public class NumberMappingServiceImpl extends ServiceImpl<NumberMappingDao, NumberMapping> implements NumberMappingService {
}
