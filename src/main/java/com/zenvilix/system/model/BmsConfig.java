package com.zenvilix.system.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * BMS server settings, table bms_config.
 */
@Data
@TableName("bms_config")
public class BmsConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /** e.g. http://host:port; "/cg/ping" is appended. */
    private String baseUrl;

    /** Name of this PBX at the BMS. */
    private String pbx;

    /** Shared token; requests carry md5(token + date). */
    private String token;
}
