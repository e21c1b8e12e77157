/*
 * Checks that the full Spring context starts and that both the database and Redis answer a trivial
 * request.
 */
package com.zenvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class ZenvilixApplicationTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Test
    void contextStartsAgainstMariaDbAndRedis() {
        assertEquals(1, jdbcTemplate.queryForObject("SELECT 1", Integer.class));
        // The connection comes straight from the factory, and "PONG" is the Redis reply to PING.
        assertEquals("PONG", stringRedisTemplate.getRequiredConnectionFactory().getConnection().ping());
    }
}
