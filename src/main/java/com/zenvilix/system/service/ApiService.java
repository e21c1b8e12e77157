/*
 * Declares management of API clients, client roles and client permissions. Each of the three has a
 * list, a save and a remove operation; clients are removed by a string key, while roles and
 * permissions are removed by a Long id.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.entity.api.ClientPermission;
import com.zenvilix.system.vo.ClientRoleVo;
import com.zenvilix.system.vo.ClientVo;

import java.util.List;
import java.util.Map;

public interface ApiService {
    List<ClientVo> clientList();

    void saveClient(ClientVo client);

    void removeClient(String clientKey);

    List<ClientRoleVo> roleList();

    void saveRole(ClientRoleVo vo);

    void removeRole(Long id);

    List<ClientPermission> permissionList();

    void saveClientPermission(ClientPermission permission);

    void removeClientPermission(Long id);

    /**
     * Role and permission dictionaries come back as lists of string-keyed maps rather than as
     * typed objects.
     */
    List<Map<String,Object>> roleDict();
    List<Map<String,Object>> permissionDict();
}
