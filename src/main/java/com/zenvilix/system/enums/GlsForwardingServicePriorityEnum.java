/*
 * Three fixed choices of global forwarding priority, stored as their code strings through
 * @EnumValue; the codes equal those of UmSipUserForwardingServicePriorityEnum.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Global call forwarding priority: which target is tried first.
 */
public enum GlsForwardingServicePriorityEnum {

    /**
     * A stored "none" maps to this constant, not to a Java null; renaming a code would leave old
     * rows unmapped.
     */
    PRIORITY_NULL("none", "无"),
    PRIORITY_VOICE_MAILBOX("voiceMailbox", "语音信箱优先"),
    PRIORITY_NUMBER("number", "前转号码优先");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    GlsForwardingServicePriorityEnum(String code, String name) {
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
