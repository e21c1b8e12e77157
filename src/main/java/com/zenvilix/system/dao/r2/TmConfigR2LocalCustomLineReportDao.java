package com.zenvilix.system.dao.r2;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineReport;

/**
 * @Description 说明: 功能描述：R2线路参数定制-上报数据 dao
 */
public interface TmConfigR2LocalCustomLineReportDao extends BaseMapper<TmConfigR2LocalCustomLineReport> {
}
