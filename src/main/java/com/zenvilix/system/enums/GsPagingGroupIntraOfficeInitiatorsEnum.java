/*
 * Three levels of intra-office start permission, persisted as code strings through @EnumValue; the
 * codes "all", "specified" and "none" equal those of the outer-office enum.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Which intra-office numbers may start the paging group.
 */
public enum GsPagingGroupIntraOfficeInitiatorsEnum {

    /**
     * A stored code maps back by exact string match, so changing one of these codes leaves
     * existing rows unmapped.
     */
    INTRA_OFFICE_INITIATORS_ALL("all", "全部"),
    INTRA_OFFICE_INITIATORS_SPECIFIED("specified", "指定发起方"),
    INTRA_OFFICE_INITIATORS_NONE("none", "禁止");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    GsPagingGroupIntraOfficeInitiatorsEnum(String code, String name) {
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
