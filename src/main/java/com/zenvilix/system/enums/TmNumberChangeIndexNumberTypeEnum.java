/*
 * Enumerates number types (user, national, international, none), each with a code, a display name
 * and an i18n text, the last two equal for every constant.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum TmNumberChangeIndexNumberTypeEnum {

    /**
     * 用户
     */
    NUMBER_TYPE_USER("user", "用户号码", "用户号码"),
    /**
     * 国内
     */
    NUMBER_TYPE_NATIONAL("national", "国内号码", "国内号码"),
    /**
     * 国际
     */
    NUMBER_TYPE_INTERNATIONAL("international", "国际号码", "国际号码"),
    /**
     * 无
     */
    NUMBER_TYPE_NONE(null, "无", "无");

    /**
     * This code is the persisted value; NUMBER_TYPE_NONE carries a null code, so it has no stored
     * string of its own.
     */
    @EnumValue
    private final String code;
    private final String name;
    private final String i18n;

    TmNumberChangeIndexNumberTypeEnum(String code, String name, String i18n) {
        this.code = code;
        this.name = name;
        this.i18n = i18n;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getI18n() {
        return i18n;
    }
}
