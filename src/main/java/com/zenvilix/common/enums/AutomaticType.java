package com.zenvilix.common.enums;

/**
 * Menu types of an automatic (IVR) menu, and the extension-mode value that switches it off.
 */
public enum AutomaticType {
    CONSOLE("console"),
    WORK("work"),
    DIAL("dial"),
    MESSAGE("message"),
    VIDEOMENU("videomenu"),
    EXTENSION_MODE_OFF("off");

    private final String code;

    AutomaticType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
