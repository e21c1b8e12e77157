/*
 * MyBatis-Plus mapper for forwarding service rows that offers only the inherited BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserForwardingService;

public interface UmSipUserForwardingServiceDao extends BaseMapper<UmSipUserForwardingService> {

}
