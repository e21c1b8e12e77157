/*
 * At startup, once the pool is injected, borrows a Redis connection, switches it to database 1 and
 * hands it to the LicenseUtils singleton to load the device name. Try-with-resources returns the
 * connection to the pool even when loading throws.
 */
package com.zenvilix.system.job;

import com.zenvilix.system.tool.LicenseUtils;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Configuration
public class I2cTask
{
    @Autowired
    private JedisPool jedisPool;

    @PostConstruct
    public void loadDevName() {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            LicenseUtils.getInstance().loadDevName(jedis);
        }
    }


}
