package com.zenvilix.system.dao.r2;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomRegisterIssue;

/**
 * @Description 说明: 功能描述：R2号簿定制-下发数据 dao
 */
public interface TmConfigR2LocalCustomRegisterIssueDao extends  BaseMapper<TmConfigR2LocalCustomRegisterIssue> {
}
