/*
 * Holds two separate option groups in one enum, three encryption modes and two join modes. All
 * five codes differ, so the @EnumValue code read back by MyBatis-Plus resolves to exactly one
 * constant.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum GlsMeetingConfigurationEnum {

    ENCRYPTION_MODE_NO("no", "不加密"),
    ENCRYPTION_MODE_ENCRYPTION("encryption", "加密"),
    ENCRYPTION_MODE_CUSTOM("custom", "自定义"),

    JOIN_MODE_ID_PASSWORD("id_password", "ID和密码"),
    JOIN_MODE_PASSWORD("password", "密码"),

    ;

    @EnumValue
    private final String code;

    private final String name;

    private GlsMeetingConfigurationEnum(String code, String name) {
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
