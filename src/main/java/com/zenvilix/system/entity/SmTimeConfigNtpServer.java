package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * NTP服务器配置实体类
 *
 */
@Setter
@Getter
@TableName("sm_time_config_ntp_server")
public class SmTimeConfigNtpServer implements Serializable {
    /**
     * id
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    /**
     * NTP时间同步
     */
    private String ntpTimeSync;
    /**
     * 主服务器地址类型
     */
    private String mainServerAddressType;
    /**
     * 主服务器域名
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String mainServerDomain;
    /**
     * 主服务器IP
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String mainServerIp;
    /**
     * 主服务器端口
     */
    private Integer mainServerPort;
    /**
     * 从服务器地址类型
     */
    private String subServerAddressType;
    /**
     * 从服务器域名
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String subServerDomain;
    /**
     * 从服务器IP
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String subServerIp;
    /**
     * 从服务器端口
     */
    private Integer subServerPort;
    /**
     * 同步间隔
     */
    private Integer syncInterval;
    /**
     * 加密方式
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String encryptionType;
    /**
     * 验证密钥ID
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String authKeyId;
    /**
     * 验证密钥密码
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String password;
}
