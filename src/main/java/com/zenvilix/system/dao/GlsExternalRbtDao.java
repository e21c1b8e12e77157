/*
 * Plain MyBatis-Plus mapper giving GlsExternalRbt only inherited CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GlsExternalRbt;

public interface GlsExternalRbtDao extends BaseMapper<GlsExternalRbt> {

}
