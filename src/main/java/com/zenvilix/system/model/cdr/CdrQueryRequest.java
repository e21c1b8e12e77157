/*
 * Holds the filter conditions for paging through CDR records: a date scope, calling and called
 * numbers, call duration, call status and whether a recording exists. It extends BaseEntity, adds
 * these fields with plain accessors, and overrides toString to print them.
 */
package com.zenvilix.system.model.cdr;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenvilix.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * cdr记录分页查询
 *
 */
@ApiModel("cdr记录分页查询条件")
public class CdrQueryRequest extends BaseEntity {

    /**
     * Parsed and written in yyyy-MM-dd form, so no time of day is carried; a list is held, and
     * nothing here fixes its length or the order of its dates.
     */
    @ApiModelProperty("开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private List<Date> scopeTime;

    @ApiModelProperty("主叫号码")
    private String callPhone;

    @ApiModelProperty("被叫号码")
    private String calledPhone;

    /**
     * Kept as a String, so any numeric comparison is left to the code that reads it.
     */
    @ApiModelProperty("通话时长")
    private String callDuration;

    @ApiModelProperty("通话状态")
    private String callingStatus;

    /**
     * Primitive boolean, so it reads false when the request omits it and cannot tell "not given"
     * apart from false.
     */
    @ApiModelProperty("是否包含录音文件")
    private boolean recordingIs;


    public List<Date> getScopeTime() {
        return scopeTime;
    }

    public void setScopeTime(List<Date> scopeTime) {
        this.scopeTime = scopeTime;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getCalledPhone() {
        return calledPhone;
    }

    public void setCalledPhone(String calledPhone) {
        this.calledPhone = calledPhone;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public String getCallingStatus() {
        return callingStatus;
    }

    public void setCallingStatus(String callingStatus) {
        this.callingStatus = callingStatus;
    }

    public boolean isRecordingIs() {
        return recordingIs;
    }

    public void setRecordingIs(boolean recordingIs) {
        this.recordingIs = recordingIs;
    }

    /**
     * Prints only the six fields declared here, not those inherited from BaseEntity; scopeTime
     * goes through the list's own toString, so its dates show in Date's default format rather than
     * yyyy-MM-dd.
     */
    @Override
    public String toString() {
        return "CdrQueryRequest{" +
                "scopeTime=" + scopeTime +
                ", callPhone='" + callPhone + '\'' +
                ", calledPhone='" + calledPhone + '\'' +
                ", callDuration='" + callDuration + '\'' +
                ", callingStatus='" + callingStatus + '\'' +
                ", recordingIs=" + recordingIs +
                '}';
    }
}
