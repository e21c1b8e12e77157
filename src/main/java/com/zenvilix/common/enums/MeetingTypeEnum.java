package com.zenvilix.common.enums;

/**
 * Type of a meeting: instant or scheduled.
 */
public enum MeetingTypeEnum {
    INSTANTLY(0),
    SCHEDULE(1);

    private final Integer code;

    MeetingTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
