package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsEmergencyCall;

/**
 * @description: gs_emergency_call
 **/
public interface GsEmergencyCallDao extends BaseMapper<GsEmergencyCall> {

}
