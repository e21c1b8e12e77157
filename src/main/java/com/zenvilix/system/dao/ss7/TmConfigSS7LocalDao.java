package com.zenvilix.system.dao.ss7;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ss7.TmConfigSS7Local;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigSs7Local)表数据库访问层
 *
 */
@Repository
public interface TmConfigSS7LocalDao extends BaseMapper<TmConfigSS7Local> {

}
