/*
 * Saves TmConfigSS7Mtp entities through the MyBatis-Plus BaseMapper: a non-null id updates that
 * row, a null id inserts, and a null entity is skipped without error.
 */
package com.zenvilix.system.dao.ss7;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ss7.TmConfigSS7Mtp;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigSs7Mtp)表数据库访问层
 *
 */
@Repository
public interface TmConfigSS7MtpDao extends BaseMapper<TmConfigSS7Mtp> {
    default void save(TmConfigSS7Mtp configSS7Mtp) {
        if (configSS7Mtp!=null) {
            if (configSS7Mtp.getId()!=null) {
                updateById(configSS7Mtp);
            }else {
                insert(configSS7Mtp);
            }
        }
    }
}
