/*
 * Two fixed states of the ring-back-tone switch; through @EnumValue MyBatis-Plus writes and reads
 * the column as the code string, while name is only display text.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Ring-back-tone (彩铃) service switch of GlsExternalRbt.
 */
public enum GlsExternalRbtRbtSwitchEnum {

    RBT_SWITCH_ON("on", "开启"),
    RBT_SWITCH_OFF("off", "关闭");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    /**
     * The name is not persisted, so changing it never touches stored rows.
     */
    private final String name;

    GlsExternalRbtRbtSwitchEnum(String code, String name) {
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
