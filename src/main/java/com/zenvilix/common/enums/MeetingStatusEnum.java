package com.zenvilix.common.enums;

/**
 * Status of a meeting, kept as text in Redis (RedisKeyEnum.MEETING).
 */
public enum MeetingStatusEnum {
    CREATE(0),
    SCHEDULE(1),
    START(2);

    private final Integer code;

    MeetingStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
