package com.zenvilix.system.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 告警查询条件/备注表单. Every property except pageNum and pageSize is turned into a filter on the
 * alarm_management column of the same (snake_case) name; *TimeStart / *TimeEnd bound the *_time
 * column. So each property must name a column.
 */
@Data
public class AlarmManagementModel {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("告警ID")
    private Long alarmId;

    @ApiModelProperty("设备IP")
    private String deviceIp;

    @ApiModelProperty("告警级别")
    private String alarmLevel;

    @ApiModelProperty("设备类型（模糊）")
    private String deviceType;

    @ApiModelProperty("告警名称（模糊）")
    private String alarmName;

    @ApiModelProperty("告警内容（模糊）")
    private String alarmContent;

    @ApiModelProperty("恢复标志")
    private Integer recoverFlag;

    @ApiModelProperty("事件类型; 按事件类型查询: 0 全部, 1 按id")
    private String eventType;

    @ApiModelProperty("告警类型")
    private String alarmType;

    @ApiModelProperty("确认标志")
    private Integer acknowledgeFlag;

    @ApiModelProperty("清除标志")
    private Integer clearFlag;

    @ApiModelProperty("告警时间起 yyyy-MM-dd HH:mm:ss")
    private String alarmTimeStart;

    @ApiModelProperty("告警时间止 yyyy-MM-dd HH:mm:ss")
    private String alarmTimeEnd;

    @ApiModelProperty("备注")
    private String remarks;

    private Integer pageNum;

    private Integer pageSize;
}
