/*
 * Stores one abbreviated-dialing entry per row of um_user_abbreviated_dialing: for a device
 * identifier, a short code paired with the full called number it stands for.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description 缩位拨号实体类
 */
@ApiModel(value = "缩位拨号")
@TableName(value = "um_user_abbreviated_dialing")
public class UmUserAbbreviatedDialing implements Serializable {

    /**
     * Pins the serialization version so serialized instances stay readable after compatible edits
     * to the class.
     */
    private static final long serialVersionUID = 260602641232139925L;

    @ApiModelProperty(value = "ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "设备标识")
    private String deviceId;

    /**
     * The short code and the full number are Strings, which keeps leading zeros and symbols
     * intact; the class does not enforce that a code is unique per device.
     */
    @ApiModelProperty(value = "缩位代码")
    private String abbreviatedNumber;

    @ApiModelProperty(value = "被叫号码")
    private String userNumber;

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

    public String getAbbreviatedNumber() {
        return abbreviatedNumber;
    }

    public void setAbbreviatedNumber(String abbreviatedNumber) {
        this.abbreviatedNumber = abbreviatedNumber;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }
}
