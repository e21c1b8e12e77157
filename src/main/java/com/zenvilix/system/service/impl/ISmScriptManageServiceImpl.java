/*
 * Provides the generic MyBatis-Plus CRUD service for SmScriptManage entities through
 * SmScriptManageDao, with no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmScriptManageDao;
import com.zenvilix.system.entity.SmScriptManage;
import com.zenvilix.system.service.ISmScriptManageService;

import org.springframework.stereotype.Service;

@Service
public class ISmScriptManageServiceImpl extends ServiceImpl<SmScriptManageDao, SmScriptManage> implements ISmScriptManageService {

}
