/*
 * Runs ApiService end to end. The test creates two permissions, a role holding both, and two
 * clients bound to that role. It checks the generated client ids and secrets, the BCrypt-stored
 * hash and the default status and scope, then updates a client. It also shows that a role or
 * permission still in use cannot be removed. Cleanup goes in dependency order: clients, then the
 * role, then the permissions.
 */
package com.zenvilix.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.system.entity.api.ClientPermission;
import com.zenvilix.system.service.ApiService;
import com.zenvilix.system.vo.ClientRoleVo;
import com.zenvilix.system.vo.ClientVo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/** J25: open-API clients with generated id and BCrypt-stored secret, their roles and permissions. */
class ApiClientJobTest extends JobTest {

    @Autowired private ApiService apiService;
    @Autowired private BCryptPasswordEncoder encoder;

    /**
     * The suffix keeps permission and role names unique across runs.
     */
    private final String tag = String.valueOf(System.nanoTime() % 100000000);

    /**
     * Reads the raw stored secret column so it can be compared with the plain secret through
     * BCrypt.
     */
    private String storedHash(String clientId) {
        return jdbcTemplate.queryForObject("select client_secret from oauth_client_details where client_id = ?", String.class, clientId);
    }

    /**
     * Returns null when the client is absent, which the check after removal relies on.
     */
    private ClientVo listed(String clientId) {
        return apiService.clientList().stream().filter(c -> c.getClientId().equals(clientId)).findFirst().orElse(null);
    }

    @Test
    void clientsRolesAndPermissionsSavedListedAndRemoved() {
        ClientPermission read = new ClientPermission();
        read.setPermissionName("read" + tag);
        read.setPermissionPath("/api/users");
        ClientPermission write = new ClientPermission();
        write.setPermissionName("write" + tag);
        write.setPermissionPath("/api/users/save");
        // Saving fills in the permission ids used to build the role.
        apiService.saveClientPermission(read);
        apiService.saveClientPermission(write);
        ClientRoleVo role = new ClientRoleVo();
        role.setRoleName("role" + tag);
        role.setPermissions(Arrays.asList(read.getPermissionId(), write.getPermissionId()));
        apiService.saveRole(role);
        // The role id is found through the role dictionary, whose entries hold "label" and
        // "value". get() fails the test if the role is missing.
        Long roleId = apiService.roleDict().stream().filter(m -> m.get("label").equals("role" + tag))
                .map(m -> (Long) m.get("value")).findFirst().get();
        String[] ids = new String[2];
        try {
            for (int i = 0; i < 2; i++) {
                ClientVo client = new ClientVo();
                client.setRoles(Collections.singletonList(roleId));
                // With no client id set, saveClient creates a client and writes the generated id
                // back into the form.
                apiService.saveClient(client);
                ids[i] = client.getClientId();
            }
            assertTrue(ids[0].matches("[A-Za-z0-9]{24}"));
            assertFalse(ids[0].equals(ids[1]));
            ClientVo listed = listed(ids[0]);
            // The list returns the 32-character plain secret, while the table holds only its
            // BCrypt hash, as the match on the next line shows.
            assertEquals(32, listed.getClientSecret().length());
            assertTrue(encoder.matches(listed.getClientSecret(), storedHash(ids[0])));
            // A new client defaults to status "1" and scope "all".
            assertEquals("1", listed.getClientStatus());
            assertEquals("all", listed.getScope());
            assertEquals(Collections.singletonList(roleId), listed.getRoles());
            ClientRoleVo listedRole = apiService.roleList().stream().filter(r -> r.getRoleId().equals(roleId)).findFirst().get();
            assertEquals(2, listedRole.getPermissions().size());
            // A permission's dictionary label is its name, a space, and its path.
            assertTrue(apiService.permissionDict().stream().anyMatch(m -> m.get("label").equals("read" + tag + " /api/users")));

            // Saving a new secret stores a fresh hash, and an empty role list removes the client's
            // role bindings.
            listed.setClientSecret("new-secret-" + tag);
            listed.setClientStatus("0");
            listed.setRoles(Collections.emptyList());
            apiService.saveClient(listed);
            assertTrue(encoder.matches("new-secret-" + tag, storedHash(ids[0])));
            assertEquals("0", listed(ids[0]).getClientStatus());
            assertTrue(listed(ids[0]).getRoles().isEmpty());

            // The second client still holds the role, and the role still holds the read
            // permission, so both removals are expected to throw.
            assertThrows(RuntimeException.class, () -> apiService.removeRole(roleId));
            assertThrows(RuntimeException.class, () -> apiService.removeClientPermission(read.getPermissionId()));
        } finally {
            // The null check covers a failure before both clients were created.
            for (String id : ids) {
                if (id != null) {
                    apiService.removeClient(id);
                }
            }
            apiService.removeRole(roleId);
            apiService.removeClientPermission(read.getPermissionId());
            apiService.removeClientPermission(write.getPermissionId());
        }
        // Runs after cleanup: the removed client is no longer listed and the permission is gone.
        assertEquals(null, listed(ids[0]));
        assertTrue(apiService.permissionList().stream().noneMatch(p -> p.getPermissionId().equals(read.getPermissionId())));
    }
}
