package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserOutgoingCallRestrictionDao;
import com.zenvilix.system.entity.UmSipUserOutgoingCallRestriction;
import com.zenvilix.system.service.IUmSipUserOutgoingCallRestrictionService;

import org.springframework.stereotype.Service;

/**
 * 呼出限制
 *
 */
@Service("umSipUserOutgoingCallRestrictionService")
public class IUmSipUserOutgoingCallRestrictionServiceImpl extends ServiceImpl<UmSipUserOutgoingCallRestrictionDao, UmSipUserOutgoingCallRestriction> implements IUmSipUserOutgoingCallRestrictionService {
}
