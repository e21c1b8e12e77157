package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserCallForwardConditionDao;
import com.zenvilix.system.entity.UmSipUserCallForwardCondition;
import com.zenvilix.system.service.IUmSipUserCallForwardConditionService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 呼叫转移条件 服务实现类
 * </p>
 */
@Service("umSipUserCallForwardConditionService")
public class IUmSipUserCallForwardConditionServiceImpl extends ServiceImpl<UmSipUserCallForwardConditionDao, UmSipUserCallForwardCondition> implements IUmSipUserCallForwardConditionService {
}
