package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * Role-permission link, table client_role_permission (no key of its own).
 */
@Data
@TableName("client_role_permission")
public class ClientRolePermission implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long roleId;

    private Long permissionId;
}
