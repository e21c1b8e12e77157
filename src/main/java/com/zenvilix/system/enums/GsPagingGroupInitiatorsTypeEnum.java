/*
 * Two initiator kinds of a paging group, persisted as their code strings through @EnumValue; name
 * is display text that never reaches the database.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Kind of a paging group initiator: intra-office or outer-office number.
 */
public enum GsPagingGroupInitiatorsTypeEnum {

    /**
     * The codes are case-sensitive strings, so a stored "intraoffice" would not map back to this
     * constant.
     */
    INITIATOR_TYPE_INTRA_OFFICE("intraOffice", "局内"),
    INITIATOR_TYPE_OUTER_OFFICE("outerOffice", "局外");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    GsPagingGroupInitiatorsTypeEnum(String code, String name) {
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
