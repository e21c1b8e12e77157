package com.zenvilix.common.config;

import com.zenvilix.common.utils.spring.SpringUtils;

import org.springframework.core.env.Environment;

/**
 * Reads a setting of the running program (application.yml, environment).
 */
public class ConfigValue {

    private ConfigValue() {
    }

    /**
     * The value of the setting, or null when it is not set.
     */
    public static Object get(String key) {
        return SpringUtils.getBean(Environment.class).getProperty(key);
    }
}
