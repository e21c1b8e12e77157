/*
 * Manages SNMPv3 users both as database rows and as lines in the snmpd config files, which it
 * changes through shell commands. Add, update and remove first refuse to run while ProtUtil
 * reports the configured UDP port as in use. They then build a shell command in executeCmd, run it
 * with CmdTool, and write or delete the rows only after the command returns without an
 * IOException. executeCmd rejects quote, slash, backslash and line-break characters in user
 * values, picks a command template, rewrites its flag markers from the authorization and privacy
 * modes, and fills the placeholders in one pass.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.config.ConfigValue;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.dao.SmSnmpManagementGroupConfigurationDao;
import com.zenvilix.system.dao.SmSnmpManagementUsersConfigurationDao;
import com.zenvilix.system.entity.SmSnmpManagementGroupConfiguration;
import com.zenvilix.system.entity.SmSnmpManagementUsersConfiguration;
import com.zenvilix.system.enums.SnmpEnum;
import com.zenvilix.system.service.SmSnmpManagementUsersConfigurationService;
import com.zenvilix.system.tool.CmdTool;
import com.zenvilix.system.tool.ProtUtil;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class SmSnmpManagementUsersConfigurationServiceImpl extends ServiceImpl<SmSnmpManagementUsersConfigurationDao, SmSnmpManagementUsersConfiguration> implements SmSnmpManagementUsersConfigurationService {


    private static final Logger LOGGER = LoggerFactory.getLogger(SmSnmpManagementUsersConfigurationServiceImpl.class);

    /**
     * 会破坏单引号shell参数或sed表达式的字符
     */
    private static final String UNSAFE_CHARS = "'/\\\r\n";

    /**
     * Used to find the group named by a user, so the user's modes can be checked against that
     * group's security mode.
     */
    private final SmSnmpManagementGroupConfigurationDao smSnmpManagementGroupConfigurationDao;

    public SmSnmpManagementUsersConfigurationServiceImpl(SmSnmpManagementGroupConfigurationDao smSnmpManagementGroupConfigurationDao){
        this.smSnmpManagementGroupConfigurationDao = smSnmpManagementGroupConfigurationDao;
    }

    @Override
    public boolean addOrUpdateUsers(SmSnmpManagementUsersConfiguration usersConfiguration) {
        // The port comes from the udp.port config value; a non-numeric value makes parseInt throw
        // NumberFormatException before any other step runs.
        int port = Integer.parseInt(ConfigValue.get("udp.port").toString());
        if (ProtUtil.isUsed(port)){
            throw new CustomException(MessageUtils.message("SmSnmpManagementUsersConfigurationServiceImpl.close"),500);
        }
        // The user's group must exist; a missing group fails with code 500 before any validation
        // or shell work.
        SmSnmpManagementGroupConfiguration groupConfiguration = smSnmpManagementGroupConfigurationDao.selectOne(new LambdaQueryWrapper<SmSnmpManagementGroupConfiguration>().eq(SmSnmpManagementGroupConfiguration::getSnmpGroupName, usersConfiguration.getGroupName()));
        if (groupConfiguration == null){
            throw new CustomException(MessageUtils.message("SmSnmpManagementUsersConfigurationServiceImpl.user.group.null"),500);
        }
        verificationUsers(usersConfiguration, groupConfiguration);
        String cmd = null;
        try {
            // Type 1 selects the add or update templates. The config files are changed before the
            // row is saved, so a failed command leaves the table unchanged, and the IOException is
            // rethrown unchecked.
            cmd = executeCmd(usersConfiguration, 1);
            CmdTool.execReadShell(cmd);
        } catch (IOException e) {
            LOGGER.error("添加或修改Snmp用户失败user:{}", usersConfiguration.getUserName());
            throw new RuntimeException(e);
        }
        // saveOrUpdate inserts when the id is null and updates otherwise, which matches the
        // add-or-update choice made in executeCmd.
        return this.saveOrUpdate(usersConfiguration);
    }

    @Override
    public Boolean removeUsers(List<Long> ids) {
        int port = Integer.parseInt(ConfigValue.get("udp.port").toString());
        if (ProtUtil.isUsed(port)){
            throw new CustomException(MessageUtils.message("SmSnmpManagementUsersConfigurationServiceImpl.close"),500);
        }
        // Builds one shell line for all users, with each clear command followed by ";". The
        // trailing ";" is cut off before the line is run.
        StringBuilder sb = new StringBuilder();
        List<SmSnmpManagementUsersConfiguration> list = this.listByIds(ids);
        for (SmSnmpManagementUsersConfiguration usersConfiguration : list) {
            sb.append(executeCmd(usersConfiguration, 2)).append(";");
        }
        // When none of the ids match a row there is nothing to clear from the files, so the rows
        // are deleted without running a shell.
        if (sb.length() == 0) {
            return this.removeByIds(ids);
        }
        try {
            CmdTool.execReadShell(sb.substring(0, sb.length() - 1));
        } catch (IOException e) {
            LOGGER.error("删除snmp用户失败ids:{}", ids);
            throw new RuntimeException(e);
        }
        return this.removeByIds(ids);
    }

    /**
     * 用户组一致验证
     */
    private void verificationUsers(SmSnmpManagementUsersConfiguration usersConfiguration, SmSnmpManagementGroupConfiguration groupConfiguration) {
        String modeConsistent = MessageUtils.message("SmSnmpManagementUsersConfigurationServiceImpl.modeConsistent");
        String passWordIsNull = MessageUtils.message("SmSnmpManagementUsersConfigurationServiceImpl.passWordIsNull");
        // Each flag is true when its mode equals SnmpEnum.NONE, that is, when that mode is off.
        boolean auth = SnmpEnum.NONE.getValue().equals(usersConfiguration.getAuthorizationMode());
        boolean privacy = SnmpEnum.NONE.getValue().equals(usersConfiguration.getPrivacyMode());
        // Only the group's matching security mode sets this flag. NO_AUTH needs both modes off,
        // AUTHENTICATION needs authorization on and privacy off, and PRIVACY needs both on. A
        // group whose mode matches none of the three passes this check. Example: a PRIVACY group
        // with a privacy mode of NONE gives authMode true and error 5001.
        boolean authMode = false;
        if (SnmpEnum.NO_AUTH.getValue().equals(groupConfiguration.getSecurityMode())){
            authMode = !auth || !privacy;
        }
        if (SnmpEnum.AUTHENTICATION.getValue().equals(groupConfiguration.getSecurityMode())){
            authMode = auth || !privacy;
        }
        if (SnmpEnum.PRIVACY.getValue().equals(groupConfiguration.getSecurityMode())){
            authMode = auth || privacy;
        }
        if (authMode){
            throw new CustomException(modeConsistent,5001);
        }
        // Each mode that is on must come with its own non-blank password.
        if (!auth && StringUtils.isBlank(usersConfiguration.getAuthenticationPassword())){
            throw new CustomException(passWordIsNull,5001);
        }
        if (!privacy && StringUtils.isBlank(usersConfiguration.getPrivacyPassword())){
            throw new CustomException(passWordIsNull,5001);
        }
    }

    /**
     * 拒绝可能逃逸出shell单引号参数或sed表达式的取值
     */
    private static void checkShellSafe(String... values) {
        for (String value : values) {
            // Null values are skipped, so optional fields such as the old name may be absent.
            if (value == null) {
                continue;
            }
            for (char c : value.toCharArray()) {
                // One forbidden character anywhere in any value rejects the whole request with
                // code 500.
                if (UNSAFE_CHARS.indexOf(c) >= 0) {
                    throw new CustomException("invalid snmp user parameter", 500);
                }
            }
        }
    }

    /**
     * 单次扫描替换占位符，已填入的值不会再被替换
     */
    private static String fillPlaceholders(String template, String... pairs) {
        // Walks the template once. At each position, the first pair whose placeholder starts there
        // wins: its value is appended and the scan jumps past the placeholder; otherwise one
        // character is copied. Inserted values are never scanned again, so a user named "oldname"
        // stays literal. A trailing unpaired argument is ignored, and a null value appends the
        // text "null".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        next:
        while (i < template.length()) {
            for (int k = 0; k + 1 < pairs.length; k += 2) {
                if (template.startsWith(pairs[k], i)) {
                    sb.append(pairs[k + 1]);
                    i += pairs[k].length();
                    continue next;
                }
            }
            sb.append(template.charAt(i++));
        }
        return sb.toString();
    }

    private String executeCmd(SmSnmpManagementUsersConfiguration usersConfiguration, int type) {
        checkShellSafe(usersConfiguration.getUserName(), usersConfiguration.getOldName(),
                usersConfiguration.getAuthorizationMode(), usersConfiguration.getAuthenticationPassword(),
                usersConfiguration.getPrivacyMode(), usersConfiguration.getPrivacyPassword());
        boolean auth = SnmpEnum.NONE.getValue().equals(usersConfiguration.getAuthorizationMode());
        boolean privacy = SnmpEnum.NONE.getValue().equals(usersConfiguration.getPrivacyMode());
        // Plain add: appends a createUser line to the net-snmp data file and an rwuser line to
        // snmpd.conf.
        String batchPlaceUser = "echo 'createUser username -a -A -x -X' >> /var/lib/net-snmp/snmpd.conf;echo 'rwuser username -l' >> /etc/snmp/snmpd.conf";
        // On update, the old name's lines are deleted first. The name must stand between spaces,
        // quotes or the line ends, so a longer name that contains it stays. The new createUser line
        // is then appended, and the old rwuser line is replaced by a new one.
        String batchPlaceUserAuth = "sed -i '/\\(^\\|[ \"]\\)oldname\\([ \"]\\|$\\)/d' /var/lib/net-snmp/snmpd.conf;echo 'createUser username -a -A -x -X' >> /var/lib/net-snmp/snmpd.conf;sed -i '/rwuser oldname\\( \\|$\\)/d' /etc/snmp/snmpd.conf;echo 'rwuser username -l' >> /etc/snmp/snmpd.conf";
        // Removal first deletes every data-file line that contains the name as a separate token.
        // It then deletes the rwuser and createUser lines, which are built by the same flag
        // rewriting as an add.
        String batchClearUserAuth = "sed -i '/\\(^\\|[ \"]\\)username\\([ \"]\\|$\\)/d' /var/lib/net-snmp/snmpd.conf;sed -i '/rwuser username -l\\( \\|$\\)/d' /etc/snmp/snmpd.conf;sed -i '/createUser username -a -A -x -X\\( \\|$\\)/d' /var/lib/net-snmp/snmpd.conf";
        String cmd;
        // Type 1 means add or update, chosen by whether the user already has an id; any other type
        // clears the user.
        if(type == 1){
            if (usersConfiguration.getId() == null){
                cmd = batchPlaceUser;
            }else {
                cmd = batchPlaceUserAuth;
            }
        }else {
            cmd = batchClearUserAuth;
        }
        // Example: authorization "sha" with password "p1" and privacy NONE makes "createUser bob
        // -a -A -x -X" end up as "createUser bob SHA p1". "rwuser bob -l" becomes "rwuser bob".
        if (!auth){
            cmd = cmd.replace("-a", usersConfiguration.getAuthorizationMode().toUpperCase()).replace("-A", "authpassword").replace(" -l","");
        }
        if (!privacy){
            cmd = cmd.replace("-x", usersConfiguration.getPrivacyMode().toUpperCase()).replace("-X", "privpassword").replace(" -l","");
        }
        // With both modes off, "-l" is replaced by the no-auth value, so the rwuser line keeps a
        // level instead of losing it. The " -a" to " -X" removals below then reduce createUser to
        // just the name.
        if (auth && privacy){
            cmd = cmd.replace("-l", SnmpEnum.NO_AUTH.getValue());
        }
        // Strips each flag marker that was not replaced above, together with its leading space.
        cmd = cmd.replace(" -a","");
        cmd = cmd.replace(" -A","");
        cmd = cmd.replace(" -x","");
        cmd = cmd.replace(" -X","");
        // Placeholders are filled only after all flag rewriting, so the replace calls never touch
        // user values such as a password that contains "-a".
        return fillPlaceholders(cmd, "username", usersConfiguration.getUserName(),
                "oldname", usersConfiguration.getOldName(),
                "authpassword", usersConfiguration.getAuthenticationPassword(),
                "privpassword", usersConfiguration.getPrivacyPassword());
    }
}
