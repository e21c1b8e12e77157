/*
 * Mapper for secretary assignments that adds two annotated reads, each of which enriches
 * assignment rows with the secretary's SIP number from um_sip_user. One read looks up assignments
 * by SIP number. The other looks them up by a device id that may appear in any of three device
 * columns.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserSecretary;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UmSipUserSecretaryDao extends BaseMapper<UmSipUserSecretary> {

    /**
     * The left join keeps assignments that have no matching user, leaving secretary_number null.
     * This join matches on the user's start_device_id, not on device_id as the query below does.
     */
    @Select("select s.id                                             "+
            "       ,s.sip_number                                    "+
            "       ,s.manager_device_id                             "+
            "       ,s.secretary_device_id                           "+
            "       ,u.number secretary_number                  "+
            " from um_sip_user_secretary s                     "+
            " left join um_sip_user      u                       "+
            "on s.secretary_device_id = u.start_device_id  "+
            " where s.sip_number = #{sipNumber}")
    List<UmSipUserSecretary> getSecretariesBySipNumber(@Param("sipNumber") Long sipNumber);

    /**
     * Returns every assignment in which the given id is the owning, manager or secretary device,
     * so one device can appear in several rows under different roles. Unmatched secretaries come
     * back with a null secretary_number.
     */
    @Select("select s.id                                             "+
            "       ,s.device_id                                    "+
            "       ,s.manager_device_id                             "+
            "       ,s.secretary_device_id                           "+
            "       ,u.number secretary_number                  "+
            " from um_sip_user_secretary s                     "+
            " left join um_sip_user      u                       "+
            "on s.secretary_device_id = u.device_id  "+
            " where s.device_id = #{deviceId} or s.manager_device_id = #{deviceId} or s.secretary_device_id = #{deviceId}")
    List<UmSipUserSecretary> getSecretariesByDeviceId(String deviceId);
}
