/*
 * Scheduled meeting status stored as its code string through @EnumValue; only one constant exists,
 * so any stored status other than notStart has no constant to map to.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Status of a scheduled meeting (ss_schedule_meeting.meeting_status).
 */
public enum SsScheduleMeetingEnum {

    MEETING_STATUS_NOT_START("notStart", "未开始");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    /**
     * Display text only; not persisted.
     */
    private final String name;

    SsScheduleMeetingEnum(String code, String name) {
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
