package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GlsForwardServiceDao;
import com.zenvilix.system.entity.GlsForwardService;
import com.zenvilix.system.service.IGlsForwardServiceService;

import org.springframework.stereotype.Service;

/**
 * (GlsForwardService)表服务实现类
 */
@Service
public class IGlsForwardServiceServiceImpl extends ServiceImpl<GlsForwardServiceDao, GlsForwardService> implements IGlsForwardServiceService {
}
