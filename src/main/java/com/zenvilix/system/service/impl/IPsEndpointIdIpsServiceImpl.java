/*
 * Provides the generic MyBatis-Plus CRUD service for PsEndpointIdIps entities through
 * PsEndpointIdIpsDao, with no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.PsEndpointIdIpsDao;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.service.IPsEndpointIdIpsService;

import org.springframework.stereotype.Service;

@Service
public class IPsEndpointIdIpsServiceImpl extends ServiceImpl<PsEndpointIdIpsDao, PsEndpointIdIps> implements IPsEndpointIdIpsService {


}
