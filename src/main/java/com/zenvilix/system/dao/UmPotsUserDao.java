/*
 * MyBatis-Plus mapper that offers only the inherited BaseMapper CRUD for UmPotsUser rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmPotsUser;

public interface UmPotsUserDao extends BaseMapper<UmPotsUser> {
}
