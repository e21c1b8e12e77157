package com.zenvilix.system.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.autoconfigure.ConfigurationCustomizer;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.zenvilix.system.typeHandler.Varchar2StringArray;
import org.springframework.boot.autoconfigure.data.redis.RedisProperties;
import org.springframework.boot.task.TaskExecutorBuilder;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.web.client.RestTemplate;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * The beans the services inject that Spring Boot does not create itself. Boot creates the
 * StringRedisTemplate, LdapTemplate, JdbcTemplate and Quartz Scheduler from application.yml.
 */
@Configuration
public class BeanConfig {

    /**
     * Plain Jedis connections to the spring.redis server; the users select the database.
     */
    @Bean
    public JedisPool jedisPool(RedisProperties redis) {
        int timeout = redis.getTimeout() == null ? Protocol.DEFAULT_TIMEOUT : (int) redis.getTimeout().toMillis();
        return new JedisPool(new JedisPoolConfig(), redis.getHost(), redis.getPort(), timeout, redis.getPassword(), redis.getDatabase());
    }

    /**
     * Keys and values are plain strings (every value the services write is text), so other
     * programs read the same keys. Replaces Boot's RedisTemplate of the same name.
     */
    @Bean
    public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        template.setDefaultSerializer(StringRedisSerializer.UTF_8);
        return template;
    }

    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder builder) {
        return builder.build();
    }

    /**
     * Sized by the spring.task.execution settings; also runs @Async("threadPoolTaskExecutor").
     */
    @Bean
    public ThreadPoolTaskExecutor threadPoolTaskExecutor(TaskExecutorBuilder builder) {
        return builder.threadNamePrefix("task-").build();
    }

    @Bean
    public BCryptPasswordEncoder bCryptPasswordEncoder() {
        return new BCryptPasswordEncoder();
    }

    /**
     * Lets MyBatis read String[] properties through Varchar2StringArray in every result, not only
     * where an entity names it for writing.
     */
    @Bean
    public ConfigurationCustomizer typeHandlerCustomizer() {
        return configuration -> configuration.getTypeHandlerRegistry().register(Varchar2StringArray.class);
    }

    /**
     * Pages the queries that take a MyBatis-Plus Page (services' page() and the paged DAO methods).
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
