/*
 * Provides the generic MyBatis-Plus CRUD service for PsRegistrations entities through
 * PsRegistrationsDao, with no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.PsRegistrationsDao;
import com.zenvilix.system.entity.PsRegistrations;
import com.zenvilix.system.service.IPsRegistrationsService;

import org.springframework.stereotype.Service;

@Service
public class IPsRegistrationsServiceImpl extends ServiceImpl<PsRegistrationsDao, PsRegistrations> implements IPsRegistrationsService {


}
