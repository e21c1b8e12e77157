/*
 * Yes/no choice for counting an office route's concurrent calls, persisted as "yes" or "no"
 * through @EnumValue, with name kept only for display.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Whether concurrent calls of an office route are counted.
 */
public enum TmOfficeRouteCountCurrentCallsEnum {

    COUNT_CONCURRENT_CALLS_YES("yes", "是"),
    COUNT_CONCURRENT_CALLS_NO("no", "否");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    /**
     * Display text only; it never reaches the column.
     */
    private final String name;

    TmOfficeRouteCountCurrentCallsEnum(String code, String name) {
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
