/*
 * Links a named BLF group to a user number and a device id, one pairing per row of gs_blf_group.
 * No parent key field exists, so a group is identified only by the blfGroupName text.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * BLF组
 * </p>
 */
@ApiModel("BLF组对象")
@Getter
@Setter
@TableName("gs_blf_group")
public class GsBlfGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("BLF组名")
    private String blfGroupName;

    @ApiModelProperty("用户号码")
    private String userNumber;

    /**
     * deviceId is stored as a String, unlike the numeric id key.
     */
    @ApiModelProperty("设备id")
    private String deviceId;



}
