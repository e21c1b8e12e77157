/*
 * Pages through call records by passing every filter unchanged to the DAO's callRecordPageList
 * query; the service adds no checks or defaults of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SsCallRecordDao;
import com.zenvilix.system.entity.SsCallRecord;
import com.zenvilix.system.service.SsCallRecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 通话记录 服务实现类
 * </p>
 */
@Service("ssCallRecordService")
public class SsCallRecordServiceImpl extends ServiceImpl<SsCallRecordDao, SsCallRecord> implements SsCallRecordService {

    /**
     * Injected through the constructor and used for the custom paged query rather than the
     * inherited mapper.
     */
    private final SsCallRecordDao ssCallRecordDao;

    @Autowired
    public SsCallRecordServiceImpl(SsCallRecordDao ssCallRecordDao) {
        this.ssCallRecordDao = ssCallRecordDao;
    }

    @Override
    public Page<SsCallRecord> callRecordPageList(Page<SsCallRecord> page, String callPhone,
                                                 String calledPhone, String callDuration1,
                                                 String callDuration2, String startTime1,
                                                 String startTime2, String endTime1,
                                                 String endTime2) {
        // Caller, callee, duration, start time and end time each arrive as two strings and pass
        // straight through as range bounds. Any parsing or null handling therefore happens in the
        // DAO query.
        return ssCallRecordDao.callRecordPageList(page, callPhone, calledPhone, callDuration1,
                callDuration2, startTime1, startTime2, endTime1, endTime2);
    }
}
