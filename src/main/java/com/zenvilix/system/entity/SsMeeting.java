package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户会议 ss_meeting (instant or booked, MeetingTypeEnum code in type).
 */
@Data
@TableName("ss_meeting")
public class SsMeeting implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String meetingCode;

    private String theme;

    /** MeetingTypeEnum code. */
    private Integer type;

    /** Number of the user who created the meeting. */
    private String creator;

    private Date startTime;

    private String masterPassword;

    private String guestPassword;

    private Integer maxMeetingMemberNumber;

    private Date updateTime;

    /** MeetingStatusEnum code, read from Redis; a filter in queries. */
    @TableField(exist = false)
    private Integer status;

    /** Filter: meeting codes the query is limited to. */
    @TableField(exist = false)
    private List<String> meetingCodeList;
}
