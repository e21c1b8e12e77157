/*
 * Mapper for SsCallRecord adding a paged search over call records filtered by phone numbers,
 * duration and time values.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.SsCallRecord;

import org.apache.ibatis.annotations.Param;

/**
 * @description: ss_call_record
 **/
public interface SsCallRecordDao extends BaseMapper<SsCallRecord> {


    /**
     * Each numbered pair (callDuration1/2, startTime1/2, endTime1/2) is passed as separate strings
     * under its own name, and the statement alone decides how they filter; the Page argument sets
     * paging and the returned Page carries the records.
     */
    Page<SsCallRecord> callRecordPageList(Page<SsCallRecord> page,
                                          @Param("callPhone") String callPhone,
                                          @Param("calledPhone") String calledPhone,
                                          @Param("callDuration1") String callDuration1,
                                          @Param("callDuration2") String callDuration2,
                                          @Param("startTime1") String startTime1,
                                          @Param("startTime2") String startTime2,
                                          @Param("endTime1") String endTime1,
                                          @Param("endTime2") String endTime2);

}
