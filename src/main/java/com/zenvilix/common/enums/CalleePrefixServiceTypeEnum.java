package com.zenvilix.common.enums;

/**
 * Callee-prefix service types (callee.properties.serve-type-list) and the virtual-user call properties compared with them.
 */
public enum CalleePrefixServiceTypeEnum {
    BASIC_SERVICE("basicService"),
    SOFT_CONSOLE_SERVICE("softConsoleService"),
    CALL_HUNT_GROUP("callHuntGroup"),
    MANAGER_SECRETARY_MEETING("managerSecretaryMeeting");

    private final String code;

    CalleePrefixServiceTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
