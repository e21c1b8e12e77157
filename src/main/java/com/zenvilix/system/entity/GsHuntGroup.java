/*
 * Describes one hunt group as a row of gs_hunt_group. The fields cover its number, name and access
 * prefix, the policies applied when members are busy, offline or all signed out, the numbers and
 * mailbox that calls fall back to, and the ringing and wait settings. The policy and mode fields
 * are plain Strings, so this class enforces no allowed set of values.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 寻线组
 * </p>
 */
@ApiModel("寻线组对象")
@Getter
@Setter
@TableName("gs_hunt_group")
public class GsHuntGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("寻线组号")
    private Integer groupNumber;

    @ApiModelProperty("寻线组名称")
    private String groupName;

    @ApiModelProperty("接入字冠")
    private String accessPrefix;

    @ApiModelProperty("签入模式")
    private String signInMode;

    @ApiModelProperty("遇忙策略")
    private String busyPolicy;

    @ApiModelProperty("离线策略")
    private String offlinePolicy;

    @ApiModelProperty("无成员签入策略")
    private String allQuitPolicy;

    @ApiModelProperty("无应答转号码或语音邮箱")
    private String noAnswerSwitch;

    @ApiModelProperty("总机号码")
    private String switchboardDn;

    @ApiModelProperty("夜间服务号码")
    private String nightServiceDn;

    /**
     * Unlike the group connection wait and the ring interval, this wait's label gives no unit.
     */
    @ApiModelProperty("忙时排队等待时长")
    private Integer waitingTimeUponBusy;

    @ApiModelProperty("语音邮箱")
    private String ums;

    /**
     * redirectDn is an Integer, while switchboardDn and nightServiceDn are Strings.
     */
    @ApiModelProperty("转接号码")
    private Integer redirectDn;

    /**
     * authentication is a String rather than a Boolean, so its accepted values are decided by
     * callers, not here.
     */
    @ApiModelProperty("是否鉴权")
    private String authentication;

    @ApiModelProperty("鉴权留言密码")
    private String authenticationVmsPassword;

    /**
     * The group connection wait and the ring interval are both in seconds, per their labels.
     */
    @ApiModelProperty("组接通等待时长(s)")
    private Integer waitingTimeGroupConnection;

    @ApiModelProperty("振铃方式")
    private String ringType;

    @ApiModelProperty("振铃间隔(s)")
    private Integer ringInterval;

    @ApiModelProperty("新留言")
    private String newMessage;

    @ApiModelProperty("旧留言")
    private String oldMessage;

    @ApiModelProperty("自动接通")
    private String autoConnect;

}
