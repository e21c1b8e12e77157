package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmLdap;

/**
 * @description: sm_ldap
 **/
public interface SmLdapDao extends BaseMapper<SmLdap> {


}
