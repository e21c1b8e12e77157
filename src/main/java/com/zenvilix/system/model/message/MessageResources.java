/*
 * One resource inside a message, identified by a string id and carrying a list of
 * MessageResourcesData entries; MessageCommon holds a list of these.
 */
package com.zenvilix.system.model.message;

import java.io.Serializable;
import java.util.List;

/**
 * 资源
 *
 */
public class MessageResources implements Serializable {

    private String  resourceId;     // 资源ID

    private List<MessageResourcesData> data;        // 资源数据

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public List<MessageResourcesData> getData() {
        return data;
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getData.
     */
    public void setData(List<MessageResourcesData> data) {
        this.data = data;
    }
}
