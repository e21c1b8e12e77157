package com.zenvilix;

import com.zenvilix.common.core.domain.entity.SysUser;
import com.zenvilix.common.core.domain.model.LoginUser;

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
