package com.zenvilix.system.dao.ss7;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ss7.TmConfigSS7Expert;

import org.springframework.stereotype.Repository;

/**
 * (TmConfigSs7Expert)表数据库访问层
 *
 */
@Repository
public interface TmConfigSS7ExpertDao extends BaseMapper<TmConfigSS7Expert> {

}
