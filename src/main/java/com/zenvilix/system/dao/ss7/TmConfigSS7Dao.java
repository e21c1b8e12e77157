/*
 * Saves TmConfigSS7 entities through the MyBatis-Plus BaseMapper: a set id updates that row, a
 * null id inserts a new one, and a null entity is ignored.
 */
package com.zenvilix.system.dao.ss7;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ss7.TmConfigSS7;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigSs7)表数据库访问层
 *
 */
@Repository
public interface TmConfigSS7Dao extends BaseMapper<TmConfigSS7> {
    default void save(TmConfigSS7 configSS7) {
        if (configSS7!=null) {
            if (configSS7.getId()!=null) {
                updateById(configSS7);
            }else {
                insert(configSS7);
            }
        }
    }
}
