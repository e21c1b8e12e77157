/*
 * Maps a participant of a scheduled meeting to table ss_schedule_meeting_member and carries the
 * meeting's meetingId string. It stores the member's identity, presence status, and listen and
 * speak permissions as strings, together with a creation time.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel("立即式会议成员")
@TableName("ss_schedule_meeting_member")
public class SsScheduleMeetingMember implements Serializable {

	/**
	 * The database assigns the id on insert (IdType.AUTO). Unlike the scheduled meeting's id, no
	 * JSON string serializer is applied here.
	 */
	@ApiModelProperty(value = "ID")
	@TableId(type= IdType.AUTO)
	private Long id;

	@ApiModelProperty(value = "会议ID")
	private String meetingId;

	@ApiModelProperty(value = "与会者号码")
	private String participantPhoneNumber;

	@ApiModelProperty(value = "与会者身份：guest来宾，moderator主席")
	private String identity;

	@ApiModelProperty(value = "会议状态：邀请中/离开")
	private String meetingStatus;

	/**
	 * Unlike the instant-meeting member, listen and speak here are strings holding yes or no per
	 * their notes, so compare them as text, not booleans.
	 */
	@ApiModelProperty(value = "会议状态：可听yes，不可听no")
	private String meetingStatusListen;

	@ApiModelProperty(value = "会议状态：可说yes，不可说no")
	private String meetingStatusSpeak;

	/**
	 * Jackson renders createTime as text in the pattern yyyy-MM-dd HH:mm:ss and parses incoming
	 * JSON with the same pattern, so other formats fail to deserialize.
	 */
	@ApiModelProperty(value = "创建时间")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date createTime;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getMeetingId() {
		return meetingId;
	}
	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
	public String getParticipantPhoneNumber() {
		return participantPhoneNumber;
	}
	public void setParticipantPhoneNumber(String participantPhoneNumber) {
		this.participantPhoneNumber = participantPhoneNumber;
	}
	public String getIdentity() {
		return identity;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public String getMeetingStatus() {
		return meetingStatus;
	}
	public void setMeetingStatus(String meetingStatus) {
		this.meetingStatus = meetingStatus;
	}

	public String getMeetingStatusListen() {
		return meetingStatusListen;
	}

	public void setMeetingStatusListen(String meetingStatusListen) {
		this.meetingStatusListen = meetingStatusListen;
	}

	public String getMeetingStatusSpeak() {
		return meetingStatusSpeak;
	}

	public void setMeetingStatusSpeak(String meetingStatusSpeak) {
		this.meetingStatusSpeak = meetingStatusSpeak;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
