/*
 * Describes one participant row of an instant meeting, which MyBatis-Plus maps to table
 * ss_instant_meeting_member and Swagger documents. Besides the stored participant data, it carries
 * per-member flags for listening, speaking, permission transfer and kicking, plus icon strings.
 * The moderator's device id is a transient field, not a column.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("立即式会议成员")
@TableName("ss_instant_meeting_member")
public class SsInstantMeetingMember implements Serializable{


	/**
	 * The database generates the id on insert (IdType.AUTO), so leave it null when creating a row
	 * and read it back afterward.
	 */
	@ApiModelProperty(value = "ID")
	@TableId(type= IdType.AUTO)
	private Long id;

	@ApiModelProperty(value = "会议ID")
	private String meetingId;

	@ApiModelProperty(value = "主席号码")
	private String number;

	/**
	 * exist = false keeps deviceId out of every generated SQL statement, so it is never saved or
	 * loaded and must be set in code each time it is needed.
	 */
	@ApiModelProperty(value = "主席设备id")
	@TableField(exist = false)
	private String deviceId;

	@ApiModelProperty(value = "与会者设备id")
	private String participantDeviceId;

	@ApiModelProperty(value = "与会者号码")
	private String participantPhoneNumber;

	@ApiModelProperty(value = "与会者身份")
	private String type;

	/**
	 * The listen and speak states are Boolean objects, so null is a third state alongside true and
	 * false, even though the API notes describe them as yes/no.
	 */
	@ApiModelProperty(value = "会议状态：可听yes，不可听no")
	private Boolean meetingStatusListen;

	@ApiModelProperty(value = "可听与不可听图标")
	private String listenIcon;

	@ApiModelProperty(value = "可说与不可说图标")
	private String speakIcon;

	@ApiModelProperty(value = "会议状态：可说yes，不可说no")
	private Boolean meetingStatusSpeak;

	/**
	 * memberStatus is free text rather than an enum, so the type does not enforce the inviting and
	 * left values named in its note.
	 */
	@ApiModelProperty(value = "会议状态：邀请中/离会")
	private String memberStatus;

	/**
	 * Like kick below, this flag is a wrapper that starts as null on a new object rather than
	 * false.
	 */
	@ApiModelProperty(value = "是否显示转移权限图标")
	private Boolean changePermissions;

	@ApiModelProperty(value = "是否踢人")
	private Boolean kick;

	public Boolean getChangePermissions() {
		return changePermissions;
	}

	public void setChangePermissions(Boolean changePermissions) {
		this.changePermissions = changePermissions;
	}

	public Boolean getKick() {
		return kick;
	}

	public void setKick(Boolean kick) {
		this.kick = kick;
	}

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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Boolean getMeetingStatusListen() {
		return meetingStatusListen;
	}
	public void setMeetingStatusListen(Boolean meetingStatusListen) {
		this.meetingStatusListen = meetingStatusListen;
	}

	public Boolean getMeetingStatusSpeak() {
		return meetingStatusSpeak;
	}

	public void setMeetingStatusSpeak(Boolean meetingStatusSpeak) {
		this.meetingStatusSpeak = meetingStatusSpeak;
	}

	public String getMemberStatus() {
		return memberStatus;
	}

	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}

	public String getListenIcon() {
		return listenIcon;
	}

	public void setListenIcon(String listenIcon) {
		this.listenIcon = listenIcon;
	}

	public String getSpeakIcon() {
		return speakIcon;
	}

	public void setSpeakIcon(String speakIcon) {
		this.speakIcon = speakIcon;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getParticipantDeviceId() {
		return participantDeviceId;
	}

	public void setParticipantDeviceId(String participantDeviceId) {
		this.participantDeviceId = participantDeviceId;
	}
}
