/*
 * Maps one row of um_sip_user_call_forward_condition as a MyBatis-Plus entity with Swagger field
 * labels, describing one conditional call-forward rule for a device. Besides the auto-increment
 * id, a rule carries its own forwardId, the phone state and type that trigger it, and the target
 * and voicemail numbers. It also holds caller filters and a weekday list with a start and end
 * time. Every field is optional here, and nothing checks the values or how they combine.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.typeHandler.Varchar2StringArray;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "有条件呼叫前转")
@TableName("um_sip_user_call_forward_condition")
public class UmSipUserCallForwardCondition implements Serializable {


    /**
     * Generated by the database through IdType.AUTO, and separate from forwardId, which is set
     * only through its setter.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "设备标识")
    private String deviceId;

    @ApiModelProperty(value = "索引号")
    private Long forwardId;

    @ApiModelProperty(value = "话机状态")
    private String phoneState;

    @ApiModelProperty(value = "前转类型")
    private String conditionType;

    /**
     * conditionNum, voiceMailNo, callDn and specifiedNum are independent strings, and none of them
     * is filled or cleared when another is set.
     */
    @ApiModelProperty(value = "前转号码")
    private String conditionNum;

    @ApiModelProperty(value = "语音信箱号")
    private String voiceMailNo;

    @ApiModelProperty(value = "来电号码")
    private String callDn;

    @ApiModelProperty(value = "特定主叫号码")
    private String specifiedNum;

    @ApiModelProperty(value = "来电分组号")
    private String callerDnGroupNo;

    /**
     * Read and written through the Varchar2StringArray type handler rather than MyBatis's default
     * handler for this field.
     */
    @TableField(typeHandler = Varchar2StringArray.class)
    @ApiModelProperty(value = "选择星期")
    private String[] selectWeek;

    /**
     * Both times are kept as text with no format check, and nothing verifies that startTime comes
     * before endTime.
     */
    @ApiModelProperty(value = "起始时间")
    private String startTime;

    @ApiModelProperty(value = "结束时间")
    private String endTime;

    /**
     * isActivates is a string, not a boolean, so whatever flag values callers use are stored
     * verbatim.
     */
    @ApiModelProperty(value = "是否激活")
    private String isActivates;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getForwardId() {
        return forwardId;
    }

    public void setForwardId(Long forwardId) {
        this.forwardId = forwardId;
    }

    public String getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(String phoneState) {
        this.phoneState = phoneState;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getConditionNum() {
        return conditionNum;
    }

    public void setConditionNum(String conditionNum) {
        this.conditionNum = conditionNum;
    }

    public String getVoiceMailNo() {
        return voiceMailNo;
    }

    public void setVoiceMailNo(String voiceMailNo) {
        this.voiceMailNo = voiceMailNo;
    }

    public String getCallDn() {
        return callDn;
    }

    public void setCallDn(String callDn) {
        this.callDn = callDn;
    }

    public String getSpecifiedNum() {
        return specifiedNum;
    }

    public void setSpecifiedNum(String specifiedNum) {
        this.specifiedNum = specifiedNum;
    }

    public String getCallerDnGroupNo() {
        return callerDnGroupNo;
    }

    public void setCallerDnGroupNo(String callerDnGroupNo) {
        this.callerDnGroupNo = callerDnGroupNo;
    }

    /**
     * Returns the stored array itself, so changing an element through the result also changes this
     * entity.
     */
    public String[] getSelectWeek() {
        return selectWeek;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show up here, and null is
     * accepted.
     */
    public void setSelectWeek(String[] selectWeek) {
        this.selectWeek = selectWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsActivates() {
        return isActivates;
    }

    public void setIsActivates(String isActivates) {
        this.isActivates = isActivates;
    }
}
