package com.zenvilix.system.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * A started scheduled meeting as kept in Redis (Gson JSON under instant_meeting:scheduler:meetingId).
 */
@Data
public class SsScheduleMeetingVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String meetingId;

    private String subject;

    private String meetingStatus;

    private String meetingAccessCode;

    private String automaticallyAddParticipant;

    private String onGoingConferencePromptTone;

    private Date startTime;

    /** Null for a permanent meeting. */
    private Date endTime;

    /** End time in epoch milliseconds. */
    private Long timeRemaining;
}
