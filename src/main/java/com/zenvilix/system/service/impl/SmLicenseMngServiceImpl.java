/*
 * Spring service for SmLicenseMng records that inherits all its behavior from MyBatis-Plus
 * ServiceImpl over SmLicenseMngDao and adds no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmLicenseMngDao;
import com.zenvilix.system.entity.SmLicenseMng;
import com.zenvilix.system.service.ISmLicenseMngService;

import org.springframework.stereotype.Service;

@Service
public class SmLicenseMngServiceImpl extends ServiceImpl<SmLicenseMngDao, SmLicenseMng> implements ISmLicenseMngService {

}
