package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GlsCallRestriction;

/**
 * @description: gls_call_restriction
 **/
public interface GlsCallRestrictionDao extends BaseMapper<GlsCallRestriction> {

}
