package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmE1Group;

/**
 * E1 trunk groups.
 */
public interface TmE1GroupMapper extends BaseMapper<TmE1Group> {
}
