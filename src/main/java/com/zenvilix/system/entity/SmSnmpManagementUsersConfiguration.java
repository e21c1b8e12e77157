/*
 * Maps one row of sm_snmp_management_users_configuration: an SNMP user with its notify name,
 * target IP, group name, and authentication and privacy modes with their passwords. Lombok
 * supplies the accessors and Swagger annotations document each stored field for the API. One extra
 * field travels with the object but never reaches the table.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Setter
@Getter
@ApiModel("SNMP用户组配置")
@TableName("sm_snmp_management_users_configuration")
public class SmSnmpManagementUsersConfiguration implements Serializable {

    private static final long serialVersionUID = -92059848648203207L;

    @ApiModelProperty("ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 用户名
     */
    @ApiModelProperty("用户名")
    private String userName;

    /**
     * notify名
     */
    @ApiModelProperty("notify名")
    private String notifyName;

    /**
     * 目标IP地址
     */
    @ApiModelProperty("目标IP地址")
    private String targetIp;

    /**
     * 所属用户组名
     */
    @ApiModelProperty("所属用户组名")
    private String groupName;

    /**
     * 鉴权模式
     */
    @ApiModelProperty("鉴权模式")
    private String authorizationMode;

    /**
     * 鉴权密码
     */
    @ApiModelProperty("鉴权密码")
    private String authenticationPassword;

    /**
     * 加密模式
     */
    @ApiModelProperty("加密模式")
    private String privacyMode;

    /**
     * 加密密码
     */
    @ApiModelProperty("加密密码")
    private String privacyPassword;

    /**
     * exist = false keeps this out of every generated insert, update and select, so it lives only
     * on the in-memory object or request body and is never read back from the database.
     */
    @TableField(exist = false)
    private String oldName;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
