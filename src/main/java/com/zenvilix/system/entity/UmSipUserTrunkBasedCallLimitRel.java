/*
 * Links a device identifier to a trunk call time limit by storing that limit's index, one link per
 * row of um_sip_user_trunk_based_call_limit_rel.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @description: 中继限时与用户关系
 **/
@ApiModel(value = "中继限时与用户关系")
@TableName(value = "um_sip_user_trunk_based_call_limit_rel")
public class UmSipUserTrunkBasedCallLimitRel implements Serializable {

    /**
     * Database-generated on insert because of IdType.AUTO.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "设备标识")
    private String deviceId;

    /**
     * Held as a boxed Integer, so a missing index is null rather than 0; the class does not check
     * that the index refers to an existing limit.
     */
    @ApiModelProperty(value = "中继呼叫限时索引")
    private Integer callTimeLimitIndex;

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

    public Integer getCallTimeLimitIndex() {
        return callTimeLimitIndex;
    }

    public void setCallTimeLimitIndex(Integer callTimeLimitIndex) {
        this.callTimeLimitIndex = callTimeLimitIndex;
    }
}
