/*
 * MyBatis-Plus mapper that gives generic CRUD over TmOfficeRouteSelectionCode rows through
 * BaseMapper, with no custom queries.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmOfficeRouteSelectionCode;

public interface TmOfficeRouteSelectionCodeDao extends BaseMapper<TmOfficeRouteSelectionCode> {
}
