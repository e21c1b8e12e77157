/*
 * MyBatis-Plus entity for one instant meeting in ss_instant_meeting_info, holding its meeting id,
 * subject, status and two on/off option codes.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 立即式会议信息 ss_instant_meeting_info; the on/off columns hold SsInstantMeetingInfoEnum codes.
 */
@Data
@TableName("ss_instant_meeting_info")
public class SsInstantMeetingInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * The meeting's own identifier as text; it is separate from the database-generated id.
     */
    private String meetingId;

    private String subject;

    private String meetingStatus;

    /**
     * This field and automaticallyAddParticipant each hold a code rather than a boolean.
     */
    private String onGoingConferencePromptTone;

    private String automaticallyAddParticipant;
}
