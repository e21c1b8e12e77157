/*
 * Exercises the SNMP configuration services: groups must have unique names, users are written into
 * two agent configuration files that are read back here, and managers are plain rows. The user
 * test binds the SNMP UDP port named by udp.port with its own socket to show that adding a user is
 * refused while the port is taken. After the socket closes, it checks the createUser and rwuser
 * lines. Every group and user name starts with j14g or j14u, the prefixes the AfterEach cleanup
 * matches, so rows from a test that fails midway are still deleted.
 */
package com.zenvilix.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.entity.SmSnmpManagementGroupConfiguration;
import com.zenvilix.system.entity.SmSnmpManagementManagerConfiguration;
import com.zenvilix.system.entity.SmSnmpManagementUsersConfiguration;
import com.zenvilix.system.service.SmSnmpManagementGroupConfigurationService;
import com.zenvilix.system.service.SmSnmpManagementManagerConfigurationService;
import com.zenvilix.system.service.SmSnmpManagementUsersConfigurationService;

import java.net.DatagramSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;

/**
 * SNMP jobs: groups, users (written to the agent files of the device stand-in, refused while the
 * SNMP UDP port is taken) and managers.
 */
class SnmpJobTest extends JobTest {

    @Autowired
    private SmSnmpManagementGroupConfigurationService groupService;
    @Autowired
    private SmSnmpManagementUsersConfigurationService usersService;
    @Autowired
    private SmSnmpManagementManagerConfigurationService managerService;
    @Autowired
    private Environment environment;

    /**
     * Runs after every test and deletes by name prefix through removeById, so a failed assertion
     * can't leave rows for the next test. Users go first, before the groups they name.
     */
    @AfterEach
    void removeOwnRows() {
        usersService.lambdaQuery().likeRight(SmSnmpManagementUsersConfiguration::getUserName, "j14u").list()
                .forEach(u -> usersService.removeById(u.getId()));
        groupService.lambdaQuery().likeRight(SmSnmpManagementGroupConfiguration::getSnmpGroupName, "j14g").list()
                .forEach(g -> groupService.removeById(g.getId()));
    }

    /**
     * Saves the group through addGroup and asserts success, so the returned entity carries the id
     * that later lookups and removals use.
     */
    private SmSnmpManagementGroupConfiguration group(String name, String securityMode) {
        SmSnmpManagementGroupConfiguration group = new SmSnmpManagementGroupConfiguration();
        group.setSnmpGroupName(name);
        group.setSecurityMode(securityMode);
        assertTrue(groupService.addGroup(group));
        return group;
    }

    /**
     * Builds an unsaved user. A mode of "none" leaves the matching password null; otherwise the
     * password is the name plus "Auth" or "Priv". For example, j14uSha with sha gets j14uShaAuth,
     * the text the createUser checks look for.
     */
    private static SmSnmpManagementUsersConfiguration user(String name, String group, String auth, String privacy) {
        SmSnmpManagementUsersConfiguration user = new SmSnmpManagementUsersConfiguration();
        user.setUserName(name);
        user.setGroupName(group);
        user.setAuthorizationMode(auth);
        user.setAuthenticationPassword("none".equals(auth) ? null : name + "Auth");
        user.setPrivacyMode(privacy);
        user.setPrivacyPassword("none".equals(privacy) ? null : name + "Priv");
        return user;
    }

    /**
     * Joins all lines of both files with "\n" and puts one "\n" between the files, so one search
     * covers both and a check can end in "\n" to pin the end of a line.
     */
    private static String agentFiles() throws Exception {
        return String.join("\n", Files.readAllLines(Paths.get("/var/lib/net-snmp/snmpd.conf")))
                + "\n" + String.join("\n", Files.readAllLines(Paths.get("/etc/snmp/snmpd.conf")));
    }

    @Test
    void groupsAreUniqueByName() {
        SmSnmpManagementGroupConfiguration first = group("j14gAuth", "authentication");
        SmSnmpManagementGroupConfiguration second = group("j14gNoAuth", "noauth");
        // Reusing j14gAuth with a different mode is still refused, so uniqueness is by name alone.
        assertThrows(CustomException.class, () -> group("j14gAuth", "privacy"));
        assertEquals(2, groupService.listByIds(Arrays.asList(first.getId(), second.getId())).size());
        assertTrue(groupService.removeGroup(Arrays.asList(first.getId(), second.getId())));
        assertTrue(groupService.listByIds(Arrays.asList(first.getId(), second.getId())).isEmpty());
    }

    @Test
    void usersGoToTheAgentFilesOnlyWhileTheSnmpPortIsFree() throws Exception {
        SmSnmpManagementGroupConfiguration auth = group("j14gUsersA", "authentication");
        group("j14gUsersP", "privacy");
        SmSnmpManagementUsersConfiguration sha = user("j14uSha", "j14gUsersA", "sha", "none");
        SmSnmpManagementUsersConfiguration aes = user("j14uAes", "j14gUsersP", "md5", "aes");
        // Binding a DatagramSocket to the configured port keeps it busy for the try block. The
        // service refuses the user with the ".close" message, and closing the socket frees the
        // port for the next call.
        int port = Integer.parseInt(environment.getProperty("udp.port"));
        try (DatagramSocket agent = new DatagramSocket(port)) {
            CustomException refused = assertThrows(CustomException.class, () -> usersService.addOrUpdateUsers(sha));
            assertEquals(MessageUtils.message("SmSnmpManagementUsersConfigurationServiceImpl.close"), refused.getMessage());
        }
        assertTrue(usersService.addOrUpdateUsers(sha));
        assertTrue(usersService.addOrUpdateUsers(aes));
        // A user with neither authentication nor privacy, placed in the authentication group, is
        // refused.
        assertThrows(CustomException.class, () -> usersService.addOrUpdateUsers(user("j14uNone", "j14gUsersA", "none", "none")));
        String files = agentFiles();
        // The trailing "\n" pins the line end: the SHA user without privacy has nothing after its
        // password, while the MD5 user also carries the AES part.
        assertTrue(files.contains("createUser j14uSha SHA j14uShaAuth\n"));
        assertTrue(files.contains("createUser j14uAes MD5 j14uAesAuth AES j14uAesPriv\n"));
        assertTrue(files.contains("rwuser j14uAes"));

        // Setting oldName to the current name and changing userName makes addOrUpdateUsers rename
        // the user. The check uses "j14uSha " with a space so that the new name j14uSha2 doesn't
        // match it.
        sha.setOldName("j14uSha");
        sha.setUserName("j14uSha2");
        assertTrue(usersService.addOrUpdateUsers(sha));
        assertTrue(agentFiles().contains("rwuser j14uSha2"));
        assertFalse(agentFiles().contains("j14uSha "));
        // The group still holds j14uSha2, so removeGroup is refused; after removeUsers the same
        // call succeeds.
        assertThrows(CustomException.class, () -> groupService.removeGroup(Collections.singletonList(auth.getId())));

        assertTrue(usersService.removeUsers(Arrays.asList(sha.getId(), aes.getId())));
        // Removing both users leaves no j14u text in either file.
        assertFalse(agentFiles().contains("j14u"));
        assertTrue(groupService.removeGroup(Collections.singletonList(auth.getId())));
    }

    @Test
    void aPrivacyUserNeedsAPrivacyPassword() throws Exception {
        group("j14gPriv", "privacy");
        SmSnmpManagementUsersConfiguration user = user("j14uNoPriv", "j14gPriv", "sha", "des");
        // The password is cleared after building, so the privacy mode stays des while the password
        // is missing.
        user.setPrivacyPassword(null);
        // The check read the privacy mode, so a missing password got through to the command and failed there.
        CustomException e = assertThrows(CustomException.class, () -> usersService.addOrUpdateUsers(user));
        assertEquals(MessageUtils.message("SmSnmpManagementUsersConfigurationServiceImpl.passWordIsNull"), e.getMessage());
        // The refused user leaves no trace in the agent files.
        assertFalse(agentFiles().contains("j14uNoPriv"));
    }

    @Test
    void managersAreRows() {
        // Two manager rows go through batch save, a port change by id with read-back, and removal
        // by ids.
        List<SmSnmpManagementManagerConfiguration> managers = Arrays.asList(new SmSnmpManagementManagerConfiguration(),
                new SmSnmpManagementManagerConfiguration());
        managers.get(0).setManagerIp("192.0.2.71");
        managers.get(1).setManagerIp("192.0.2.72");
        managers.forEach(m -> m.setManagerPort("162"));
        assertTrue(managerService.saveBatch(managers));
        managers.get(1).setManagerPort("1162");
        assertTrue(managerService.updateById(managers.get(1)));
        assertEquals("1162", managerService.getById(managers.get(1).getId()).getManagerPort());
        assertTrue(managerService.removeByIds(Arrays.asList(managers.get(0).getId(), managers.get(1).getId())));
    }
}
