/*
 * Adds to MyBatis-Plus CRUD on TmCalleePrefixConfiguration a paged search whose filters come from
 * a QueryCalleePrefixConfiguration.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.model.prefixConfiguration.QueryCalleePrefixConfiguration;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 被叫前缀配置(TmCalleePrefixConfiguration)表数据库访问层
 */
@Repository
public interface TmCalleePrefixConfigurationDao extends BaseMapper<TmCalleePrefixConfiguration> {

    /**
     * The filter object is bound under the name 'configuration', so the statement reads its fields
     * with that prefix. The Page carries the paging settings in and comes back filled.
     */
    Page<TmCalleePrefixConfiguration> page(Page<TmCalleePrefixConfiguration> page, @Param("configuration") QueryCalleePrefixConfiguration configuration);
}
