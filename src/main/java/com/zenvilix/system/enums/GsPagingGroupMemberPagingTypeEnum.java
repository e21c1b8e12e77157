/*
 * Two ways a paging group member is reached, stored as their code strings through @EnumValue while
 * name holds only the display text.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * How a paging group member is reached.
 */
public enum GsPagingGroupMemberPagingTypeEnum {

    PAGING_TYPE_UNICAST("unicast", "单播"),
    PAGING_TYPE_MULTICAST("multicast", "组播");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    /**
     * Display text only; it is never written to the column.
     */
    private final String name;

    GsPagingGroupMemberPagingTypeEnum(String code, String name) {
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
