/*
 * Top level of a message: a category, a collection time and a list of MessageResources, each of
 * which holds its own list of MessageResourcesData, giving three levels of nesting.
 */
package com.zenvilix.system.model.message;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MessageCommon implements Serializable {

    private String category;            // 消息类型
    private Date collectTime;           // 采集时间
    /**
     * The setter keeps the list it is given and the getter hands back that same list, so changes
     * made through either reference show in both.
     */
    private List<MessageResources> resources;   // 资源

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(Date collectTime) {
        this.collectTime = collectTime;
    }

    public List<MessageResources> getResources() {
        return resources;
    }

    public void setResources(List<MessageResources> resources) {
        this.resources = resources;
    }
}
