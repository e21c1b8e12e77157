/*
 * Looks up AT0 port configuration rows by slot, port and type; the port column holds a
 * comma-separated list of ports. The default method fetches the trunk rows of one slot through a
 * MyBatis-Plus wrapper.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmConfigAt0;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * AtPortConfiguration 模块板 接口
 * </p>
 *
 */
@Repository
public interface TmConfigAt0Dao extends BaseMapper<TmConfigAt0> {

    /**
     * FIND_IN_SET matches only whole list elements: a port value of '1,2,5' matches the number '2'
     * but not '12'.
     */
    @Select("select count(1) from tm_config_at0 where slot=#{slot} and FIND_IN_SET(#{port},port) and type=#{type}")
    Integer getCountBySlotNumber(@Param("slot") String slot, @Param("port") String number,@Param("type") String type);

    /**
     * Uses the same match as the count query. limit 1 keeps an unordered first hit, and when
     * nothing matches the result is null.
     */
    @Select("select * from tm_config_at0 where slot=#{slot} and FIND_IN_SET(#{port},port) and type=#{type} limit 1")
    TmConfigAt0 getBySlotNumber(@Param("slot") String slot, @Param("port") String number,@Param("type") String type);

    /**
     * Returns the rows of the given slot whose type is 'trunk'. This is the same subset that
     * TmGroupConfigDao joins as AT0 trunks.
     */
    default List<TmConfigAt0> getTrunkConfigBySlot(String slot){
        LambdaQueryWrapper<TmConfigAt0> query = new LambdaQueryWrapper<>();
        query.eq(TmConfigAt0::getSlot,slot);
        query.eq(TmConfigAt0::getType, "trunk");
        return this.selectList(query);
    }
}
