/*
 * Maps one row of the sm_network_mode table for MyBatis-Plus, holding the address, ports, domain,
 * trunk count and transport settings of an active node and a standby node, plus data
 * synchronisation settings. Lombok generates a getter and setter for every instance field. Every
 * field is a wrapper type or String, so a value that was never set is null.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Setter
@Getter
@TableName("sm_network_mode")
public class SmNetworkMode implements Serializable {

    /**
     * Pinned stream identifier checked on deserialization; keeping it unchanged lets older
     * serialized forms still load after compatible field changes.
     */
    private static final long serialVersionUID = -19802156557009346L;

    /**
     * AUTO leaves the key to the database's auto-increment on insert, and MyBatis-Plus writes the
     * generated value back into this field.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 站点类型
     */
    private String siteType;

    /**
     * 启用节点IP地址
     */
    private String activeNodeIpAddress;

    /**
     * 启用节点Trunk端口号
     */
    private Integer activeNodeTrunkPortNumber;

    /**
     * 启用节点注册服务端口号
     */
    private Integer activeNodeRegisterPortNumber;

    /**
     * 启用节点域名
     */
    private String activeNodeDomainName;

    /**
     * 启用节点排队中继数量
     */
    private Integer activeNodeNumberOfTrunkCircuits;

    /**
     * 主用节点SIP中继IP地址
     */
    private String primaryNodeIpAddressOfSipTrunk;

    /**
     * 启用节点鉴权密码
     */
    private String activeNodeAuthenticationPassword;

    /**
     * 启用节点SIP传输类型
     */
    private String activeNodeSipTransmissionType;

    /**
     * 启用节点数据传输类型
     */
    private String activeNodeDataTransmissionType;

    /**
     * 备用节点IP地址
     */
    private String standbyNodeIpAddress;

    /**
     * 备用节点Trunk端口号
     */
    private Integer standbyNodeTrunkPortNumber;

    /**
     * 备用节点注册服务端口号
     */
    private Integer standbyNodeRegisterPortNumber;

    /**
     * 备用节点域名
     */
    private String standbyNodeDomainName;

    /**
     * 备用节点排队中继数量
     */
    private Integer standbyNodeNumberOfTrunkCircuits;

    /**
     * 备用节点SIP传输类型
     */
    private String standbyNodeSipTransmissionType;

    /**
     * 数据同步方式
     */
    private String dataSynMode;

    /**
     * 本地数据同步端口
     */
    private Integer localDataSynPort;

    /**
     * Maps like its neighbours, to the snake_case column derived from the field name by
     * MyBatis-Plus's default camel-case mapping.
     */
    private String automaticSwitchboardAnnouncementSource;

    /**
     * MyBatis-Plus skips static fields, so serialVersionUID is never treated as a column.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
