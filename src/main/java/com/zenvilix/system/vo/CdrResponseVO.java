/*
 * Holds one call record for an API response and an @Excel export. The record has the date, calling
 * and called numbers, ring group, source and target trunk, account code, answer status, duration
 * and details. Each field has an @Excel name plus a key, and the keys run from sipTitle0 to
 * sipTitle10 in field order. The accessors plainly read and write the fields, with no checks or
 * conversion.
 */
package com.zenvilix.system.vo;

import com.zenvilix.common.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "通话记录Vo")
public class CdrResponseVO {

    @Excel(name = "行号", key = "CdrController.sipTitle0")
    private String line;
    /**
     * The pattern gives year, month and day, then 24-hour time to the second. toString does not
     * use it: it concatenates the Date directly, so Date's default text appears there.
     */
    @Excel(name = "日期", key = "CdrController.sipTitle1", dateFormat = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "日期")
    private Date startTime;
    @Excel(name = "主叫号码", key = "CdrController.sipTitle2")
    @ApiModelProperty(value = "主叫号码")
    private String callPhone;
    @Excel(name = "振铃组", key = "CdrController.sipTitle3")
    @ApiModelProperty(value = "振铃组")
    private String ringingGroup;
    @Excel(name = "被叫号码", key = "CdrController.sipTitle4")
    @ApiModelProperty(value = "被叫号码")
    private String calledPhone;
    @Excel(name = "来源中继", key = "CdrController.sipTitle5")
    @ApiModelProperty(value = "来源中继")
    private String sourceRelay;
    @Excel(name = "账号代码", key = "CdrController.sipTitle6")
    @ApiModelProperty(value = "账号代码")
    private String accountCode;
    @Excel(name = "目标中继", key = "CdrController.sipTitle7")
    @ApiModelProperty(value = "目标中继")
    private String destinationRelay;
    @Excel(name = "通话状态", key = "CdrController.sipTitle8")
    @ApiModelProperty(value = "通话状态")
    private String answerStatus;
    /**
     * duration is an Integer, so an unset value stays null rather than 0.
     */
    @Excel(name = "通话时长", key = "CdrController.sipTitle9")
    @ApiModelProperty(value = "通话时长")
    private Integer duration;
    @Excel(name = "信息", key = "CdrController.sipTitle10")
    @ApiModelProperty(value = "信息")
    private String details;

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    /**
     * Returns the stored Date object itself, and the setter keeps the one passed in. Changing that
     * Date elsewhere therefore changes this record.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getRingingGroup() {
        return ringingGroup;
    }

    public void setRingingGroup(String ringingGroup) {
        this.ringingGroup = ringingGroup;
    }

    public String getCalledPhone() {
        return calledPhone;
    }

    public void setCalledPhone(String calledPhone) {
        this.calledPhone = calledPhone;
    }

    public String getSourceRelay() {
        return sourceRelay;
    }

    public void setSourceRelay(String sourceRelay) {
        this.sourceRelay = sourceRelay;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getDestinationRelay() {
        return destinationRelay;
    }

    public void setDestinationRelay(String destinationRelay) {
        this.destinationRelay = destinationRelay;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Quotes the string fields but not startTime or duration, and null values print as null.
     */
    @Override
    public String toString() {
        return "CdrResponseVO{" +
                "line='" + line + '\'' +
                ", startTime=" + startTime +
                ", callPhone='" + callPhone + '\'' +
                ", ringingGroup='" + ringingGroup + '\'' +
                ", calledPhone='" + calledPhone + '\'' +
                ", sourceRelay='" + sourceRelay + '\'' +
                ", accountCode='" + accountCode + '\'' +
                ", destinationRelay='" + destinationRelay + '\'' +
                ", answerStatus='" + answerStatus + '\'' +
                ", duration=" + duration +
                ", details='" + details + '\'' +
                '}';
    }
}
