/*
 * MyBatis-Plus entity for one SNMP manager entry in sm_snmp_management_manager_configuration,
 * giving the address and port that traps go to.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * SNMP 管理站配置 sm_snmp_management_manager_configuration
 */
@Data
@TableName("sm_snmp_management_manager_configuration")
public class SmSnmpManagementManagerConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /** Trap receiver (manager) address. */
    private String managerIp;

    /**
     * The port is held as a string, so the entity checks neither that it is numeric nor its range.
     */
    private String managerPort;
}
