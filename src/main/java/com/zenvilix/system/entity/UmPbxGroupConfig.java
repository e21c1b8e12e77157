/*
 * MyBatis-Plus entity linking one device to one PBX group in um_pbx_group_config.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * PBX 组成员 um_pbx_group_config: one device in one PBX group (um_pbx_group_number).
 */
@Data
@TableName("um_pbx_group_config")
public class UmPbxGroupConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Must equal a group number in um_pbx_group_number. It is a Long here, whereas
     * GsSoftConsoleGroupMember uses an Integer group number.
     */
    @ApiModelProperty("PBX组号")
    private Long groupNumber;

    @ApiModelProperty("成员设备标识")
    private String deviceId;
}
