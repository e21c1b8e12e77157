/*
 * Queries TmConfigR2Point rows by signalling name, by office route, or by slot and port, using
 * MyBatis-Plus lambda wrappers built fresh in each method and run through the inherited selectList
 * or selectOne.
 */
package com.zenvilix.system.dao.r2;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.r2.TmConfigR2Point;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigR2Point)表数据库访问层
 *
 */
@Repository
public interface TmConfigR2PointDao extends BaseMapper<TmConfigR2Point> {
    default List<TmConfigR2Point> selectByName(String flowPathSignallingName) {
        LambdaQueryWrapper<TmConfigR2Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2Point::getFlowPathSignallingName,flowPathSignallingName);
        // Grouping by office route id collapses rows that share a route into one group per route.
        wrapper.groupBy(TmConfigR2Point::getOfficeRouteId);
        return selectList(wrapper);
    }
    default List<String> getTrunkDirections(String officeRouteId) {
        LambdaQueryWrapper<TmConfigR2Point> wrapper = new LambdaQueryWrapper<>();
        // Only the trunk direction column is selected and grouped, so each distinct direction
        // appears once; rows A, A, B give [A, B], in an order the query does not fix.
        wrapper.select(TmConfigR2Point::getTrunkDirection)
               .groupBy(TmConfigR2Point::getTrunkDirection);
        wrapper.eq(TmConfigR2Point::getOfficeRouteId,officeRouteId);
        List<TmConfigR2Point> pointList = selectList(wrapper);
        List<String> trunkDirectionList = new ArrayList<>();
        for (TmConfigR2Point point : pointList) {
            trunkDirectionList.add(point.getTrunkDirection());
        }
        return trunkDirectionList;
    }
    default TmConfigR2Point selectBySlotPort(String slot, String port) {
        LambdaQueryWrapper<TmConfigR2Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2Point::getSlot,slot);
        wrapper.eq(TmConfigR2Point::getPort,port);
        // Returns null when no row has both this slot and this port.
        return selectOne(wrapper);
    }
}
