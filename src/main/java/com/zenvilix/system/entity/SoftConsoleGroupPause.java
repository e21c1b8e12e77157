/*
 * Holds whether an interface is paused for a queue, as a plain serializable bean with hand-written
 * accessors and no table mapping.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;

public class SoftConsoleGroupPause implements Serializable {

    private static final long serialVersionUID = 7414417004596208373L;

    private String iface;

    /**
     * 暂停
     */
    private Boolean paused;

    private String queue;

    public SoftConsoleGroupPause() {
    }

    /**
     * Copies all three values without checks; paused is a Boolean, so it may also be null.
     */
    public SoftConsoleGroupPause(String iface, Boolean paused, String queue) {
        this.iface = iface;
        this.paused = paused;
        this.queue = queue;
    }

    public String getIface() {
        return iface;
    }

    public void setIface(String iface) {
        this.iface = iface;
    }

    public Boolean getPaused() {
        return paused;
    }

    public void setPaused(Boolean paused) {
        this.paused = paused;
    }

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }
}
