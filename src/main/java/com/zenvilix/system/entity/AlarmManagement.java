/*
 * Holds one row of the alarm_management table and also serves as the row model for spreadsheet
 * export through the @Excel annotations on its fields. The recovery, acknowledgement and clearing
 * flags are Integer 0/1 values, and each one's readConverterExp pairs 0 with 否 and 1 with 是. Each
 * flag has a matching Date for when that happened. The id is generated by the database. The
 * remaining methods are plain accessors plus toString.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.common.annotation.Excel;

import java.util.Date;

/**
 * 告警管理对象 alarm_management
 */
@TableName(value = "alarm_management")
public class AlarmManagement {

    /**设备ip*/
    @Excel(name = "设备IP")
    private String deviceIp;

    /**告警级别*/
    @Excel(name = "告警级别")
    private String alarmLevel;

    /**设备类型*/
    @Excel(name = "设备类型")
    private String deviceType;

    /**告警ID*/
    @Excel(name = "告警ID")
    private Long alarmId;

    /**告警名称*/
    @Excel(name = "告警名称")
    private String alarmName;

    /**告警内容*/
    @Excel(name = "告警内容")
    private String alarmContent;

    /**恢复标识*/
    @Excel(name = "是否恢复", readConverterExp = "0=否,1=是")
    private Integer recoverFlag;

    /**事件类型*/
    @Excel(name = "事件类型")
    private String eventType;

    /**告警类型*/
    @Excel(name = "告警类型")
    private String alarmType;

    /**告警时间*/
    @Excel(name = "告警时间",width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date alarmTime;

    /**恢复时间*/
    @Excel(name = "恢复时间",width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date recoverTime;

    /**确认标识*/
    @Excel(name = "是否确认", readConverterExp = "0=否,1=是")
    private Integer acknowledgeFlag;

    /**确认时间*/
    @Excel(name = "确认时间",width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date acknowledgeTime;

    /**确认人*/
    private String acknowledgeBy;

    /**清除人*/
    private String clearBy;

    /**更新时间*/
    private java.util.Date updateTime;

    /**清除标识*/
    @Excel(name = "是否清除", readConverterExp = "0=否,1=是")
    private Integer clearFlag;

    /**清除时间*/
    @Excel(name = "清除时间",width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date clearTime;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment column, so an insert needs no id
     * value and MyBatis-Plus fills it in afterwards. The key is also exported as the 流水号 column.
     */
    @TableId(value = "id",type= IdType.AUTO)
    /**流水号*/
    @Excel(name = "流水号")
    private Long id;

    /**备注*/
    @Excel(name = "备注")
    private String remarks;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceIp() {
        return deviceIp;
    }


    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * alarmId is its own exported column, separate from the database key returned by getId.
     */
    public Long getAlarmId() {
        return alarmId;
    }


    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public void setAlarmId(Long alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * The flag is an Integer rather than an int, so an unset flag stays null instead of defaulting
     * to 0, which the converter would render as 否.
     */
    public Integer getRecoverFlag() {
        return recoverFlag;
    }

    public void setRecoverFlag(Integer recoverFlag) {
        this.recoverFlag = recoverFlag;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * The Date objects are stored and returned as given, not copied, so a caller that mutates one
     * changes this entity's value.
     */
    public Date getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Date alarmTime) {
        this.alarmTime = alarmTime;
    }

    public Date getRecoverTime() {
        return recoverTime;
    }

    public void setRecoverTime(Date recoverTime) {
        this.recoverTime = recoverTime;
    }

    /**
     * This flag uses the same 0/1 convention as recoverFlag. acknowledgeTime and acknowledgeBy are
     * separate fields, and nothing here sets them together with the flag.
     */
    public Integer getAcknowledgeFlag() {
        return acknowledgeFlag;
    }

    public void setAcknowledgeFlag(Integer acknowledgeFlag) {
        this.acknowledgeFlag = acknowledgeFlag;
    }

    public Date getAcknowledgeTime() {
        return acknowledgeTime;
    }

    public void setAcknowledgeTime(Date acknowledgeTime) {
        this.acknowledgeTime = acknowledgeTime;
    }

    /**
     * clearFlag follows the same pattern, and setting it does not touch clearTime or clearBy.
     */
    public Integer getClearFlag() {
        return clearFlag;
    }

    public void setClearFlag(Integer clearFlag) {
        this.clearFlag = clearFlag;
    }

    public Date getClearTime() {
        return clearTime;
    }

    public void setClearTime(Date clearTime) {
        this.clearTime = clearTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAcknowledgeBy() {
        return acknowledgeBy;
    }

    public void setAcknowledgeBy(String acknowledgeBy) {
        this.acknowledgeBy = acknowledgeBy;
    }

    public String getClearBy() {
        return clearBy;
    }

    public void setClearBy(String clearBy) {
        this.clearBy = clearBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Builds a one-line summary by string concatenation, and null fields print as "null".
        // alarmName, alarmContent, acknowledgeBy, clearBy and updateTime are not included, so they
        // never appear in this text.
        return "AlarmManagement{" +
                "id=" + id +
                ", deviceIp='" + deviceIp + '\'' +
                ", alarmLevel=" + alarmLevel +
                ", deviceType='" + deviceType + '\'' +
                ", alarmId=" + alarmId +
                ", recoverFlag=" + recoverFlag +
                ", eventType='" + eventType + '\'' +
                ", alarmType='" + alarmType + '\'' +
                ", alarmTime=" + alarmTime +
                ", recoverTime=" + recoverTime +
                ", acknowledgeFlag=" + acknowledgeFlag +
                ", acknowledgeTime=" + acknowledgeTime +
                ", clearFlag=" + clearFlag +
                ", clearTime=" + clearTime +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
