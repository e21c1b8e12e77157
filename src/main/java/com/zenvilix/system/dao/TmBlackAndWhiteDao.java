package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmBlackAndWhite;

/**
 * 黑白(TmBlackAndWhite)表数据库访问层
 */
public interface TmBlackAndWhiteDao extends BaseMapper<TmBlackAndWhite> {

}
