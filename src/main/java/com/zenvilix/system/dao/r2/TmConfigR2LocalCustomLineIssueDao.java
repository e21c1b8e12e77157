package com.zenvilix.system.dao.r2;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineIssue;

/**
 * @Description 说明: 功能描述：R2线路定制-下发数据 dao
 */
public interface TmConfigR2LocalCustomLineIssueDao extends BaseMapper<TmConfigR2LocalCustomLineIssue> {
}
