package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmAutomaticResource;

/**
 * 自动系列-映射资源表(TmAutomaticResource)表数据库访问层
 *
 */
public interface TmAutomaticResourceDao extends BaseMapper<TmAutomaticResource> {

}
