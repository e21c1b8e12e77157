/*
 * Reads and writes TmConfigR2PointExpert rows, looked up by office route id with trunk direction,
 * on top of the MyBatis-Plus BaseMapper. save and remove decide what to do from the entity's id,
 * and the lookups build lambda query wrappers.
 */
package com.zenvilix.system.dao.r2;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.r2.TmConfigR2PointExpert;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigR2PointExpert)表数据库访问层
 *
 */
@Repository
public interface TmConfigR2PointExpertDao extends BaseMapper<TmConfigR2PointExpert> {

    default TmConfigR2PointExpert getExpert(String officeRouteId, String trunkDirection) {
        LambdaQueryWrapper<TmConfigR2PointExpert> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2PointExpert::getOfficeRouteId,officeRouteId);
        wrapper.eq(TmConfigR2PointExpert::getTrunkDirection,trunkDirection);
        return selectOne(wrapper);
    }

    /**
     * A null id inserts a new row; any other id updates the row with that id.
     */
    default void save(TmConfigR2PointExpert r2PointExpert) {
        Integer id = r2PointExpert.getId();
        if (id == null) {
            insert(r2PointExpert);
        } else {
            updateById(r2PointExpert);
        }
    }

    /**
     * Does nothing when the id is null.
     */
    default void remove(TmConfigR2PointExpert r2PointExpert) {
        Integer id = r2PointExpert.getId();
        if (id != null) {
            deleteById(id);
        }
    }

    default List<TmConfigR2PointExpert> getByOfficeRouteId(String officeRouteId) {
        LambdaQueryWrapper<TmConfigR2PointExpert> wrapper =new LambdaQueryWrapper<>();
        // The id is split on commas into an IN list, so "r1,r2" matches rows of route r1 or route
        // r2.
        wrapper.in(TmConfigR2PointExpert::getOfficeRouteId ,Arrays.asList(officeRouteId.split(",")));
        return selectList(wrapper);
    }

    default TmConfigR2PointExpert getByOfficeRouteIdAndTrunkDirection(String officeRouteId, String trunkDirection) {
        LambdaQueryWrapper<TmConfigR2PointExpert> wrapper = new LambdaQueryWrapper();
        wrapper.eq(TmConfigR2PointExpert::getOfficeRouteId, officeRouteId);
        // An IN with a single value matches the same rows as eq, so this returns what getExpert
        // returns for the same arguments.
        wrapper.in(TmConfigR2PointExpert::getTrunkDirection, new Object[]{trunkDirection});
        return (TmConfigR2PointExpert)this.selectOne(wrapper);
    }
}
