/*
 * Mapper for UmPbxGroupConfig rows that adds one annotated query resolving a group number to the
 * SIP numbers of its member devices.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmPbxGroupConfig;
import com.zenvilix.system.model.pbxGroup.QueryUmPbxGroupConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UmPbxGroupConfigDao extends BaseMapper<UmPbxGroupConfig> {

    /**
     * The inner join on device_id drops group entries whose device has no SIP user. Each row pairs
     * the user's number, aliased sip_number, with the group number, so a group with three matched
     * devices yields three rows.
     */
    @Select("select u.number as sip_number                            "+
            "        ,g.group_number                              "+
            " from um_pbx_group_config g                        "+
            " join um_sip_user u on u.device_id = g.device_id  "+
            " where g.group_number = #{groupNumber}            ")
    List<QueryUmPbxGroupConfig> queryPbxGroupNumber(@Param("groupNumber") Long groupNumber);
}
