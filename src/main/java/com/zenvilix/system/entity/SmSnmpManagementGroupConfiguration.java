/*
 * Maps one row of sm_snmp_management_group_configuration, pairing an SNMP group name with its
 * security mode; Lombok supplies the accessors and the database assigns the id.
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
@TableName("sm_snmp_management_group_configuration")
public class SmSnmpManagementGroupConfiguration implements Serializable {

    /**
     * Fixed identifier checked when a serialized instance is read back.
     */
    private static final long serialVersionUID = -53524935936998781L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * SNMP 组名
     */
    private String snmpGroupName;

    /**
     * 安全机制
     */
    private String securityMode;

    /**
     * Static, so MyBatis-Plus does not map it.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
