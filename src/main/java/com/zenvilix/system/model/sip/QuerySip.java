/*
 * Holds the filter values for a paged SIP user query and, unlike the other query models, stands
 * alone rather than extending an entity. The numeric filters are Long wrappers that stay null when
 * unset: start and end numbers, call source, device type, user status, single number and slot.
 * Caller name and IP are strings.
 */
package com.zenvilix.system.model.sip;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "SIP用户分页查询条件")
public class QuerySip implements Serializable {


    /**
     * Lower bound of a number range, paired with endNum. The setters accept any pair, including a
     * start that is above the end.
     */
    @ApiModelProperty(value = "起始号码")
    private Long startNum;
    /**
     * 结束号码
     */
    @ApiModelProperty(value = "结束号码")
    private Long endNum;
    /**
     * 呼叫源编码
     */
    @ApiModelProperty(value = "呼叫源编码")
    private Long callSourceNo;
    /**
     * 设备类型
     */
    @ApiModelProperty(value = "设备类型")
    private Long deviceType;
    /**
     * 用户状态
     */
    @ApiModelProperty(value = "用户状态")
    private Long userStatus;

    /**
     * Holds a single number as a Long, so a number written with leading zeros loses them when
     * parsed into this field.
     */
    @ApiModelProperty(value = "号码")
    private Long number;
    /**
     * 槽号
     */
    @ApiModelProperty(value = "槽号")
    private Long slot;
    /**
     * 来电显示名
     */
    @ApiModelProperty(value = "来电显示名")
    private String callerName;

    /**
     * ip
     */
    @ApiModelProperty(value = "IP")
    private String ip;

    public Long getStartNum() {
        return startNum;
    }

    public void setStartNum(Long startNum) {
        this.startNum = startNum;
    }

    public Long getEndNum() {
        return endNum;
    }

    public void setEndNum(Long endNum) {
        this.endNum = endNum;
    }

    public Long getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(Long callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public Long getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Long userStatus) {
        this.userStatus = userStatus;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public Long getSlot() {
        return slot;
    }

    public void setSlot(Long slot) {
        this.slot = slot;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    /**
     * The IP is kept as a free-form string, and nothing here checks its format.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
