/*
 * Registration state of a user business as yes or no, each with a code and a display name.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum UmUserBusinessRegisterStateRegisterEnum {

    /**
     * yes已注册  no未注册
     */
    REGISTER_YES("yes", "已注册", ""),
    REGISTER_NO("no", "未注册", "");

    /**
     * The stored column value is this code, so rows mapped to this enum hold "yes" or "no".
     */
    @EnumValue
    private final String code;
    private final String name;
    private final String i18nCode;

    UmUserBusinessRegisterStateRegisterEnum(String code, String name, String i18nCode) {
        this.code = code;
        this.name = name;
        this.i18nCode = i18nCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
