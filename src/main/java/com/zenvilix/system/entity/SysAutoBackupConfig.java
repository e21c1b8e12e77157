/*
 * Holds the auto-backup settings stored in table sys_auto_backup_config: an on/off switch, a day
 * or week cycle, the hour to run, and where to store the backup, with FTP connection details.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@ApiModel("自动备份配置")
@TableName("sys_auto_backup_config")
@Data
@EqualsAndHashCode(callSuper = false)
public class SysAutoBackupConfig implements Serializable {

    /**
     * exist = false tells MyBatis-Plus that serialVersionUID is not a column.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "ID")
    @TableId(type= IdType.AUTO)
    private Long id;

    /**
     * 开关,yes/no
     */
    @ApiModelProperty(value = "开关,yes/no")
    private String enable;

    /**
     * 备份周期类型：day,天/week,周
     */
    @ApiModelProperty(value = "备份周期类型：day,天/week,周")
    private String cycleType;

    /**
     * 备份周期，范围1~31
     */
    @ApiModelProperty(value = "备份周期,单位：天，范围1~31")
    private String cycle;

    /**
     * 工作日，星期1-7，周一，周二:1,2
     */
    @ApiModelProperty(value = "工作日，星期1-7，周一，周二:1,2")
    private String week;

    /**
     * 备份时间点，范围0~23
     */
    @ApiModelProperty(value = "备份时间点,单位：小时，范围0~23")
    private String backupTime;

    /**
     * 备份保存类型,ftp/card
     */
    @ApiModelProperty(value = "备份保存类型,ftp/card")
    private String storageType;

    /**
     * FTP服务器地址
     */
    @ApiModelProperty(value = "FTP服务器地址")
    private String ftpHost;

    /**
     * FTP服务器端口
     */
    @ApiModelProperty(value = "FTP服务器端口")
    private String ftpPort;

    /**
     * FTP服务器目录
     */
    @ApiModelProperty(value = "FTP服务器目录")
    private String ftpDir;

    /**
     * FTP服务器用户名
     */
    @ApiModelProperty(value = "FTP服务器用户名")
    private String ftpUsername;

    /**
     * FTP服务器密码
     */
    @ApiModelProperty(value = "FTP服务器密码")
    private String ftpPassword;

}
