/*
 * Records that one device identifier trusts another, one pair per row of um_sip_user_trust, with
 * Jackson writing all three fields as JSON strings.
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
 * @Description 信任号码实体类
 */
@ApiModel(value = "信任号码")
@TableName(value = "um_sip_user_trust")
public class UmSipUserTrust implements Serializable {

    /**
     * ToStringSerializer turns the Long id into a JSON string so JavaScript number handling does
     * not round large keys; on the String fields below it leaves the text unchanged.
     */
    @ApiModelProperty(value = "ID")
    @TableId(type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "设备标识")
    @JsonSerialize(using = ToStringSerializer.class)
    private String deviceId;

    @ApiModelProperty(value = "信任设备标识")
    @JsonSerialize(using = ToStringSerializer.class)
    private String trustDeviceId;

    public UmSipUserTrust() {
    }

    /**
     * Sets only the owning device identifier; trustDeviceId stays null until its setter is called.
     * The public no-argument constructor above lets Jackson build empty instances.
     */
    public UmSipUserTrust(String deviceId) {
        this.deviceId = deviceId;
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

    public String getTrustDeviceId() {
        return trustDeviceId;
    }

    public void setTrustDeviceId(String trustDeviceId) {
        this.trustDeviceId = trustDeviceId;
    }
}
