package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.NumberMapping;

/**
 * @description: number_mapping
 **/
public interface NumberMappingDao extends BaseMapper<NumberMapping> {

}
