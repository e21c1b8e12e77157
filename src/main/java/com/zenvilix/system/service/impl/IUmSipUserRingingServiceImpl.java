package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserRingingDao;
import com.zenvilix.system.entity.UmSipUserRinging;
import com.zenvilix.system.service.IUmSipUserRingingService;

import org.springframework.stereotype.Service;

/**
 * SIP 用户响铃
 *
 */
@Service("umSipUserRingingService")
public class IUmSipUserRingingServiceImpl extends ServiceImpl<UmSipUserRingingDao, UmSipUserRinging> implements IUmSipUserRingingService {
}
