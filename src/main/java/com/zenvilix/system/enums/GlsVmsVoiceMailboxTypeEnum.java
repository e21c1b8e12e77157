/*
 * Two fixed voice mailbox kinds; MyBatis-Plus persists the code through @EnumValue and maps a read
 * code back to its constant, with name kept only for display.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Type of a voice mailbox.
 */
public enum GlsVmsVoiceMailboxTypeEnum {

    VOICE_MAILBOX_TYPE_VOICE("voice", "语音"),
    VOICE_MAILBOX_TYPE_FAX("fax", "传真");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    /**
     * Display text only; not written to the column.
     */
    private final String name;

    GlsVmsVoiceMailboxTypeEnum(String code, String name) {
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
