/*
 * Extends the ModifySip form with three more Integer values: an identifier interval, a number step
 * and a user count. The Swagger model labels the class as the form for adding SIP users.
 */
package com.zenvilix.system.model.sip;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("新增sip用户表单")
public class CreateSip extends ModifySip implements Serializable {

    /**
     * 标识间隔
     */
    @ApiModelProperty("标识间隔")
    private Integer interval;
    /**
     * 号码间隔
     */
    @ApiModelProperty("号码间隔")
    private Integer numberStep;
    /**
     * 用户数量
     */
    @ApiModelProperty("用户数量")
    private Integer userCount;

    /**
     * All three values are wrappers with no defaults, so each reads null until set, and no range
     * is enforced here.
     */
    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getNumberStep() {
        return numberStep;
    }

    public void setNumberStep(Integer numberStep) {
        this.numberStep = numberStep;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }
}
