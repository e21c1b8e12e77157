/*
 * Gives MyBatis-Plus CRUD access to SysMasterSlave rows, with nothing more.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SysMasterSlave;

public interface SysMasterSlaveDao extends BaseMapper<SysMasterSlave> {

}
