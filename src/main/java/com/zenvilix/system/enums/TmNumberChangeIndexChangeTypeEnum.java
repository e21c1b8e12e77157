/*
 * Enumerates the kinds of number-change operation, each bound to a short code, a display name and
 * an i18n text. For every constant here the name and i18n strings are identical. Besides plain
 * change, delete and insert, three constants act by number length and one by call source.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum TmNumberChangeIndexChangeTypeEnum {

    /**
     * 改号
     */
    CHANGE_TYPE_CHANGE("change", "改号", "改号"),
    /**
     * 删号
     */
    CHANGE_TYPE_DELETE("delete", "删号", "删号"),
    /**
     * 插号
     */
    CHANGE_TYPE_INSERT("insert", "插号", "插号"),
    /**
     * 按号码长度插号
     */
    CHANGE_TYPE_INSERT_BY_LENGTH("insertByLength", "按号码长度插号", "按号码长度插号"),
    /**
     * 按号码长度改号
     */
    CHANGE_TYPE_CHANGE_BY_LENGTH("changeByLength", "按号码长度改号", "按号码长度改号"),
    /**
     * 按号码长度删号
     */
    CHANGE_TYPE_DELETE_BY_LENGTH("deleteByLength", "按号码长度删号", "按号码长度删号"),
    /**
     * 按呼叫源插号
     */
    CHANGE_TYPE_INSERT_BY_CALL_SOURCE("insertByCallSource", "按呼叫源插号", "按呼叫源插号");

    /**
     * MyBatis-Plus persists this code, e.g. "insertByLength", in the database column instead of
     * the constant's name, and maps it back when reading.
     */
    @EnumValue
    private final String code;
    private final String name;
    private final String i18n;

    TmNumberChangeIndexChangeTypeEnum(String code, String name, String i18n) {
        this.code = code;
        this.name = name;
        this.i18n = i18n;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getI18n() {
        return i18n;
    }
}
