package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 呼出遇忙回叫配置 um_outgoing_busy_callback: one row per number. Setters are chained.
 */
@Data
@Accessors(chain = true)
@TableName("um_outgoing_busy_callback")
public class UmOutgoingBusyCallback implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("号码")
    private String number;

    @ApiModelProperty("设备标识")
    private String deviceId;

    @ApiModelProperty("回叫间隔")
    private Integer intervalTime;

    @ApiModelProperty("重试次数")
    private Integer retryCount;

    @ApiModelProperty("操作时间")
    private Date operationTime;

    /** User id of the operator. */
    @ApiModelProperty("操作人")
    private Long createBy;
}
