/*
 * Lists three call-restriction types. @EnumValue on code makes MyBatis-Plus write the code string,
 * such as "PINCodeBased", to the column and match it when reading back; name holds the Chinese
 * label.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum GlsCallRestrictionRestrictionTypeEnum {


    RESTRICTION_TYPE_PASSWORD_BASED("passwordBased", "用户密码限呼"),
    RESTRICTION_TYPE_SIMPLE_CARD_NUMBER_BASED("simpleCardNumberBased", "简单卡号限呼"),
    RESTRICTION_TYPE_PIN_CODE_BASED("PINCodeBased", "PIN-Code限呼"),

    ;

    @EnumValue
    private final String code;

    private final String name;

    private GlsCallRestrictionRestrictionTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
