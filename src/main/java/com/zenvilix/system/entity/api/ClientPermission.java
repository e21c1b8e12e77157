/*
 * Maps one row of client_permission through MyBatis-Plus, with Lombok generating accessors, equals
 * and hashCode over the key, name and path.
 */
package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * Open-API permission (an API path), table client_permission.
 */
@Data
@TableName("client_permission")
public class ClientPermission implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is permission_id, not id, and its value comes from the database's auto
     * increment on insert.
     */
    @TableId(value = "permission_id", type = IdType.AUTO)
    private Long permissionId;

    private String permissionName;

    /**
     * The stored path string is kept as given; nothing here normalises or checks it.
     */
    private String permissionPath;
}
