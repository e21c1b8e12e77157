/*
 * Maps a manager-secretary pairing stored in um_sip_user_secretary, tying a device identifier to a
 * manager device and a secretary device, with one extra number that lives only in memory.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @description: 经理秘书
 **/
@ApiModel(value = "经理秘书")
@TableName(value = "um_sip_user_secretary")
public class UmSipUserSecretary implements Serializable {
    /**
     * Assigned by the database on insert through IdType.AUTO.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;
    @ApiModelProperty(value = "设备标识")
    private String deviceId;
    @ApiModelProperty(value = "经理设备标识")
    private String managerDeviceId;
    @ApiModelProperty(value = "秘书设备标识")
    private String secretaryDeviceId;
    /**
     * exist = false keeps this field out of the SQL MyBatis-Plus builds for the entity, so it is
     * null after a query unless code fills it, and setting it before an insert persists nothing.
     * It is a Long while the device identifiers are Strings.
     */
    @ApiModelProperty(value = "秘书号码")
    @TableField(exist = false)
    private Long secretaryNumber;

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

    public String getManagerDeviceId() {
        return managerDeviceId;
    }

    public void setManagerDeviceId(String managerDeviceId) {
        this.managerDeviceId = managerDeviceId;
    }

    public String getSecretaryDeviceId() {
        return secretaryDeviceId;
    }

    public void setSecretaryDeviceId(String secretaryDeviceId) {
        this.secretaryDeviceId = secretaryDeviceId;
    }

    public Long getSecretaryNumber() {
        return secretaryNumber;
    }

    public void setSecretaryNumber(Long secretaryNumber) {
        this.secretaryNumber = secretaryNumber;
    }
}
