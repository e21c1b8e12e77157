package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.I18nLang;

/**
 * <p>
 * 多语言字符配置 服务类
 * </p>
 *
 */
public interface I18nLangService extends IService<I18nLang> {

    /**
     * 获取指定语言的值
     * @param code code
     * @param language language
     * @return 指定语言的值
     */
    String getValByCode(String code, String language);
}
