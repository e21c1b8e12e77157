/*
 * MyBatis-Plus mapper that offers only the inherited BaseMapper CRUD for UmSipUserBlack rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserBlack;

public interface UmSipUserBlackDao extends BaseMapper<UmSipUserBlack> {
}
