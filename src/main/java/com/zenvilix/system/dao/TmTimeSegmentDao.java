/*
 * MyBatis-Plus mapper that offers only the inherited BaseMapper CRUD for TmTimeSegment rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmTimeSegment;

public interface TmTimeSegmentDao extends BaseMapper<TmTimeSegment> {
}
