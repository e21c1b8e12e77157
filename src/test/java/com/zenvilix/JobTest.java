package com.zenvilix;

import com.zenvilix.common.core.domain.entity.SysUser;
import com.zenvilix.common.core.domain.model.LoginUser;
import com.zenvilix.system.model.sip.CreateSip;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Base of the job tests: the program's own Spring context against MariaDB, Redis and the
 * stand-ins that .ci/run starts, a logged-in caller as the web layer would set it, and the
 * records the stand-ins keep under $STUBS_RUN.
 */
@SpringBootTest
public abstract class JobTest {

    private static final Path STUBS_RUN = Paths.get(System.getenv().getOrDefault("STUBS_RUN", "/tmp/zenvilix-stubs"));

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    protected static void login(String userName, Long userId) {
        SysUser user = new SysUser();
        user.setUserName(userName);
        user.setUserId(userId);
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(new LoginUser(user), null, Collections.emptyList()));
    }

    /** The form with which an administrator creates count SIP users from number/deviceId upwards, step 1. */
    protected static CreateSip sipForm(String number, String deviceId, int count) {
        CreateSip c = new CreateSip();
        c.setNumber(number);
        c.setDeviceId(deviceId);
        c.setPassword("Pw" + number);
        c.setAuthenticationMode("userpass");
        c.setMediaStreamEncryption("MEDIA_STREAM_ENCRYPTION_OFF");
        c.setUserRightLevel("1");
        c.setTransport("transport-udp");
        c.setSelfServiceLoginPassword("Self1234");
        c.setServicePassword("123456");
        c.setDeviceType("0");
        c.setDistinctiveRingingTone("0");
        c.setUserCount(count);
        c.setInterval(1);
        c.setNumberStep(1);
        return c;
    }

    /** Removes the SIP users whose device ids start with prefix, and the rows kept by their device id. */
    protected void removeSipUsers(String prefix) {
        String like = prefix + "%";
        for (String t : new String[]{"ps_aors", "ps_auths", "ps_endpoints"}) {
            jdbcTemplate.update("delete from " + t + " where id like ?", like);
        }
        jdbcTemplate.update("delete from um_local_number where accountcode like ?", like);
        for (String t : new String[]{"um_sip_user", "ss_telephone_book", "um_sip_user_only_service", "um_sip_user_forwarding_service",
                "um_device_id", "um_clock_config", "um_sip_user_call_forward_condition", "um_user_business_register_state",
                "um_sip_user_secret", "um_pbx_group_config"}) {
            jdbcTemplate.update("delete from " + t + " where device_id like ?", like);
        }
    }

    @AfterEach
    void logout() {
        SecurityContextHolder.clearContext();
    }

    /** Lines a stand-in has recorded in its file (for example ami-actions.jsonl). */
    protected static List<String> recorded(String file) throws IOException {
        Path path = STUBS_RUN.resolve(file);
        return Files.exists(path) ? Files.readAllLines(path, StandardCharsets.UTF_8) : Collections.emptyList();
    }

    /** Lines recorded after the first {@code from} lines. */
    protected static List<String> recordedSince(String file, int from) throws IOException {
        List<String> lines = recorded(file);
        return lines.subList(Math.min(from, lines.size()), lines.size());
    }
}
