/*
 * Maps one row of the um_sip_user_only_service table through MyBatis-Plus and describes it to
 * Swagger, linking a device identifier to a terminal number together with a terminal attribute, a
 * priority and a validity period. Instances are built through the two-argument constructor, which
 * fills the last three fields from SipUserOnlyServiceEnum codes. Callers then adjust them with
 * setters before handing the object to a mapper.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.common.enums.SipUserOnlyServiceEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @description: 一号通
 **/
@ApiModel(value = "一号通")
@TableName(value = "um_sip_user_only_service")
public class UmSipUserOnlyService implements Serializable {

    /**
     * Left null by the constructor; IdType.AUTO lets the database generate the key on insert,
     * after which MyBatis-Plus writes it back here.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "号码")
    private String deviceId;

    @ApiModelProperty(value = "终端号码")
    private String terminalNumber;

    @ApiModelProperty(value = "被绑定终端的属性")
    private String boundTerminalAttributes;

    @ApiModelProperty(value = "终端的优先级")
    private String terminalPriority;

    @ApiModelProperty(value = "有效时间")
    private String validityPeriod;

    /**
     * Private, so other classes must supply a device identifier and terminal number through the
     * public constructor rather than start from an empty object.
     */
    private UmSipUserOnlyService() {
    }

    public UmSipUserOnlyService(String deviceId, String terminalNumber) {
        this.deviceId = deviceId;
        this.terminalNumber = terminalNumber;
        // Each default is the code string of an enum constant, so changing an enum code changes
        // what new rows store; a caller wanting another value calls the matching setter after
        // construction.
        this.boundTerminalAttributes = SipUserOnlyServiceEnum.BOUND_TERMINAL_ATTRIBUTES_DEVICE_ID.getCode();
        this.terminalPriority = SipUserOnlyServiceEnum.TERMINAL_PRIORITY_HIGHEST.getCode();
        this.validityPeriod = SipUserOnlyServiceEnum.VALIDITY_PERIOD_DEFAULT.getCode();
    }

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

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    public String getBoundTerminalAttributes() {
        return boundTerminalAttributes;
    }

    public void setBoundTerminalAttributes(String boundTerminalAttributes) {
        this.boundTerminalAttributes = boundTerminalAttributes;
    }

    public String getTerminalPriority() {
        return terminalPriority;
    }

    public void setTerminalPriority(String terminalPriority) {
        this.terminalPriority = terminalPriority;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
