/*
 * Two kinds of values share this enum: the first four codes name sys_config_info rows, while
 * NTP_ON and NTP_OFF give the NTP client switch values; @EnumValue persists the code.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

/**
 * Keys of sys_config_info rows (mode_name) and the NTP client switch values.
 */
public enum SysConfigInfoEnum {

    IP_ADDR("IP_ADDR", "IP地址"),
    IP_ALIAS("IP_ALIAS", "IP别名"),
    NTP("NTP", "NTP配置"),
    STATIC_ROUTE("STATIC_ROUTE", "静态路由"),
    /**
     * Unlike the row keys, whose codes equal their constant names, this code differs from the
     * name, so valueOf("on") fails and a lookup must go through getCode.
     */
    NTP_ON("on", "NTP客户端开启"),
    NTP_OFF("off", "NTP客户端关闭");

    /**
     * Stored code.
     */
    @EnumValue
    private final String code;

    private final String name;

    SysConfigInfoEnum(String code, String name) {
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
