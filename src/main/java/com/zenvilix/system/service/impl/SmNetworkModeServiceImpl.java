package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmNetworkModeDao;
import com.zenvilix.system.entity.SmNetworkMode;
import com.zenvilix.system.service.SmNetworkModeService;

import org.springframework.stereotype.Service;

/**
 * @description: (SmNetworkMode)表服务实现类
 */
@Service
public class SmNetworkModeServiceImpl extends ServiceImpl<SmNetworkModeDao, SmNetworkMode> implements SmNetworkModeService {

}
