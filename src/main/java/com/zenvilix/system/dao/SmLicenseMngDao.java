/*
 * Plain MyBatis-Plus mapper giving SmLicenseMng only inherited CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmLicenseMng;

public interface SmLicenseMngDao extends BaseMapper<SmLicenseMng> {

}
