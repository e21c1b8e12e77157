package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GsEmergencyCallDao;
import com.zenvilix.system.entity.GsEmergencyCall;
import com.zenvilix.system.service.IGsEmergencyCallService;

import org.springframework.stereotype.Service;

/**
 * 紧急呼叫配置(GsEmergencyCall)表服务实现类
 *
 */
@Service
public class GsEmergencyCallServiceImpl extends ServiceImpl<GsEmergencyCallDao, GsEmergencyCall> implements IGsEmergencyCallService {

}
