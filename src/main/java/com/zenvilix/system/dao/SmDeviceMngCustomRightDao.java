/*
 * Mapper for custom device rights, adding a dictionary query whose names are localised per
 * language.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmDeviceMngCustomRight;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @description: sm_device_mng_custom_right
 **/
public interface SmDeviceMngCustomRightDao extends BaseMapper<SmDeviceMngCustomRight> {

    /**
     * The left join keeps every right; r.name wins when set, else the lang row's name, else null.
     * E.g. r.name null with a lang row "X" yields "X".
     */
    @Select("select r.id                                          " +
            ",IFNULL(r.name, l.name) as name          " +
            "from sm_device_mng_custom_right r             " +
            "left join sm_device_mng_custom_right_lang l     " +
            "on r.id = l.right_id                         " +
            "and l.lang = #{lang} ")
    List<SmDeviceMngCustomRight> getCustomRightDict(@Param("lang") String lang);

}
