/*
 * Adds to MyBatis-Plus CRUD on SsOperatorServiceCount a paged query that returns
 * SsOperatorServiceCountVo rows for a time range.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.SsOperatorServiceCount;
import com.zenvilix.system.vo.SsOperatorServiceCountVo;

import org.apache.ibatis.annotations.Param;

public interface SsOperatorServiceCountDao extends BaseMapper<SsOperatorServiceCount> {
    /**
     * The Page argument supplies page number and size; the two strings bind to the statement as
     * #{startTime} and #{endTime}.
     */
    Page<SsOperatorServiceCountVo> operatorServicePageList(Page<SsOperatorServiceCountVo> ssOperatorServiceCountVoPage
    , @Param("startTime") String startTime, @Param("endTime") String endTime);
}
