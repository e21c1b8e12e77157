package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmVuTimeIndex;

/**
 * @description: sm_vu_time_index
 **/
public interface SmVuTimeIndexDao extends BaseMapper<SmVuTimeIndex> {

}
