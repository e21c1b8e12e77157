/*
 * Boots the Spring context: MyBatis mapper interfaces are picked up from the dao and mapper
 * packages, and scheduled tasks and async methods are switched on for the whole program.
 */
package com.zenvilix;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Starts the service layer as one Spring Boot program.
 */
@SpringBootApplication
@MapperScan({"com.zenvilix.system.dao", "com.zenvilix.system.mapper"})
@EnableScheduling
@EnableAsync
public class ZenvilixApplication {

    public static void main(String[] args) {
        SpringApplication.run(ZenvilixApplication.class, args);
    }
}
