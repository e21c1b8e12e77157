package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsPagingGroup;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * @description: GsPagingGroupDao
 **/
@Repository
public interface GsPagingGroupDao extends BaseMapper<GsPagingGroup> {
    /**
     * 根据ID查询组号
     */
    List<String> queryGroupIdsByIds(List<Long> ids);
}
