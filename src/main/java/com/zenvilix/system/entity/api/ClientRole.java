/*
 * Maps one row of client_role through MyBatis-Plus, with Lombok generating the accessors.
 */
package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * Open-API role, table client_role.
 */
@Data
@TableName("client_role")
public class ClientRole implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The role_id column is filled by auto increment; ClientRolePermission and ClientRoleRelation
     * refer to a role through this value.
     */
    @TableId(value = "role_id", type = IdType.AUTO)
    private Long roleId;

    private String roleName;
}
