/*
 * Adds to MyBatis-Plus CRUD on TmAutomatic one list query whose filter comes from an example
 * entity.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmAutomatic;

import java.util.List;

/**
 * 访问控制(TmAutomatic)表数据库访问层
 */
public interface TmAutomaticDao extends BaseMapper<TmAutomatic> {

    List<TmAutomatic> listAutomatic(TmAutomatic tmAutomatic);
}
