/*
 * Pages operator service statistics between a start and an end time by passing the page and both
 * bounds straight to the DAO's operatorServicePageList query.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SsOperatorServiceCountDao;
import com.zenvilix.system.entity.SsOperatorServiceCount;
import com.zenvilix.system.service.SsOperatorServiceCountService;
import com.zenvilix.system.vo.SsOperatorServiceCountVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 运营商业务统计 服务实现类
 * </p>
 */
@Service("ssOperatorServiceCountService")
public class SsOperatorServiceCountServiceImpl extends ServiceImpl<SsOperatorServiceCountDao, SsOperatorServiceCount> implements SsOperatorServiceCountService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SsOperatorServiceCountServiceImpl.class);

    /**
     * Constructor-injected DAO that holds the custom paged statistics query.
     */
    private final SsOperatorServiceCountDao ssOperatorServiceCountDao;

    @Autowired
    public SsOperatorServiceCountServiceImpl(SsOperatorServiceCountDao ssOperatorServiceCountDao) {
        this.ssOperatorServiceCountDao = ssOperatorServiceCountDao;
    }

    @Override
    public Page<SsOperatorServiceCountVo> operatorServicePageList(Page<SsOperatorServiceCountVo> page,
                                                                  String startTime, String endTime) {
        // The time bounds stay strings here, so their format and any null handling are settled by
        // the DAO query.
        return ssOperatorServiceCountDao.operatorServicePageList(page, startTime, endTime);
    }
}
