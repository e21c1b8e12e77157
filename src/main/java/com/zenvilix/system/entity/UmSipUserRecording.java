/*
 * Represents one call recording row in um_sip_user_recording: the calling and called device
 * identifiers, when and how long it was recorded, where the file lies, and bookkeeping flags.
 * Several annotation sets act on the same fields: MyBatis-Plus maps them to columns, Jackson
 * shapes the JSON form and Swagger documents them. @Excel gives each exported field a header name
 * and a key. isDelete and isPush carry no @Excel, so they are stored and serialized but are not
 * among those columns.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zenvilix.common.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 录音文件实体类
 */
@ApiModel(value = "录音文件信息")
@TableName(value = "um_sip_user_recording")
public class UmSipUserRecording implements Serializable {

    @Excel(name = "序号", key = "UmSipUserRecording.id", cellType = Excel.ColumnType.NUMERIC)
    @ApiModelProperty(value = "ID")
    @TableId(type = IdType.AUTO)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @Excel(name = "主叫设备标识", key = "UmSipUserRecording.deviceId")
    @ApiModelProperty(value = "主叫设备标识")
    private String deviceId;

    @Excel(name = "被叫设备标识", key = "UmSipUserRecording.calleeDeviceId")
    @ApiModelProperty(value = "被叫设备标识")
    private String calleeDeviceId;

    /**
     * The JSON pattern and the Excel dateFormat are the same, so both outputs render the timestamp
     * identically; changing one pattern without the other makes them differ.
     */
    @Excel(name = "录音时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss", key = "UmSipUserRecording.recordingDate")
    @ApiModelProperty(value = "录音时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date recordingDate;

    /**
     * The duration is free-form text rather than a number, so sorting or summing by length needs
     * parsing first.
     */
    @Excel(name = "录音时长", key = "UmSipUserRecording.recordingTime")
    @ApiModelProperty(value = "录音时长")
    private String recordingTime;

    @Excel(name = "文件名", key = "UmSipUserRecording.recordingFileName")
    @ApiModelProperty(value = "文件名")
    private String recordingFileName;

    @Excel(name = "文件路径", key = "UmSipUserRecording.recordingFilePath")
    @ApiModelProperty(value = "文件路径")
    private String recordingFilePath;

    @Excel(name = "备注", key = "UmSipUserRecording.remark")
    @ApiModelProperty(value = "备注")
    private String remark;

    @Excel(name = "标注", key = "UmSipUserRecording.label")
    @ApiModelProperty(value = "标注")
    private String label;

    @Excel(name = "通道", key = "UmSipUserRecording.channel")
    @ApiModelProperty(value = "通道")
    private String channel;

    @Excel(name = "文件密码", key = "UmSipUserRecording.password")
    @ApiModelProperty(value = "文件密码")
    private String password;

    @Excel(name = "是否已读", key = "UmSipUserRecording.isRead")
    @ApiModelProperty(value = "是否已读")
    private Boolean isRead;

    @Excel(name = "录音者号码", key = "UmSipUserRecording.ownerNumber")
    @ApiModelProperty(value = "录音者号码")
    private String ownerNumber;

    /**
     * callId uses its own field name as the export header and has no Swagger description.
     */
    @Excel(name = "callId", key = "UmSipUserRecording.callId")
    private String callId;

    /**
     * isDelete and isPush are plain Integer columns, so null, 0 and any other value can be stored;
     * the class imposes no range.
     */
    private Integer isDelete;

    private Integer isPush;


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

    public String getCalleeDeviceId() {
        return calleeDeviceId;
    }

    public void setCalleeDeviceId(String calleeDeviceId) {
        this.calleeDeviceId = calleeDeviceId;
    }

    public Date getRecordingDate() {
        return recordingDate;
    }

    public void setRecordingDate(Date recordingDate) {
        this.recordingDate = recordingDate;
    }

    public String getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(String recordingTime) {
        this.recordingTime = recordingTime;
    }

    public String getRecordingFileName() {
        return recordingFileName;
    }

    public void setRecordingFileName(String recordingFileName) {
        this.recordingFileName = recordingFileName;
    }

    public String getRecordingFilePath() {
        return recordingFilePath;
    }

    public void setRecordingFilePath(String recordingFilePath) {
        this.recordingFilePath = recordingFilePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * This pair and getRead/setRead below both read and write the single isRead field. With
     * Jackson's default naming the first pair yields property isRead and the second yields read,
     * so JSON carries the flag under both names and either name sets it on input.
     */
    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean read) {
        isRead = read;
    }

    public String getOwnerNumber() {
        return ownerNumber;
    }

    public void setOwnerNumber(String ownerNumber) {
        this.ownerNumber = ownerNumber;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getIsPush() {
        return isPush;
    }

    public void setIsPush(Integer isPush) {
        this.isPush = isPush;
    }
}
