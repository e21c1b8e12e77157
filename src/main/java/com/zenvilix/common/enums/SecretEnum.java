/*
 * Maps the two sides of a manager/secretary pair to their stored codes.
 */
package com.zenvilix.common.enums;

/**
 * Side of a manager/secretary binding.
 */
public enum SecretEnum {
    MANAGE("manage"),
    SECRET("secret");

    private final String code;

    SecretEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
