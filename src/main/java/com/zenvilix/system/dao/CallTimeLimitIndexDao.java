package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.CallTimeLimitIndex;

/**
 * 时间限制管理 ：OT表
 */
public interface CallTimeLimitIndexDao extends BaseMapper<CallTimeLimitIndex> {
}
