package com.zenvilix.common.enums;

/**
 * Status of a meeting member, kept as text in Redis (RedisKeyEnum.MEETING_MEMBER).
 */
public enum MeetingMemberStatusEnum {
    NO(0),
    INVITING_IN(1),
    JOIN(2),
    LEAVE(3);

    private final Integer code;

    MeetingMemberStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
