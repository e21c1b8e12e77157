/*
 * Holds one name/value pair of a resource as a plain serializable bean with hand-written
 * accessors; both fields start null.
 */
package com.zenvilix.system.model.message;

import java.io.Serializable;

/**
 * 资源数据: one named value of a resource.
 */
public class MessageResourcesData implements Serializable {

    private String name;        // 数据项名称
    private String value;       // 数据值

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Stores the value as given, null included; nothing ties it to name.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
