package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GlsHuntGroupTimeRange;

/**
 * @description: gls_hunt_group_time_range
 **/
public interface GlsHuntGroupTimeRangeDao extends BaseMapper<GlsHuntGroupTimeRange> {

}
