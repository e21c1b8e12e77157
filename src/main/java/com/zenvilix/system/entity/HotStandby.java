/*
 * Holds the settings of a hot-standby pair and describes them for Swagger: a site type, local,
 * remote and virtual IP addresses, a local netmask and an authentication password. It has no
 * MyBatis-Plus annotations, so nothing here maps it to a table. Every field is a String passed
 * through its accessors without format checks.
 */
package com.zenvilix.system.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 双机热备
 */
@ApiModel("双机热备")
public class HotStandby implements Serializable {
    /**
     * Serialization version; changing it breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = -7733687614945478789L;

    @ApiModelProperty("站点类型")
    private String haType;

    @ApiModelProperty("本地IP")
    private String localIp;

    @ApiModelProperty("远程IP")
    private String remoteIp;

    @ApiModelProperty("虚拟IP")
    private String virtualIp;

    @ApiModelProperty("鉴权密码")
    private String haPwd;

    @ApiModelProperty("子网掩码")
    private String localNetMask;

    public String getHaType() {
        return haType;
    }

    public void setHaType(String haType) {
        this.haType = haType;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public String getVirtualIp() {
        return virtualIp;
    }

    public void setVirtualIp(String virtualIp) {
        this.virtualIp = virtualIp;
    }

    public String getHaPwd() {
        return haPwd;
    }

    public void setHaPwd(String haPwd) {
        this.haPwd = haPwd;
    }

    public String getLocalNetMask() {
        return localNetMask;
    }

    public void setLocalNetMask(String localNetMask) {
        this.localNetMask = localNetMask;
    }
}
