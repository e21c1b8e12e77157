/*
 * Plain bean that pairs a device identifier with a console group through ordinary getters and
 * setters; neither value is checked, so either may be null.
 */
package com.zenvilix.system.vo;

public class SoftNumberVO {

    private String deviceId;
    /**
     * 座席组
     */
    private String consoleGroup;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getConsoleGroup() {
        return consoleGroup;
    }

    public void setConsoleGroup(String consoleGroup) {
        this.consoleGroup = consoleGroup;
    }
}
