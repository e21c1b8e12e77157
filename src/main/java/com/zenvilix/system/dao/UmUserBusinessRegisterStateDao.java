/*
 * MyBatis-Plus mapper for business register state rows that adds nothing beyond the inherited
 * BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmUserBusinessRegisterState;

public interface UmUserBusinessRegisterStateDao extends BaseMapper<UmUserBusinessRegisterState> {

}
