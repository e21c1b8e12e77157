/*
 * Maps one row of the gs_hunt_group_member table through MyBatis-Plus and describes its fields for
 * Swagger. Each row ties one member device and member number to a group number, along with lock,
 * priority, time-slot and state values. The class is a plain mutable holder: setters store values
 * as given, and getters return them with no checks, defaults or derived values.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 寻线组组内成员对象 gs_hunt_group_member
 */
@ApiModel("寻线组组内成员对象")
@TableName(value = "gs_hunt_group_member")
public class GsHuntGroupMember implements Serializable{
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 寻线组号 */
    @ApiModelProperty("寻线组号")
    private Integer groupNumber;

    /** 成员设备标识 */
    @ApiModelProperty("成员设备标识")
    private String memberDeviceId;

    /**
     * The member number is kept as a String while groupNumber is an Integer, so any numeric
     * comparison or range check on it is left to the caller.
     */
    @ApiModelProperty("成员号码")
    private String memberNumber;

    /** 锁定状态 */
    @ApiModelProperty("锁定状态")
    private String locked;

    /** 优先级 */
    @ApiModelProperty("优先级")
    private String priority;

    /** 时间段 */
    @ApiModelProperty("时间段")
    private String timeIndex;

    /** 时间段优先级 */
    @ApiModelProperty("时间段优先级")
    private String timePriority;

    /** 状态 */
    @ApiModelProperty("状态")
    private String state;

    /**
     * With IdType.AUTO the database assigns the key on insert and MyBatis-Plus writes it back
     * here, so set it by hand only to target an existing row for update or delete.
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }
    public void setGroupNumber(Integer groupNumber)
    {
        this.groupNumber = groupNumber;
    }

    public Integer getGroupNumber()
    {
        return groupNumber;
    }
    public String getMemberDeviceId() {
        return memberDeviceId;
    }

    public void setMemberDeviceId(String memberDeviceId) {
        this.memberDeviceId = memberDeviceId;
    }
    public void setPriority(String priority)
    {
        this.priority = priority;
    }

    public String getLocked()
    {
        return locked;
    }

    public void setLocked(String locked)
    {
        this.locked = locked;
    }

    public String getPriority()
    {
        return priority;
    }
    public void setTimeIndex(String timeIndex)
    {
        this.timeIndex = timeIndex;
    }

    public String getTimeIndex()
    {
        return timeIndex;
    }
    public void setTimePriority(String timePriority)
    {
        this.timePriority = timePriority;
    }

    public String getTimePriority()
    {
        return timePriority;
    }
    public void setState(String state)
    {
        this.state = state;
    }

    public String getState()
    {
        return state;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }
}
