package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsSoftConsoleGroup;

import java.util.List;

/**
 * @description: GsSoftConsoleGroupDao
 **/
public interface GsSoftConsoleGroupDao extends BaseMapper<GsSoftConsoleGroup> {


    /**
     * 根据ID查询组号
     */
    List<String> queryGroupNumberByIds(List<Long> ids);

}
