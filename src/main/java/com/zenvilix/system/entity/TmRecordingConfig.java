/*
 * MyBatis-Plus entity for the single-row switch in tm_recording_config that turns call recording
 * on or off.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 录音配置 (single row) tm_recording_config
 */
@Data
@TableName("tm_recording_config")
public class TmRecordingConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The table has a single row, so this id only identifies that row.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** yes/no */
    private String enable;
}
