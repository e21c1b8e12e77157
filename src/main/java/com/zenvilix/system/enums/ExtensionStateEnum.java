/*
 * Maps extension-state codes, kept as strings, to labels. Combined states add their parts:
 * IN_USER_RING "9" is IN_USE 1 plus RINGING 8, and IN_USE_HOLD "17" is 1 plus HOLD 16. No lookup
 * by code exists here, so callers compare getCode().
 */
package com.zenvilix.system.enums;

public enum ExtensionStateEnum {

    REMOVED("-2", "被移除：The extension was removed from the dialplan."),
    HINT_REMOVED("-1", "HINT被移除：The extension's hint was removed from the dialplan."),
    IDLE("0", "空"),
    IN_USE("1", "通话中"),
    BUSY("2","繁忙"),
    UNAVAILABLE("4","不可用"),
    RINGING("8","振铃"),
    IN_USER_RING("9","在用&振铃"),
    HOLD("16","保持"),
    IN_USE_HOLD("17","在用&保持"),
    ;
    private final String code;

    private final String name;

    private ExtensionStateEnum(String code, String name) {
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
