/*
 * Provides the generic MyBatis-Plus CRUD service for GsVms entities through GsVmsDao, adding
 * nothing of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GsVmsDao;
import com.zenvilix.system.entity.GsVms;
import com.zenvilix.system.service.IGsVmsService;

import org.springframework.stereotype.Service;

@Service
public class IGsVmsServiceImpl extends ServiceImpl<GsVmsDao, GsVms> implements IGsVmsService {


}
