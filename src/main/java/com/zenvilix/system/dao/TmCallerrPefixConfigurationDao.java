package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmCallerPrefixConfiguration;

/**
 * 主叫前缀配置(TmCallerrPefixConfiguration)表数据库访问层
 */
public interface TmCallerrPefixConfigurationDao extends BaseMapper<TmCallerPrefixConfiguration> {

}
