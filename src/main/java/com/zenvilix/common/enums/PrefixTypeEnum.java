/*
 * Maps the single known callee-prefix type to its code string, wildcardPrefix.
 */
package com.zenvilix.common.enums;

/**
 * Callee-prefix types.
 */
public enum PrefixTypeEnum {
    WILDCARD_PREFIX("wildcardPrefix");

    private final String code;

    PrefixTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
