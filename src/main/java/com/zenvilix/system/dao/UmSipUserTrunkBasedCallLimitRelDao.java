/*
 * Mapper for links between SIP users and trunk call time limits, adding a query that returns the
 * linked limit details for one SIP number.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.CallTimeLimitIndex;
import com.zenvilix.system.entity.UmSipUserTrunkBasedCallLimitRel;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UmSipUserTrunkBasedCallLimitRelDao extends BaseMapper<UmSipUserTrunkBasedCallLimitRel> {

    /**
     * Results are mapped onto CallTimeLimitIndex rather than onto the relation entity. The left
     * join keeps links whose index has no matching limit row, so those rows carry only the
     * relation id and leave the limit columns null.
     */
    @Select("select r.id                                                     "+
            "       ,t.call_time_limit_index                                 "+
            "       ,t.office_route_id                                       "+
            "       ,t.time                                                  "+
            "       ,t.call_time_limit_identifier                       "+
            " from um_sip_user_trunk_based_call_limit_rel r            "+
            " left join tm_call_time_limit_index          t             "+
            " on r.call_time_limit_index = t.call_time_limit_index  "+
            " where r.sip_number = #{sipNumber}")
    List<CallTimeLimitIndex> queryTrunkBasedCallLimitRelBySipUser(@Param("sipNumber") Long sipNumber);

}
