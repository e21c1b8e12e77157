/*
 * Spring Boot binds the lists under the callee.properties prefix into this bean, and Lombok @Data
 * generates the accessors that the binding uses.
 */
package com.zenvilix.system.model;

import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 被叫前缀配置信息
 */
@Data
@Component
@ConfigurationProperties(prefix = "callee.properties")
public class CallPrefixConfig {
    /**
     * 受理业务类型列表
     */
    private List<String> serveTypeList;
    /**
     * Each list binds from its matching key, and a key absent from configuration leaves that list
     * null.
     */
    private List<String> basicServiceItem;
    private List<String> supplementaryServiceItem;
    private List<String> virtualUserItem;
    private List<String> softConsoleServiceItem;
}
