package com.zenvilix.common.enums;

/**
 * Authentication mode of a SIP user; the codes are the values the SIP import accepts.
 */
public enum AuthenticationCodeEnum {
    IP("ip"),
    IP_PASSWORD("ip_password"),
    IP_POOL("ip_pool"),
    PASSWORD("userpass");

    private final String code;

    AuthenticationCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
