/*
 * MyBatis-Plus mapper for Auths entities; besides inherited CRUD, it renames a row's key in
 * ps_auths in place.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.Auths;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * @description: Auths
 **/
public interface AuthsDao extends BaseMapper<Auths> {

    /**
     * Only the id column changes; no matching oldNumber updates nothing.
     */
    @Update("update ps_auths set id = #{newNumber} where id = #{oldNumber}")
    void updateAuth(@Param("oldNumber") String oldNumber, @Param("newNumber") String newNumber);
}
