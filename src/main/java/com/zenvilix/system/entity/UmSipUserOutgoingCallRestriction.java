/*
 * Holds one row of um_sip_user_outgoing_call_restriction: the outgoing-call limits attached to a
 * device identifier, exposed as a Swagger model and mapped by MyBatis-Plus with plain getters and
 * setters. Per-call and per-day durations are separate Integer fields for national toll,
 * international toll and local calls, in minutes according to their labels. Two further fields
 * hold international call frequency values.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @description: 出局呼叫限制
 **/
@ApiModel(value = "出局呼叫限制")
@TableName(value = "um_sip_user_outgoing_call_restriction")
public class UmSipUserOutgoingCallRestriction implements Serializable {

    /**
     * Fixes the serialization version so serialized instances stay compatible while this value is
     * unchanged, instead of depending on a computed identifier that shifts with edits to the
     * class.
     */
    private static final long serialVersionUID = 443009807782813231L;

    /**
     * Generated by the database on insert because of IdType.AUTO.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "设备标识")
    private String deviceId;

    /**
     * Limits are boxed Integers, so an unset limit is null rather than zero; under MyBatis-Plus's
     * default field strategy a null field is left out of entity-based updates, so clearing a
     * stored limit cannot be done just by setting it to null.
     */
    @ApiModelProperty(value = "国内长途时长(分)")
    private Integer nationalTollCallDuration;

    @ApiModelProperty(value = "国际长途时长(分)")
    private Integer internationalTollCallDuration;

    @ApiModelProperty(value = "本地通话时长(分)")
    private Integer localCallDuration;

    /**
     * The daily totals are independent of the per-call fields above; this class does not check
     * that a daily total is at least the matching per-call value.
     */
    @ApiModelProperty(value = "国内长途每天时长总和(分)")
    private Integer nationalDailyTollCallDuration;

    @ApiModelProperty(value = "国际长途每天时长总和(分)")
    private Integer internationalDailyTollCallDuration;

    @ApiModelProperty(value = "国内长途每天时长总和(分)")
    private Integer localDailyCallDuration;

    /**
     * The frequency is stored as two independent numbers, a count of calls and a seconds value;
     * the class neither validates nor combines them.
     */
    @ApiModelProperty(value = "国际长途呼叫频率(次)")
    private Integer internationalTollCallFrequencyTimes;

    @ApiModelProperty(value = "国际长途呼叫频率(秒)")
    private Integer internationalTollCallFrequencySecond;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getNationalTollCallDuration() {
        return nationalTollCallDuration;
    }

    public void setNationalTollCallDuration(Integer nationalTollCallDuration) {
        this.nationalTollCallDuration = nationalTollCallDuration;
    }

    public Integer getInternationalTollCallDuration() {
        return internationalTollCallDuration;
    }

    public void setInternationalTollCallDuration(Integer internationalTollCallDuration) {
        this.internationalTollCallDuration = internationalTollCallDuration;
    }

    public Integer getLocalCallDuration() {
        return localCallDuration;
    }

    public void setLocalCallDuration(Integer localCallDuration) {
        this.localCallDuration = localCallDuration;
    }

    public Integer getNationalDailyTollCallDuration() {
        return nationalDailyTollCallDuration;
    }

    public void setNationalDailyTollCallDuration(Integer nationalDailyTollCallDuration) {
        this.nationalDailyTollCallDuration = nationalDailyTollCallDuration;
    }

    public Integer getInternationalDailyTollCallDuration() {
        return internationalDailyTollCallDuration;
    }

    public void setInternationalDailyTollCallDuration(Integer internationalDailyTollCallDuration) {
        this.internationalDailyTollCallDuration = internationalDailyTollCallDuration;
    }

    public Integer getLocalDailyCallDuration() {
        return localDailyCallDuration;
    }

    public void setLocalDailyCallDuration(Integer localDailyCallDuration) {
        this.localDailyCallDuration = localDailyCallDuration;
    }

    public Integer getInternationalTollCallFrequencyTimes() {
        return internationalTollCallFrequencyTimes;
    }

    public void setInternationalTollCallFrequencyTimes(Integer internationalTollCallFrequencyTimes) {
        this.internationalTollCallFrequencyTimes = internationalTollCallFrequencyTimes;
    }

    public Integer getInternationalTollCallFrequencySecond() {
        return internationalTollCallFrequencySecond;
    }

    public void setInternationalTollCallFrequencySecond(Integer internationalTollCallFrequencySecond) {
        this.internationalTollCallFrequencySecond = internationalTollCallFrequencySecond;
    }
}
