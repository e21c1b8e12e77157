/*
 * Looks up translated labels by message code and language through I18nLangDao. The usual CRUD
 * comes from the MyBatis-Plus base service.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.I18nLangDao;
import com.zenvilix.system.entity.I18nLang;
import com.zenvilix.system.service.I18nLangService;

import org.springframework.stereotype.Service;

/**
 * 国际化
 */
@Service("i18nLangService")
public class I18nLangServiceImpl extends ServiceImpl<I18nLangDao, I18nLang> implements I18nLangService {

    private final I18nLangDao i18nLangDao;

    /**
     * Returns whatever label the DAO finds for the given code and language, unchanged.
     */
    @Override
    public String getValByCode(String code, String lang) {
        return i18nLangDao.getLabelByCode(code, lang);
    }

    public I18nLangServiceImpl(I18nLangDao i18nLangDao) {
        this.i18nLangDao = i18nLangDao;
    }
}
