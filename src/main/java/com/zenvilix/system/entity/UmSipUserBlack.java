/*
 * Maps one row of um_sip_user_black, which pairs a device identifier with one blocked number, for
 * MyBatis-Plus persistence and Swagger docs. Jackson writes every field as a JSON string.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 用户黑名单信息
 */
@ApiModel(value = "黑名单信息")
@TableName("um_sip_user_black")
public class UmSipUserBlack implements Serializable {

    /** ID */
    @ApiModelProperty(value = "ID")
    @TableId(type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /** 设备标识 */
    @ApiModelProperty(value = "设备标识")
    @JsonSerialize(using = ToStringSerializer.class)
    private String deviceId;

    /** 信任号码 */
    @ApiModelProperty(value = "信任号码")
    @JsonSerialize(using = ToStringSerializer.class)
    private String blackNumber;

    /**
     * Leaves all three fields null.
     */
    public UmSipUserBlack() {

    }

    /**
     * Sets only deviceId, leaving id and blackNumber null.
     */
    public UmSipUserBlack(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The id field is serialized by ToStringSerializer, so a value above 2^53, such as
     * 9007199254740993, reaches JavaScript clients as an exact string rather than a rounded
     * number.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBlackNumber() {
        return this.blackNumber;
    }

    public void setBlackNumber(String blackNumber) {
        this.blackNumber = blackNumber;
    }
}
