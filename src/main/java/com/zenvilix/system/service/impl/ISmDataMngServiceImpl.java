/*
 * Provides the generic MyBatis-Plus CRUD service for SmDataMng entities through SmDataMngDao,
 * adding no methods.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmDataMngDao;
import com.zenvilix.system.entity.SmDataMng;
import com.zenvilix.system.service.ISmDataMngService;

import org.springframework.stereotype.Service;

@Service
public class ISmDataMngServiceImpl extends ServiceImpl<SmDataMngDao, SmDataMng> implements ISmDataMngService {

}
