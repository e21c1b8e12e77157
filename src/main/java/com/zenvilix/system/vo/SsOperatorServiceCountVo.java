/*
 * Carries per-operator service statistics for the API layer, with Swagger annotations documenting
 * each field. It is a plain bean whose getters and setters only store and return values. Counts
 * and durations are boxed Integers, so any of them may be null when unset, and the durations are
 * in seconds.
 */
package com.zenvilix.system.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("话务员服务统计")
public class SsOperatorServiceCountVo {

    @ApiModelProperty("ID")
    private Long id;

    @ApiModelProperty("电话")
    private String phone;

    @ApiModelProperty("设备标识")
    private String deviceId;

    @ApiModelProperty("服务次数")
    private Integer servicesNum;

    /**
     * This count is kept separately from servicesNum, and nothing here ties the two together, for
     * example by requiring notAnsweredNum not to exceed servicesNum.
     */
    @ApiModelProperty("未接听次数")
    private Integer notAnsweredNum;

    @ApiModelProperty("服务时长（秒）")
    private Integer serviceDuration;

    @ApiModelProperty("振铃时长（秒）")
    private Integer ringDuration;

    /**
     * Stored, not computed: no setter derives the averages from serviceDuration, ringDuration and
     * servicesNum. The code that fills this object must set the averages itself and keep them
     * consistent with the totals.
     */
    @ApiModelProperty("平均服务时长（秒）")
    private Integer avgServiceDuration;

    @ApiModelProperty("平均振铃时长（秒）")
    private Integer avgRingDuration;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getServicesNum() {
        return servicesNum;
    }

    public void setServicesNum(Integer servicesNum) {
        this.servicesNum = servicesNum;
    }

    public Integer getNotAnsweredNum() {
        return notAnsweredNum;
    }

    public void setNotAnsweredNum(Integer notAnsweredNum) {
        this.notAnsweredNum = notAnsweredNum;
    }

    public Integer getServiceDuration() {
        return serviceDuration;
    }

    public void setServiceDuration(Integer serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public Integer getRingDuration() {
        return ringDuration;
    }

    public void setRingDuration(Integer ringDuration) {
        this.ringDuration = ringDuration;
    }

    public Integer getAvgServiceDuration() {
        return avgServiceDuration;
    }

    public void setAvgServiceDuration(Integer avgServiceDuration) {
        this.avgServiceDuration = avgServiceDuration;
    }

    public Integer getAvgRingDuration() {
        return avgRingDuration;
    }

    public void setAvgRingDuration(Integer avgRingDuration) {
        this.avgRingDuration = avgRingDuration;
    }
}
