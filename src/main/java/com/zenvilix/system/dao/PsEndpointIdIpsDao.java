package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.PsEndpointIdIps;

/**
 * @description: ps_endpoint_id_ips
 **/
public interface PsEndpointIdIpsDao extends BaseMapper<PsEndpointIdIps> {

}
