/*
 * Enumerates the policies for choosing a route under a selection code: by time, charging rate,
 * load sharing, percentage load sharing, user level and load balancing. Each constant pairs a
 * camel-case code with identical display and i18n strings.
 */
package com.zenvilix.system.enums;

import com.baomidou.mybatisplus.annotation.EnumValue;

public enum TmOfficeRouteSelectionCodePolicyEnum {

    /**
     * 基于时间
     */
    POLICY_BY_TIME("time", "基于时间", "基于时间"),
    /**
     * 基于费率
     */
    POLICY_BY_CHARGING_RATE("chargingRate", "基于费率", "基于费率"),
    /**
     * 负荷分担
     */
    POLICY_BY_LOAD_SHARING("loadSharing", "负荷分担", "负荷分担"),
    /**
     * 百分比负荷分担
     */
    POLICY_BY_LOAD_SHARING_PERCENTAGE("loadSharingPercentage", "百分比负荷分担", "百分比负荷分担"),
    /**
     * 用户等级
     */
    POLICY_USER_LEVEL("userLevel", "用户等级", "用户等级"),
    /**
     * 负载均衡
     */
    PRIORITY_LOAD_BALANCING("loadBalancing","负载均衡","负载均衡");
    /**
     * The persisted value is this code, e.g. "loadSharingPercentage", so rows stored with an old
     * code would no longer map to a constant if the code changed, while renaming the constant
     * itself leaves stored data as it is.
     */
    @EnumValue
    private final String code;
    private final String name;
    private final String i18n;

    TmOfficeRouteSelectionCodePolicyEnum(String code, String name, String i18n) {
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
