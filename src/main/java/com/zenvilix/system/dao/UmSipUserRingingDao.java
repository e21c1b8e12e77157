/*
 * MyBatis-Plus mapper that offers only the inherited BaseMapper CRUD for UmSipUserRinging rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserRinging;

public interface UmSipUserRingingDao extends BaseMapper<UmSipUserRinging> {

}
