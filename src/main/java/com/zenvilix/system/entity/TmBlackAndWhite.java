/*
 * MyBatis-Plus entity for one entry in tm_black_and_white: a number paired with a call type.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 黑白名单表 tm_black_and_white: a number may appear once per call type.
 */
@Data
@TableName("tm_black_and_white")
public class TmBlackAndWhite implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("号码")
    private String number;

    /**
     * The number and call type together form the pair that may occur only once, so one number can
     * appear under two different call types.
     */
    @ApiModelProperty("呼叫类型")
    private String callType;
}
