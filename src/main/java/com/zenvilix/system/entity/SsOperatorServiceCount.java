/*
 * MyBatis-Plus entity for one service-count record of an operator phone in
 * ss_operator_service_count, holding counts and durations together with the time they were
 * recorded.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 话务员服务统计 ss_operator_service_count: service counts of one operator phone, summed per
 * operator over a time range by SsOperatorServiceCountDao.
 */
@Data
@TableName("ss_operator_service_count")
public class SsOperatorServiceCount implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("电话")
    private String phone;

    @ApiModelProperty("设备标识")
    private String deviceId;

    /**
     * Each row is one record, so a total for a range is the sum over its rows; for example, rows
     * with 5 and 3 services give 8.
     */
    @ApiModelProperty("服务次数")
    private Integer servicesNum;

    @ApiModelProperty("未接听次数")
    private Integer notAnsweredNum;

    /**
     * Answered service time in seconds; time spent ringing is kept separately in ringDuration.
     */
    @ApiModelProperty("服务时长（秒）")
    private Integer serviceDuration;

    @ApiModelProperty("振铃时长（秒）")
    private Integer ringDuration;

    /**
     * When the counts were recorded; a time-range query selects rows by this field.
     */
    @ApiModelProperty("统计时间")
    private Date createTime;
}
