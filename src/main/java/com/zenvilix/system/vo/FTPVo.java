/*
 * Carries FTP connection settings (host, port as text, directory, user name and password) as a
 * serializable object described for Swagger.
 */
package com.zenvilix.system.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel("FTP信息")
public class FTPVo implements Serializable {

    @ApiModelProperty("FTP服务器地址")
    private String ftpHost;

    @ApiModelProperty("FTP服务器端口")
    private String ftpPort;

    @ApiModelProperty("FTP服务器目录")
    private String ftpDir;

    @ApiModelProperty("FTP服务器用户名")
    private String ftpUsername;

    @ApiModelProperty("FTP服务器密码")
    private String ftpPassword;

    /**
     * With exist = false, MyBatis-Plus treats this field as having no backing table column.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;
}
