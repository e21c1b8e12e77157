package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GlsForwardService;

/**
 * @description: gls_forward_service
 **/
public interface GlsForwardServiceDao extends BaseMapper<GlsForwardService> {

}
