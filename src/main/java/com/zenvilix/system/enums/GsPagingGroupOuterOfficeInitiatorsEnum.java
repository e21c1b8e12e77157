/*
 * Three levels of outer-office start permission, persisted as code strings through @EnumValue;
 * they reuse the intra-office codes "all", "specified" and "none".
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Which outer-office numbers may start the paging group.
 */
public enum GsPagingGroupOuterOfficeInitiatorsEnum {

    /**
     * Matching is by the exact code string, so renaming a code leaves existing rows unmapped.
     */
    OUTER_OFFICE_INITIATORS_ALL("all", "全部"),
    OUTER_OFFICE_INITIATORS_SPECIFIED("specified", "指定发起方"),
    OUTER_OFFICE_INITIATORS_NONE("none", "禁止");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    GsPagingGroupOuterOfficeInitiatorsEnum(String code, String name) {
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
