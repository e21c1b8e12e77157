package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmVuTimeIndexDao;
import com.zenvilix.system.entity.SmVuTimeIndex;
import com.zenvilix.system.service.ISmVuTimeIndexService;

import org.springframework.stereotype.Service;

/**
 * SmVuTimeIndex 服务实现
 *
 */
@Service
public class IVuTimeIndexServiceImpl extends ServiceImpl<SmVuTimeIndexDao, SmVuTimeIndex> implements ISmVuTimeIndexService {
}
