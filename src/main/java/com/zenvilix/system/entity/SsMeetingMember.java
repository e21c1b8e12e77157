/*
 * MyBatis-Plus entity for one member of a meeting in ss_meeting_member. The member is linked to
 * the meeting by meetingCode and to a phone by memberNumber and deviceId. muteStatus travels with
 * the object but is not a column.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 会议成员 ss_meeting_member
 */
@Data
@TableName("ss_meeting_member")
public class SsMeetingMember implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Refers to the meeting by its code, the same value as SsMeeting.meetingCode, not by that
     * table's id.
     */
    private String meetingCode;

    private String memberNumber;

    private String memberAlias;

    private String deviceId;

    /** MeetingMemberTypeEnum code. */
    private Integer type;

    /** MeetingMemberStatusEnum code; refreshed from Redis when listed. */
    private Integer status;

    /**
     * Time of the member row's last change.
     */
    private Date updateTime;

    /** Read from Redis. */
    @TableField(exist = false)
    private Integer muteStatus;
}
