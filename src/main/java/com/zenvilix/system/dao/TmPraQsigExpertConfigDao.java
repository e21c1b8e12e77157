/*
 * Repository for TmPraQsigExpertConfig rows that are keyed by office route and trunk direction. It
 * is built on BaseMapper, with default methods that assemble lambda query wrappers. Saving chooses
 * between update and insert according to whether the id is set. Reads and deletes filter by route
 * id, either as a comma-separated list or paired with a trunk direction.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenvilix.system.entity.TmPraQsigExpertConfig;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface TmPraQsigExpertConfigDao extends BaseMapper<TmPraQsigExpertConfig> {

    /**
     * Upsert by id presence: a non-null id updates the existing row by primary key, and a null id
     * inserts a new row.
     */
    default void save(TmPraQsigExpertConfig praQsigExpertConfig) {
        if (praQsigExpertConfig.getId() != null) {
            this.updateById(praQsigExpertConfig);
        } else {
            this.insert(praQsigExpertConfig);
        }
    }
    default List<TmPraQsigExpertConfig> getByOfficeRouteId(String officeRouteId) {
        LambdaQueryWrapper<TmPraQsigExpertConfig> queryWrapper = new LambdaQueryWrapper<>();
        // Splits the argument on commas into an IN list, so "a,b" matches routes a and b; a null
        // argument throws before any query runs.
        queryWrapper.in((SFunction<TmPraQsigExpertConfig, ?>) TmPraQsigExpertConfig::getOfficeRouteId,Arrays.asList(officeRouteId.split(",")));
        return this.selectList(queryWrapper);
    }

    default void deleteByOfficeRouteId(String officeRouteId) {
        LambdaQueryWrapper<TmPraQsigExpertConfig> queryWrapper = new LambdaQueryWrapper<>();
        // Same comma split as the lookup above, so every row for each listed route is removed
        // whatever its trunk direction.
        queryWrapper.in((SFunction<TmPraQsigExpertConfig, ?>) TmPraQsigExpertConfig::getOfficeRouteId,Arrays.asList(officeRouteId.split(",")));
        this.delete(queryWrapper);
    }
    /**
     * Unlike the single-argument overload, matches the route id exactly rather than splitting it
     * on commas, and also requires the trunk direction to match.
     */
    default void deleteByOfficeRouteId(String officeRouteId,String trunkDirection) {
        LambdaQueryWrapper<TmPraQsigExpertConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(TmPraQsigExpertConfig::getOfficeRouteId,officeRouteId);
        queryWrapper.eq(TmPraQsigExpertConfig::getTrunkDirection,trunkDirection);
        this.delete(queryWrapper);
    }

    default TmPraQsigExpertConfig getByOfficeRouteIdAndTrunkDirection(String officeRouteId,String trunkDirection) {
        LambdaQueryWrapper<TmPraQsigExpertConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(TmPraQsigExpertConfig::getOfficeRouteId,officeRouteId);
        queryWrapper.eq(TmPraQsigExpertConfig::getTrunkDirection,trunkDirection);
        // selectOne expects at most one row for the route and direction pair; MyBatis-Plus raises
        // an error if several rows match.
        return this.selectOne(queryWrapper);
    }
}
