/*
 * Holds one row of per-phone call statistics: the number, counts of services and of unanswered
 * calls, total service and ring durations, and their averages. Each field is tagged with an @Excel
 * name. The averages are plain values set by callers, and nothing here derives them from the
 * totals.
 */
package com.zenvilix.system.tool.excel;

import com.zenvilix.common.annotation.Excel;

public class BusClick {
    @Excel(name = "电话")
    private String phone;
    /**
     * The counts and durations are Integer rather than int, so an unset value stays null instead
     * of becoming 0.
     */
    @Excel(name = "服务次数")
    private Integer servicesNum;
    @Excel(name = "未接听次数")
    private Integer notAnsweredNum;
    @Excel(name = "服务时长（秒）")
    private Integer serviceDuration;
    @Excel(name = "振铃时长（秒）")
    private Integer ringDuration;
    @Excel(name = "平均服务时长（秒）")
    private Integer avgServiceDuration;
    @Excel(name = "平均振铃时长（秒）")
    private Integer avgRingDuration;

    /**
     * Wraps every value in single quotes, the Integer counts included, and a null field prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "BusClick{" +
                "phone='" + phone + '\'' +
                ", servicesNum='" + servicesNum + '\'' +
                ", notAnsweredNum='" + notAnsweredNum + '\'' +
                ", serviceDuration='" + serviceDuration + '\'' +
                ", ringDuration='" + ringDuration + '\'' +
                ", avgServiceDuration='" + avgServiceDuration + '\'' +
                ", avgRingDuration='" + avgRingDuration + '\'' +
                '}';
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
