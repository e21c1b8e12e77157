package com.zenvilix.system.vo;

import lombok.Data;

import java.util.List;

/**
 * An open-API role with the ids of its permissions.
 */
@Data
public class ClientRoleVo {
    private Long roleId;
    private String roleName;
    private List<Long> permissions;
}
