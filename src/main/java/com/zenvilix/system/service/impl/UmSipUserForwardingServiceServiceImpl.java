/*
 * Spring service for UmSipUserForwardingService records. It has no methods of its own, so callers
 * use only the generic CRUD that ServiceImpl inherits over UmSipUserForwardingServiceDao.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserForwardingServiceDao;
import com.zenvilix.system.entity.UmSipUserForwardingService;
import com.zenvilix.system.service.IUmSipUserForwardingServiceService;

import org.springframework.stereotype.Service;

@Service
public class UmSipUserForwardingServiceServiceImpl extends ServiceImpl<UmSipUserForwardingServiceDao, UmSipUserForwardingService> implements IUmSipUserForwardingServiceService {

}
