package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GsPagingGroupInitiatorsDao;
import com.zenvilix.system.entity.GsPagingGroupInitiators;
import com.zenvilix.system.service.GsPagingGroupInitiatorsService;

import org.springframework.stereotype.Service;

/**
 * 组群设备发起设备(GsPagingGroupInitiators)表服务实现类
 *
 */
@Service
public class GsPagingGroupInitiatorsServiceImpl extends ServiceImpl<GsPagingGroupInitiatorsDao, GsPagingGroupInitiators> implements GsPagingGroupInitiatorsService {

}
