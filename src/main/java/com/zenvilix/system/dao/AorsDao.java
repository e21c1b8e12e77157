/*
 * MyBatis-Plus mapper for Aors entities; besides inherited CRUD, it renames a row's key in ps_aors
 * in place.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.Aors;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * @description: Aors
 **/
public interface AorsDao extends BaseMapper<Aors> {


    /**
     * Only the id column changes; no matching oldNumber updates nothing.
     */
    @Update("update ps_aors set id = #{newNumber} where id = #{oldNumber}")
    void updateAors(@Param("oldNumber") String oldNumber, @Param("newNumber") String newNumber);
}
