/*
 * MyBatis-Plus entity for one hunt-group time range in gls_hunt_group_time_range, holding its
 * index and its start and end times.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 寻线组时间段 gls_hunt_group_time_range; time_index is unique (master/slave sync key).
 */
@Data
@TableName("gls_hunt_group_time_range")
public class GlsHuntGroupTimeRange implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Rows can be matched across the two nodes by this key, because the auto-increment id is not
     * used for that.
     */
    @ApiModelProperty("时间段索引")
    private String timeIndex;

    /**
     * Start and end are plain strings, so the entity checks neither their format nor that start
     * comes before end.
     */
    @ApiModelProperty("起始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;
}
