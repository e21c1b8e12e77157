package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 国际化 i18n_lang: the label of a code in one language.
 */
@Data
@TableName("i18n_lang")
public class I18nLang implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    /** Language, e.g. "zh" or "en" (Locale.getLanguage()). */
    private String lang;

    private String label;
}
