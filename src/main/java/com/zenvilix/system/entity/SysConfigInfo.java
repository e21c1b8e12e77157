package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 配置信息表 sys_config_info: key (SysConfigInfoEnum code) and JSON value rows, read by the
 * system configuration sync service.
 */
@Data
@TableName("sys_config_info")
public class SysConfigInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String modeName;

    private String modeValue;
}
