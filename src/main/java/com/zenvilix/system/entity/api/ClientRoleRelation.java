package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * Client-role link, table client_role_relation (no key of its own).
 */
@Data
@TableName("client_role_relation")
public class ClientRoleRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientId;

    private Long roleId;
}
