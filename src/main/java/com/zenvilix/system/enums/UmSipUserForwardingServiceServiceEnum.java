/*
 * Enable/disable state of a user's forwarding service, persisted as "enable" or "disable" through
 * @EnumValue, with name used only for display.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Per-user call forwarding service state (业务).
 */
public enum UmSipUserForwardingServiceServiceEnum {

    /**
     * Matching is by exact code, so renaming a code leaves existing rows unmapped.
     */
    SERVICE_ENABLE("enable", "启用"),
    SERVICE_DISABLE("disable", "禁用");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    UmSipUserForwardingServiceServiceEnum(String code, String name) {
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
