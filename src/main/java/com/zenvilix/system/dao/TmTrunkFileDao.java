/*
 * Spring repository mapper for TmTrunkFile rows that exposes only the CRUD inherited from
 * BaseMapper.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmTrunkFile;

import org.springframework.stereotype.Repository;

@Repository
public interface TmTrunkFileDao extends BaseMapper<TmTrunkFile> {


}
