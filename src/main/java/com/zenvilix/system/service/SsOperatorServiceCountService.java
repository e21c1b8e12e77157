/*
 * Declares a paged query over operator service counts, filtered by a start and end time passed as
 * strings, alongside the inherited MyBatis-Plus CRUD methods for SsOperatorServiceCount. The
 * result page holds SsOperatorServiceCountVo view objects rather than the stored entity.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SsOperatorServiceCount;
import com.zenvilix.system.vo.SsOperatorServiceCountVo;

import org.apache.ibatis.annotations.Param;

public interface SsOperatorServiceCountService extends IService<SsOperatorServiceCount> {

    /**
     * 运营商分析列表
     *
     * @param page      page
     * @param startTime 起始时间
     * @param endTime   结束时间
     */
    Page<SsOperatorServiceCountVo> operatorServicePageList(Page<SsOperatorServiceCountVo> page, @Param("startTime") String startTime,
                                                    @Param("endTime") String endTime);

}
