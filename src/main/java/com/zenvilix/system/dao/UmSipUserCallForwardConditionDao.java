/*
 * MyBatis-Plus mapper for call forward condition rows that adds nothing beyond the inherited
 * BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserCallForwardCondition;

public interface UmSipUserCallForwardConditionDao extends BaseMapper<UmSipUserCallForwardCondition> {

}
