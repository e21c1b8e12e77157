/*
 * Three on/off pairs share the codes "on" and "off", so a code alone, as stored through
 * @EnumValue, does not identify one constant; callers compare getCode() against the setting they
 * are handling.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum SsInstantMeetingInfoEnum {

    MEETING_STATUS_ON("on", "会议已开启"),
    MEETING_STATUS_OFF("off", "会议已关闭"),

    ON_GOING_CONFERENCE_PROMPT_TONE_ON("on", "开启"),
    ON_GOING_CONFERENCE_PROMPT_TONE_OFF("off", "关闭"),

    AUTOMATICALLY_ADD_PARTICIPANT_ON("on", "开启"),
    AUTOMATICALLY_ADD_PARTICIPANT_OFF("off", "关闭"),
    ;

    @EnumValue
    private final String code;

    private final String name;

    private SsInstantMeetingInfoEnum(String code, String name) {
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
