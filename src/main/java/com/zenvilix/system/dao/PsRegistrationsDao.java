package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.PsRegistrations;

/**
 * @description: ps_registrations
 **/
public interface PsRegistrationsDao extends BaseMapper<PsRegistrations> {

}
