/*
 * Maps a scheduled meeting to table ss_schedule_meeting through MyBatis-Plus and exposes its
 * fields to Swagger and Jackson. It holds who booked the meeting, its identifiers and access code,
 * passwords, start time and duration settings, the prompt tone with its interval, and status,
 * mostly as strings. Three fields use an update strategy that writes nulls, so clearing them in an
 * update really clears the column. The other fields keep MyBatis-Plus's default behaviour of
 * skipping nulls on update.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("预定式会议")
@TableName("ss_schedule_meeting")
public class SsScheduleMeeting implements Serializable {

    /**
     * The database generates the id. Jackson writes it as a JSON string, so clients that parse
     * numbers as doubles keep every digit of large values.
     */
    @ApiModelProperty(value = "ID")
    @TableId(type= IdType.AUTO)
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "预定者")
    private String scheduler;

    @ApiModelProperty(value = "会议ID")
    private String meetingId;

    @ApiModelProperty(value = "会议接入码")
    private String accessCode;

    @ApiModelProperty(value = "语音加密")
    private String voiceEncryption;

    @ApiModelProperty(value = "会议主题")
    private String subject;

    /**
     * numberOfParticipants is an Integer wrapper, so a missing value stays null and is skipped on
     * update under the default strategy.
     */
    @ApiModelProperty(value = "与会方数")
    private Integer numberOfParticipants;

    @ApiModelProperty(value = "主席密码")
    private String moderatorPassword;

    @ApiModelProperty(value = "来宾密码")
    private String guestPassword;

    /**
     * startTime is a string, so its format is set by whatever writes it, and no date parsing
     * happens here.
     */
    @ApiModelProperty(value = "开始时间")
    private String startTime;

    /**
     * meetingDuration sits beside the hour and minute fields below, and nothing in this class
     * keeps them consistent with each other.
     */
    @ApiModelProperty(value = "会议时长")
    private String meetingDuration;

    /**
     * IGNORED makes an update by entity include this column even when the value is null, so a null
     * here erases the stored hours instead of leaving them unchanged.
     */
    @ApiModelProperty(value = "普通会议时长(小时)")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String meetingDurationHour;

    /**
     * This field is updated with the same rule as the hour field: a null here is written, so an
     * update meant to keep the minutes must carry the current value.
     */
    @ApiModelProperty(value = "普通会议时长(分钟)")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String meetingDurationMinute;

    @ApiModelProperty(value = "会议进行中提示音")
    private String onGoingConferencePromptTone;

    /**
     * This field is also written on update when null. As an Integer it can hold null, which a
     * primitive int could not, so the interval can be cleared.
     */
    @ApiModelProperty(value = "间隔时间（秒)")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Integer intervalSecond;

    @ApiModelProperty(value = "自动增加席位")
    private String automaticAddParticipants;

    @ApiModelProperty(value = "会议状态")
    private String meetingStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScheduler() {
        return scheduler;
    }

    public void setScheduler(String scheduler) {
        this.scheduler = scheduler;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getVoiceEncryption() {
        return voiceEncryption;
    }

    public void setVoiceEncryption(String voiceEncryption) {
        this.voiceEncryption = voiceEncryption;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getNumberOfParticipants() {
        return numberOfParticipants;
    }

    public void setNumberOfParticipants(Integer numberOfParticipants) {
        this.numberOfParticipants = numberOfParticipants;
    }

    public String getModeratorPassword() {
        return moderatorPassword;
    }

    public void setModeratorPassword(String moderatorPassword) {
        this.moderatorPassword = moderatorPassword;
    }

    public String getGuestPassword() {
        return guestPassword;
    }

    public void setGuestPassword(String guestPassword) {
        this.guestPassword = guestPassword;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMeetingDuration() {
        return meetingDuration;
    }

    public void setMeetingDuration(String meetingDuration) {
        this.meetingDuration = meetingDuration;
    }

    public String getMeetingDurationHour() {
        return meetingDurationHour;
    }

    public void setMeetingDurationHour(String meetingDurationHour) {
        this.meetingDurationHour = meetingDurationHour;
    }

    public String getMeetingDurationMinute() {
        return meetingDurationMinute;
    }

    public void setMeetingDurationMinute(String meetingDurationMinute) {
        this.meetingDurationMinute = meetingDurationMinute;
    }

    public String getOnGoingConferencePromptTone() {
        return onGoingConferencePromptTone;
    }

    public void setOnGoingConferencePromptTone(String onGoingConferencePromptTone) {
        this.onGoingConferencePromptTone = onGoingConferencePromptTone;
    }

    public Integer getIntervalSecond() {
        return intervalSecond;
    }

    public void setIntervalSecond(Integer intervalSecond) {
        this.intervalSecond = intervalSecond;
    }

    public String getAutomaticAddParticipants() {
        return automaticAddParticipants;
    }

    public void setAutomaticAddParticipants(String automaticAddParticipants) {
        this.automaticAddParticipants = automaticAddParticipants;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }
}
