package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 话务台组成员 gs_soft_console_group_member
 */
@Data
@ApiModel("话务台组成员")
@TableName("gs_soft_console_group_member")
public class GsSoftConsoleGroupMember implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("话务台组号")
    private Integer groupNumber;

    /** Given as the member's number, stored as its device id. */
    @ApiModelProperty("成员号码")
    private String memberNumber;

    /** 1 = group administrator (at most one per group). */
    @ApiModelProperty("是否管理员")
    private Integer monitor;
}
