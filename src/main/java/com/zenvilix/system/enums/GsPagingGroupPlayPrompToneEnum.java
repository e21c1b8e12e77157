/*
 * Yes/no switch for the start prompt tone of a paging group, persisted as "yes" or "no" through
 * @EnumValue, with name as display text.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Whether the paging group plays a start prompt tone.
 */
public enum GsPagingGroupPlayPrompToneEnum {

    PLAY_PROMPT_TONE_YES("yes", "是"),
    PLAY_PROMPT_TONE_NO("no", "否");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    /**
     * Display text only; not written to the column.
     */
    private final String name;

    GsPagingGroupPlayPrompToneEnum(String code, String name) {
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
