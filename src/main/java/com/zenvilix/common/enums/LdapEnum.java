package com.zenvilix.common.enums;

/**
 * Codes of the LDAP address book: tree-node keys, ipPhone and systemType values, and the created (0) / modified (1) flag.
 */
public enum LdapEnum {
    LDAP_KEY_NODE("node"),
    LDAP_KEY_NODE_VALUE("value"),
    LDAP_KEY_NODE_LABEL("label"),
    LDAP_IP_PHONE_0("0"),
    LDAP_IP_PHONE_1("1"),
    LDAP_SYSTEMTYPE_0("0"),
    LDAP_SYSTEMTYPE_1("1"),
    LDAP_FLAG_0("0"),
    LDAP_FLAG_1("1");

    private final String code;

    LdapEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
