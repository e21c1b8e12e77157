/*
 * Adds to MyBatis-Plus CRUD on SIP groups a filtered paged list, a read by id and a read of the
 * next id.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.TmConfigSipGroup;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TmConfigSipGroupDao extends BaseMapper<TmConfigSipGroup> {

    // 分页查询 SIP 组列表
    IPage<TmConfigSipGroup> getList(@Param("query") TmConfigSipGroup sipGroup, Page page);

    // 根据 ID 获取 TmConfigSipGroup 数据
    TmConfigSipGroup getTmConfigSipGroupById(Long id);

    /**
     * Because the return type is a boxed Integer, the statement can yield null, so callers must
     * check for null before unboxing.
     */
    Integer getNextId();
}
