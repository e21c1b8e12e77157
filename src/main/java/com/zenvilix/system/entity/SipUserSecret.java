package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("经理秘书实体")
@TableName("um_sip_user_secret")
public class SipUserSecret implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key is assigned by auto-increment and stays null until an insert writes it back;
     * id-based updates and deletes select the row by it.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("设备ID")
    private String deviceId;

    @ApiModelProperty("类型")
    private String type;

    /**
     * This field and manageDeviceId are independent Strings, and nothing here checks that they
     * differ from deviceId or from each other.
     */
    @ApiModelProperty("秘书设备ID")
    private String secretDeviceId;

    @ApiModelProperty("经理设备ID")
    private String manageDeviceId;

    /**
     * Without a Swagger annotation this field has no description in the API docs, but it is still
     * persisted under the default column name open_station.
     */
    private String openStation;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSecretDeviceId() {
        return secretDeviceId;
    }

    public void setSecretDeviceId(String secretDeviceId) {
        this.secretDeviceId = secretDeviceId;
    }

    public String getManageDeviceId() {
        return manageDeviceId;
    }

    public void setManageDeviceId(String manageDeviceId) {
        this.manageDeviceId = manageDeviceId;
    }

    public String getOpenStation() {
        return openStation;
    }

    public void setOpenStation(String openStation) {
        this.openStation = openStation;
    }
}
