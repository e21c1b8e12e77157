package com.zenvilix.system.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 语音管理 voice_management: an uploaded voice prompt file.
 */
@Data
@TableName("voice_management")
public class VoiceManagement implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String fileName;

    /** Path of the file on disk; deleted together with the row. */
    private String filePath;
}
