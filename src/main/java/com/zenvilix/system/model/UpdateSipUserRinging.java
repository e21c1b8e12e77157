/*
 * Update request for a SIP user's ringing settings, built on the UmSipUserRinging entity. It adds
 * a self-service login flag, the ID of the SIP user row, and an array of simple business values
 * for that user.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.UmSipUserRinging;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 编辑振铃配置
 *
 **/
@ApiModel("编辑振铃配置")
public class UpdateSipUserRinging extends UmSipUserRinging {

    /**
     * 是否自助服务登录
     */
    @ApiModelProperty("是否自助服务登录")
    private Boolean selfService;

    /**
     * SIP用户表的ID
     */
    @ApiModelProperty("SIP用户表的ID")
    private Long sipUserId;

    /**
     * 简单业务：需要更新SIP用户的简单业务配置
     */
    @ApiModelProperty("简单业务：需要更新SIP用户的简单业务配置")
    private String[] simpleBusiness;

    public Boolean getSelfService() {
        return selfService;
    }

    public void setSelfService(Boolean selfService) {
        this.selfService = selfService;
    }

    public Long getSipUserId() {
        return sipUserId;
    }

    public void setSipUserId(Long sipUserId) {
        this.sipUserId = sipUserId;
    }

    /**
     * Returns the array the setter stored, not a copy, so changes the caller makes to its elements
     * show in this object.
     */
    public String[] getSimpleBusiness() {
        return simpleBusiness;
    }

    public void setSimpleBusiness(String[] simpleBusiness) {
        this.simpleBusiness = simpleBusiness;
    }
}
