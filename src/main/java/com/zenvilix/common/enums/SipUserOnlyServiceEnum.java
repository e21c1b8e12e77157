package com.zenvilix.common.enums;

/**
 * Codes of the one-number (only) service: bound-terminal attributes and the defaults of a new binding or user.
 */
public enum SipUserOnlyServiceEnum {
    BOUND_TERMINAL_ATTRIBUTES_DEVICE_ID("deviceId"),
    BOUND_TERMINAL_ATTRIBUTES_INTRA("intra"),
    BOUND_TERMINAL_ATTRIBUTES_OUTER("outer"),
    TERMINAL_PRIORITY_HIGHEST("highest"),
    VALIDITY_PERIOD_DEFAULT("permanent"),
    ONLY_RING_POLICY_PRIORITY("priority"),
    KEEPS_RINGING_ON("on"),
    ONLY_PROCESS_MODE_WHEN_BUSY_ALL("all"),
    RINGING_INTERVAL_DEFAULT("10"),
    ONLY_TRIGGER_TYPE_ALL("all");

    private final String code;

    SipUserOnlyServiceEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
