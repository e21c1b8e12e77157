package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * sip服务器表 tm_config_sip_server: a user that registers to a server-mode SIP trunk. userId keys
 * its endpoint, AOR and auth rows and the trunk copy (tm_config_sip, peer domain = userId).
 */
@Data
@TableName("tm_config_sip_server")
public class TmConfigSipServer implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("对端域名（服务端模式中继）")
    private String peerDomain;

    @ApiModelProperty("用户标识")
    private String userId;

    @ApiModelProperty("注册用户名")
    private String username;

    @ApiModelProperty("注册密码")
    private String password;

    @ApiModelProperty("中继副本 tm_config_sip.id")
    private Integer foreignTableId;
}
