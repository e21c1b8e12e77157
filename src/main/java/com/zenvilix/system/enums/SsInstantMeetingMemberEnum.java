/*
 * Covers a member's role, listen and speak rights, and attendance state; the listen and speak
 * pairs both use codes "yes" and "no", so code alone does not tell them apart.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum SsInstantMeetingMemberEnum {

    TYPE_ADMIN("admin", "TYPE_ADMIN"),
    TYPE_GUEST("guest", "TYPE_GUEST"),


    MEETING_STATUS_LISTEN_YES("yes", "可听"),
    MEETING_STATUS_LISTEN_NO("no", "不可听"),

    MEETING_STATUS_SPEAK_YES("yes", "可说"),
    MEETING_STATUS_SPEAK_NO("no", "不可说"),

    MEETING_STATUS_LEAVE("leave", "离会"),
    MEETING_STATUS_INVITING("inviting", "邀请中"),
    MEETING_STATUS_JOIN("join", "已入会"),

    ;


    @EnumValue
    private String code;

    private String name;

    SsInstantMeetingMemberEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Fields are mutable, and since each constant is shared, setCode or setName changes it for
     * every user.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
