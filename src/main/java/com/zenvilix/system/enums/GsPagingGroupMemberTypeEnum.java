package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Kind of a paging group member: a SIP user number or a (emergency call) prefix.
 */
public enum GsPagingGroupMemberTypeEnum {

    MEMBER_TYPE_SIP("sip", "SIP用户"),
    MEMBER_TYPE_PREFIX("prefix", "字冠");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    GsPagingGroupMemberTypeEnum(String code, String name) {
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
