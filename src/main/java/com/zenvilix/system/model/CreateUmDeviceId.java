/*
 * Request model for adding devices in batch. It extends the UmDeviceId entity with an interval and
 * a device count, and both must be present.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.UmDeviceId;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * 设备批量新增
 */
public class CreateUmDeviceId extends UmDeviceId implements Serializable {

    @NotNull
    private Integer interval;
    @NotNull
    private Integer deviceNumber;

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(Integer deviceNumber) {
        this.deviceNumber = deviceNumber;
    }
}
