/*
 * Groups upgrade information for two function boards, one SyncExtraInfo each under uam and udm,
 * with plain accessors. Java serialization of this Serializable class succeeds only if both values
 * are null or themselves serializable.
 */
package com.zenvilix.system.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description 升级包信息
 */
@ApiModel("功能板升级信息")
public class SyncExtraInfoVo implements Serializable {

    @ApiModelProperty("uam")
    private SyncExtraInfo uam;

    @ApiModelProperty("udm")
    private SyncExtraInfo udm;

    public SyncExtraInfo getUam() {
        return uam;
    }

    public void setUam(SyncExtraInfo uam) {
        this.uam = uam;
    }

    public SyncExtraInfo getUdm() {
        return udm;
    }

    public void setUdm(SyncExtraInfo udm) {
        this.udm = udm;
    }
}
