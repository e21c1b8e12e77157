/*
 * Groups three conference resource settings (gateway series, maximum halls and maximum
 * participants) as strings in a serializable bean with no table mapping.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;

/**
 * 会议资源配置对象
 */
public class MeetingResourceConfigure implements Serializable
{
    private static final long serialVersionUID = 1776961860907361402L;
    /**
     * 网关系列
     */
    private String gatewaySeries;
    /**
     * 最大会议厅
     */
    private String maxConferenceHall;
    /**
     * 最大接入量
     */
    private String maxParticipants;

    public String getGatewaySeries() {
        return gatewaySeries;
    }

    public void setGatewaySeries(String gatewaySeries) {
        this.gatewaySeries = gatewaySeries;
    }

    /**
     * Both maximums are text, so a limit check must parse them and decide what null or non-numeric
     * values mean.
     */
    public String getMaxConferenceHall() {
        return maxConferenceHall;
    }

    public void setMaxConferenceHall(String maxConferenceHall) {
        this.maxConferenceHall = maxConferenceHall;
    }

    public String getMaxParticipants() {
        return maxParticipants;
    }

    public void setMaxParticipants(String maxParticipants) {
        this.maxParticipants = maxParticipants;
    }
}
