/*
 * Plain MyBatis-Plus mapper giving GsMla only inherited CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsMla;

public interface GsMlaDao extends BaseMapper<GsMla> {

}
