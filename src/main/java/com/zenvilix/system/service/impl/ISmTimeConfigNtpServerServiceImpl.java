/*
 * Provides the generic MyBatis-Plus CRUD service for SmTimeConfigNtpServer entities through
 * SmTimeConfigNtpServerDao, with no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmTimeConfigNtpServerDao;
import com.zenvilix.system.entity.SmTimeConfigNtpServer;
import com.zenvilix.system.service.ISmTimeConfigNtpServerService;

import org.springframework.stereotype.Service;

@Service
public class ISmTimeConfigNtpServerServiceImpl extends ServiceImpl<SmTimeConfigNtpServerDao, SmTimeConfigNtpServer> implements ISmTimeConfigNtpServerService {

}
