/*
 * Maps a row of the um_sip_user_recording table through MyBatis-Plus with a database-assigned id.
 * It also carries request-side fields: a list of ids, a date array under recordingDate, and
 * searchNumber. Swagger annotations supply the field labels for the API docs, while Jackson and
 * Spring format annotations control how dates are written and read as text. The isRead flag can be
 * reached through two getter and setter pairs that share one field.
 */
package com.zenvilix.system.vo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("录音文件信息")
@TableName("um_sip_user_recording")
public class UmSipUserRecordingVO implements Serializable {

    /**
     * The database fills the id on insert (IdType.AUTO), and JSON output writes it as a string, so
     * values beyond 2^53 keep full precision in clients that read JSON numbers as doubles.
     */
    @ApiModelProperty("ID")
    @TableId(type= IdType.AUTO)
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    /**
     * ids is kept apart from id, and nothing in this class keeps the two in step.
     */
    @ApiModelProperty("ids")
    private List<Long> ids;

    @ApiModelProperty("主叫设备标识")
    private String deviceId;

    @ApiModelProperty("被叫设备标识")
    private String calleeDeviceId;

    /**
     * The same pattern is set for Jackson output and for Spring request binding, so text in the
     * form year-month-day hour:minute:second is both produced and accepted; the field holds an
     * array of dates rather than a single Date.
     */
    @ApiModelProperty("录音时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date[] recordingDate;

    @ApiModelProperty("录音时长")
    private String recordingTime;

    @ApiModelProperty("文件名")
    private String recordingFileName;

    @ApiModelProperty("文件路径")
    private String recordingFilePath;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("标注")
    private String label;

    @ApiModelProperty("通道")
    private String channel;

    @ApiModelProperty("文件密码")
    private String password;

    @ApiModelProperty("是否已读")
    private Boolean isRead;

    @ApiModelProperty("查找号码")
    private String searchNumber ;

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

    public Date[] getRecordingDate() {
        return recordingDate;
    }

    public void setRecordingDate(Date[] recordingDate) {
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
     * This pair and getRead/setRead read and write the same isRead field, so a value set through
     * either is returned by both. Bean-based mappers derive two property names from them, isRead
     * and read.
     */
    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean read) {
        isRead = read;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public String getSearchNumber() {
        return searchNumber;
    }

    public void setSearchNumber(String searchNumber) {
        this.searchNumber = searchNumber;
    }

    @Override
    public String toString() {
        // Lists every field except searchNumber. The date array goes through Arrays.toString, so
        // its elements print instead of the array's identity hash, and a null array prints as
        // null.
        return "UmSipUserRecordingVO{" +
                "id=" + id +
                ", ids=" + ids +
                ", deviceId='" + deviceId + '\'' +
                ", calleeDeviceId='" + calleeDeviceId + '\'' +
                ", recordingDate=" + Arrays.toString(recordingDate) +
                ", recordingTime='" + recordingTime + '\'' +
                ", recordingFileName='" + recordingFileName + '\'' +
                ", recordingFilePath='" + recordingFilePath + '\'' +
                ", remark='" + remark + '\'' +
                ", label='" + label + '\'' +
                ", channel='" + channel + '\'' +
                ", password='" + password + '\'' +
                ", isRead=" + isRead +
                '}';
    }
}
