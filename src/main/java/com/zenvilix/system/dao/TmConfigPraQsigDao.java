/*
 * Reads PRA/QSIG configuration rows, mostly by office route id. It returns distinct trunk
 * directions, distinct route ids overall or per slot, and full rows for a route; the last two
 * leave out 'inTrunk' rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmConfigPraQsig;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface TmConfigPraQsigDao extends BaseMapper<TmConfigPraQsig> {

    /**
     * DISTINCT returns each trunk_direction of the route once, so five rows split between two
     * directions give two strings.
     */
    @Select(" SELECT DISTINCT trunk_direction from tm_config_pra_qsig where office_route_id = #{officeRouteId} ")
    List<String> getTrunkDirection(@Param("officeRouteId") String officeRouteId, String trunkDirection);

    @Select(" SELECT DISTINCT office_route_id from tm_config_pra_qsig ")
    List<String> getDistinctOfficeRouteId();

    /**
     * The <> test also drops rows whose trunk_direction is NULL, because a comparison with NULL
     * never matches; the wrapper's ne at 335 behaves the same way.
     */
    @Select(" SELECT DISTINCT office_route_id from tm_config_pra_qsig WHERE slot = #{slot} AND trunk_direction <> 'inTrunk'")
    List<String> getDistinctOfficeRouteIdBySlot(String slot);

    default List<TmConfigPraQsig> getByOfficeRouteIdNotInTrunk(String officeRouteId){
        LambdaQueryWrapper<TmConfigPraQsig> query = new LambdaQueryWrapper<>();
        query.eq(TmConfigPraQsig::getOfficeRouteId,officeRouteId);
        query.ne(TmConfigPraQsig::getTrunkDirection, "inTrunk");
        return this.selectList(query);
    }
}
