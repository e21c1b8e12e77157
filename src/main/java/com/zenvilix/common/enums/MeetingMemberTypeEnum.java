package com.zenvilix.common.enums;

/**
 * Role of a meeting member: master (chair) or guest.
 */
public enum MeetingMemberTypeEnum {
    MASTER(0),
    GUEST(1);

    private final Integer code;

    MeetingMemberTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
