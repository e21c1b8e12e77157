/*
 * Exposes the standard MyBatis-Plus CRUD operations for ReMemStatus rows through ReMemStatusDao as
 * a Spring service, adding no logic of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.ReMemStatusDao;
import com.zenvilix.system.entity.ReMemStatus;
import com.zenvilix.system.service.IReMemStatusService;

import org.springframework.stereotype.Service;

@Service
public class ReMemStatusServiceImpl extends ServiceImpl<ReMemStatusDao, ReMemStatus> implements IReMemStatusService {

}
