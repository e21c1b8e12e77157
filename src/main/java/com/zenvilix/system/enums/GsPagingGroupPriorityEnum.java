/*
 * Two priorities of a paging group, written to and read from the column as their code strings
 * through @EnumValue; name is only for display.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Priority of a paging group.
 */
public enum GsPagingGroupPriorityEnum {

    /**
     * Matching is by exact code, so a stored "Normal" would not map back to this constant.
     */
    PRIORITY_NORMAL("normal", "普通"),
    PRIORITY_HIGH("high", "高");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    GsPagingGroupPriorityEnum(String code, String name) {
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
