package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.PsTransports;

import org.springframework.stereotype.Repository;

/**
 * @description: ps_transports
 **/
@Repository
public interface PsTransportsDao extends BaseMapper<PsTransports> {

}
