/*
 * Adds to MyBatis-Plus CRUD on TmOfficeRoute one report query that pairs each office route with
 * its callee prefixes.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmOfficeRoute;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

/**
 * 局向路由(TmOfficeRoute)表数据库访问层
 */
public interface TmOfficeRouteDao extends BaseMapper<TmOfficeRoute> {

    /**
     * The left join keeps routes that have no matching prefix; their prefix comes back null.
     * Otherwise group_concat joins the prefixes with commas in no set order, so 010 and 020 give
     * '010,020' or '020,010'.
     */
    @Select("select r.office_route_id                                                    " +
            "      ,r.office_route_selection_code                                        " +
            "      ,group_concat(c.prefix) prefix                                  " +
            " from tm_office_route r                                                " +
            " left join tm_callee_prefix_configuration c                              " +
            "   on r.office_route_selection_code = c.office_route_selection_code   " +
            " group by r.office_route_id ")
    List<Map<String,Object>> getOfficeRouteAndCalleePrefix();
}
