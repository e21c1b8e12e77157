package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmTimeSegmentDao;
import com.zenvilix.system.entity.TmTimeSegment;
import com.zenvilix.system.service.ITmTimeSegmentService;

import org.springframework.stereotype.Service;

/**
 * Description: 号段索引service实现类
 */
@Service
public class ITmTimeSegmentServiceImpl extends ServiceImpl<TmTimeSegmentDao, TmTimeSegment> implements ITmTimeSegmentService {

}
