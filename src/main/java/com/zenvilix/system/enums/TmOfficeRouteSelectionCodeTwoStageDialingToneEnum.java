package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Whether a second dial tone is played after the office route selection code.
 */
public enum TmOfficeRouteSelectionCodeTwoStageDialingToneEnum {

    TWO_STAGE_DIALING_TONE_YES("yes", "是"),
    TWO_STAGE_DIALING_TONE_NO("no", "否");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    TmOfficeRouteSelectionCodeTwoStageDialingToneEnum(String code, String name) {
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
