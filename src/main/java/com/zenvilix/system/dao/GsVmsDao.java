package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsVms;

/**
 * @description: gs_vms
 **/
public interface GsVmsDao extends BaseMapper<GsVms> {

}
