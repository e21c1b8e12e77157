/*
 * Enumerates the media-stream encryption settings of an office route (off, force or optional),
 * each with a lowercase code plus a display name and i18n text that match.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum TmOfficeRouteMediaStreamEncryptionEnum {

    /**
     * 不启用
     */
    MEDIA_STREAM_ENCRYPTION_OFF("off", "不启用", "不启用"),
    /**
     * 强制
     */
    MEDIA_STREAM_ENCRYPTION_FORCE("force", "强制", "强制"),
    /**
     * 可选
     */
    MEDIA_STREAM_ENCRYPTION_OPTIONAL("optional", "可选", "可选");

    /**
     * MyBatis-Plus stores and reads back this code, such as "force", rather than the constant
     * name.
     */
    @EnumValue
    private final String code;
    private final String name;
    private final String i18n;

    TmOfficeRouteMediaStreamEncryptionEnum(String code, String name, String i18n) {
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
