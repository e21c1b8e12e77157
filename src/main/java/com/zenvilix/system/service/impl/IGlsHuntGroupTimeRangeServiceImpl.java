package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GlsHuntGroupTimeRangeDao;
import com.zenvilix.system.entity.GlsHuntGroupTimeRange;
import com.zenvilix.system.service.IGlsHuntGroupTimeRangeService;

import org.springframework.stereotype.Service;

/**
 * (GlsHuntGroupTimeRange)表服务实现类
 */
@Service
public class IGlsHuntGroupTimeRangeServiceImpl extends ServiceImpl<GlsHuntGroupTimeRangeDao, GlsHuntGroupTimeRange>
        implements IGlsHuntGroupTimeRangeService {
}
