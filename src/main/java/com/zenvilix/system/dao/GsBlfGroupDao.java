package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsBlfGroup;

/**
 * @description: gs_blf_group
 **/
public interface GsBlfGroupDao extends BaseMapper<GsBlfGroup> {

}
