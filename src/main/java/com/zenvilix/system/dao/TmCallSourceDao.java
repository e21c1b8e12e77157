package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmCallSource;

/**
 * <p>
 * 呼叫源表 Mapper 接口
 * </p>
 *
 */
public interface TmCallSourceDao extends BaseMapper<TmCallSource> {

}
