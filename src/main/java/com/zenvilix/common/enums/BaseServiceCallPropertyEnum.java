package com.zenvilix.common.enums;

/**
 * Call properties of the basic callee-prefix service (callee.properties.basic-service-item).
 */
public enum BaseServiceCallPropertyEnum {
    EMERGENCY_CALL("emergencyCall");

    private final String code;

    BaseServiceCallPropertyEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
