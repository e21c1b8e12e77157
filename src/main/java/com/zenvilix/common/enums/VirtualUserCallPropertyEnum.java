package com.zenvilix.common.enums;

/**
 * Call properties of the virtual-user callee-prefix service (callee.properties.virtual-user-item).
 */
public enum VirtualUserCallPropertyEnum {
    MEETING_CALL("meetingCall");

    private final String code;

    VirtualUserCallPropertyEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
