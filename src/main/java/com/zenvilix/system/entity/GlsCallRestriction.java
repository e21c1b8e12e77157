/*
 * MyBatis-Plus entity for one row of gls_call_restriction, holding an account, its password and a
 * restriction type held as an enum. userNumber is marked as not being a column, so MyBatis-Plus
 * never reads it from or writes it to the table.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GlsCallRestrictionRestrictionTypeEnum;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 限制呼叫 gls_call_restriction: one row per restricted account.
 */
@Data
@TableName("gls_call_restriction")
public class GlsCallRestriction implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment assigns the id on insert, so a new object leaves it null.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("账号")
    private Integer account;

    @ApiModelProperty("密码")
    private String password;

    @ApiModelProperty("限呼类型")
    private GlsCallRestrictionRestrictionTypeEnum restrictionType;

    /** Number of consecutive accounts to create from account on; not stored. */
    @ApiModelProperty("用户数")
    @TableField(exist = false)
    private Integer userNumber;
}
