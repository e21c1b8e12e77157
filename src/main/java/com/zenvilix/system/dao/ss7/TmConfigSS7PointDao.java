/*
 * Looks up TmConfigSS7Point rows through the MyBatis-Plus BaseMapper, adding a query for all rows
 * with a given local name.
 */
package com.zenvilix.system.dao.ss7;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ss7.TmConfigSS7Point;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigSs7Point)表数据库访问层
 *
 */
@Repository
public interface TmConfigSS7PointDao extends BaseMapper<TmConfigSS7Point> {
    /**
     * Returns every match, or an empty list when no row has this local name.
     */
    default List<TmConfigSS7Point> selectByName(String localName) {
        LambdaQueryWrapper<TmConfigSS7Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Point::getLocalName,localName);
        return selectList(wrapper);
    }
}
