/*
 * Collects trunk-related constants (trunk modes, yes/no flags and SIP URI fragments) as code/name
 * pairs, and resolves a constant from its code.
 */
package com.zenvilix.system.enums;

public enum TrunkEnum {

    TRUNK_MODE_IP("0", "ip鉴权"),
    TRUNK_MODE_CLIENT("1", "客户端"),
    TRUNK_MODE_SERVER("2", "服务端"),
    AUTH_REJECTION_PERMANENT_YES("yes", "yes"),
    AUTH_REJECTION_PERMANENT_NO("no", "no"),
    SIP("sip:", "sip"),
    LR("^3Blr", ";lr"),
    LINE_YES("yes", "yes"),
    LINE_NO("no", "no"),
    LR_YES("0", " lr yes"),
    LR_NO("1", "lr no");

    private final String code;
    private final String name;

    TrunkEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument ignoring
     * case, or null for no match or a null argument; since codes repeat, "yes" yields
     * AUTH_REJECTION_PERMANENT_YES and "0" yields TRUNK_MODE_IP, never LINE_YES or LR_YES.
     */
    public static TrunkEnum getTrunkEnum(String code) {
        for (TrunkEnum item : TrunkEnum.values()) {
            if (item.getCode().equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }
}
