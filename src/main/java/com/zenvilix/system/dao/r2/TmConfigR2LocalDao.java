/*
 * Persists TmConfigR2Local rows through the MyBatis-Plus BaseMapper, adding an insert-or-update
 * save and a single-row lookup by flow path signalling name.
 */
package com.zenvilix.system.dao.r2;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.r2.TmConfigR2Local;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigR2Local)表数据库访问层
 *
 */
@Repository
public interface TmConfigR2LocalDao extends BaseMapper<TmConfigR2Local> {

    /**
     * A null id means a new row, so it is inserted; any other id updates the row with that id.
     */
    default void save(TmConfigR2Local r2Local) {
        Integer id = r2Local.getId();
        if (id == null) {
            insert(r2Local);
        }
        else {
            updateById(r2Local);
        }
    }

    /**
     * Returns null when no row has this flow path signalling name.
     */
    default TmConfigR2Local getByName(String name) {
        LambdaQueryWrapper<TmConfigR2Local> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2Local::getFlowPathSignallingName,name);
        return selectOne(wrapper);
    }
}
