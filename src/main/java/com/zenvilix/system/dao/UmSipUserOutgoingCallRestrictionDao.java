/*
 * MyBatis-Plus mapper for outgoing call restriction rows that adds nothing beyond the inherited
 * BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserOutgoingCallRestriction;

public interface UmSipUserOutgoingCallRestrictionDao extends BaseMapper<UmSipUserOutgoingCallRestriction> {

}
