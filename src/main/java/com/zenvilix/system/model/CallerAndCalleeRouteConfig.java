/*
 * Spring Boot binds the callercalleeroute.properties prefix into this bean, using setters that
 * Lombok @Data generates.
 */
package com.zenvilix.system.model;

import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 主被叫识别路由配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "callercalleeroute.properties")
public class CallerAndCalleeRouteConfig {

    /**
     * Value and label pair. The bound list holds plain strings, not this type.
     */
    @Data
    public static class CallerAndCalleeRoutePropertiesVo {
        private String dictValue;
        private String dictLabel;
    }

    /**
     * The field is package-private, but the public setter that Lombok generates lets Spring bind
     * it.
     */
    List<String> callPropertiesList;

}
