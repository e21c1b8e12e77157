/*
 * On/off right of a user's call forwarding, persisted as "on" or "off" through @EnumValue; name is
 * display text only.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Per-user call forwarding right (权限).
 */
public enum UmSipUserForwardingServiceRightEnum {

    RIGHT_ON("on", "开启"),
    RIGHT_OFF("off", "关闭");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    /**
     * Not persisted, so changing it leaves stored rows untouched.
     */
    private final String name;

    UmSipUserForwardingServiceRightEnum(String code, String name) {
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
