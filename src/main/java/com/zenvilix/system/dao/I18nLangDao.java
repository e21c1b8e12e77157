/*
 * Mapper for I18nLang entries, resolving a label by code and language.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.I18nLang;

import org.apache.ibatis.annotations.Param;

/**
 * @description: I18nLangDao
 **/
public interface I18nLangDao extends BaseMapper<I18nLang> {
    /**
     * Expects at most one row per code and language; none gives null.
     */
    String getLabelByCode(@Param("code") String code, @Param("lang") String lang);
}
