/*
 * Maps rows of the gls_external_rbt table (external ringback tone settings) for MyBatis-Plus and
 * documents them as a Swagger model. Lombok's @Data generates accessors plus equals, hashCode and
 * toString over every field.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GlsExternalRbtRbtSwitchEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 外置彩铃
 * </p>
 */
@Data
@ApiModel("外置彩铃")
@TableName("gls_external_rbt")
public class GlsExternalRbt implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment column: id is null before
     * insert, and MyBatis-Plus fills it in afterwards.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("彩铃业务开关")
    private GlsExternalRbtRbtSwitchEnum rbtSwitch;

    @ApiModelProperty("接入码")
    private String accessCode;

    @ApiModelProperty("SIP中继对接的服务器")
    private String sipServer;

    @ApiModelProperty("名称")
    private String rbtName;

    /**
     * rbtDate and rbtType have no Swagger description, so API docs show them by field name only.
     */
    private Date rbtDate;

    private String rbtType;

}
