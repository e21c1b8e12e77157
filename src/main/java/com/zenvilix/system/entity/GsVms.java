/*
 * Maps a row of gs_vms through MyBatis-Plus and describes it for Swagger: a mailbox number, an
 * enum mailbox type, a fax code, a message access code and a message prefix. The two codes are
 * marked so that updates write them even when null. This lets a caller clear them by passing null,
 * while null values in the other fields are left out of updates.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GlsVmsVoiceMailboxTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 语音信箱对象
 */
@ApiModel("语音信箱对象")
@TableName("gs_vms")
public class GsVms implements Serializable {
    /**
     * Database-generated key, copied back into the object after insert; updates by id use it to
     * find the row.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 语音信箱号 */
    @ApiModelProperty("语音信箱号")
    private Integer voiceMailboxNumber;

    /** 语音信箱类型 */
    @ApiModelProperty("语音信箱号")
    private GlsVmsVoiceMailboxTypeEnum voiceMailboxType;

    /** 发送传真码 */
    @ApiModelProperty("发送传真码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String sendFaxCode;

    /** 留言提取码 */
    @ApiModelProperty("留言提取码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String voiceMessageAccessCode;

    /** 语音留言字冠 */
    @ApiModelProperty("语音留言字冠")
    private String voiceMessagePrefix;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVoiceMailboxNumber() {
        return voiceMailboxNumber;
    }

    public void setVoiceMailboxNumber(Integer voiceMailboxNumber) {
        this.voiceMailboxNumber = voiceMailboxNumber;
    }

    public GlsVmsVoiceMailboxTypeEnum getVoiceMailboxType() {
        return voiceMailboxType;
    }

    public void setVoiceMailboxType(GlsVmsVoiceMailboxTypeEnum voiceMailboxType) {
        this.voiceMailboxType = voiceMailboxType;
    }

    public String getSendFaxCode() {
        return sendFaxCode;
    }

    /**
     * Because of the IGNORED update strategy, an update built from an object where this field is
     * still null sets the column to NULL. Load the current value first when updating other fields
     * only.
     */
    public void setSendFaxCode(String sendFaxCode) {
        this.sendFaxCode = sendFaxCode;
    }

    public String getVoiceMessageAccessCode() {
        return voiceMessageAccessCode;
    }

    public void setVoiceMessageAccessCode(String voiceMessageAccessCode) {
        this.voiceMessageAccessCode = voiceMessageAccessCode;
    }

    public String getVoiceMessagePrefix() {
        return voiceMessagePrefix;
    }

    public void setVoiceMessagePrefix(String voiceMessagePrefix) {
        this.voiceMessagePrefix = voiceMessagePrefix;
    }
}
