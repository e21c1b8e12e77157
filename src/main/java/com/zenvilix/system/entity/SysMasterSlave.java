package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 主备配置 sys_master_slave (a single row). Also the JSON exchanged between the two nodes, so the
 * property names are the wire format.
 */
@Data
@TableName("sys_master_slave")
public class SysMasterSlave implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Also the id of the master/slave task that uses the row, so a given id is kept. */
    @TableId(type = IdType.INPUT)
    private Integer id;

    /** "0" off, "1" master, "2" slave. */
    private String type;

    /** "0" or "1". */
    private String mode;

    private String ip;

    private String port;

    private String masterIp;

    private String masterPort;

    private String slaveIp;

    private String slavePort;

    /** Key a peer must present (set for type "1"). */
    private String secretKey;

    /** Software version date of the node. */
    private String versionDate;
}
