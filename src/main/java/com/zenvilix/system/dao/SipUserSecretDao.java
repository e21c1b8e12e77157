/*
 * Spring-registered MyBatis-Plus mapper giving SipUserSecret only inherited CRUD operations.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SipUserSecret;

import org.springframework.stereotype.Repository;

@Repository
public interface SipUserSecretDao extends BaseMapper<SipUserSecret> {

}
