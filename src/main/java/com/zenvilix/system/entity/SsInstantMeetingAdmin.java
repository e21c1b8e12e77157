/*
 * Holds three strings that tie a meeting ID to its initiator and an admin, as a plain serializable
 * value object with getters and setters and no persistence annotations.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;

public class SsInstantMeetingAdmin implements Serializable {


    private static final long serialVersionUID = 1601362503415358988L;
    /**
     * 发起者
     */
    private String initiator;
    /**
     * 管理员
     */
    private String admin;
    /**
     * 会议ID
     */
    private String meetingId;

    /**
     * The only constructor sets all three fields, and declaring it means Java supplies no
     * no-argument constructor.
     */
    public SsInstantMeetingAdmin(String initiator, String admin, String meetingId) {
        this.initiator = initiator;
        this.admin = admin;
        this.meetingId = meetingId;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
