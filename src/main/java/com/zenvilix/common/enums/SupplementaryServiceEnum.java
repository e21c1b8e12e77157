package com.zenvilix.common.enums;

/**
 * Call properties of the supplementary callee-prefix service (callee.properties.supplementary-service-item).
 */
public enum SupplementaryServiceEnum {
    PAGING_GROUP("pagingGroup");

    private final String code;

    SupplementaryServiceEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
