package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Asterisk PJSIP realtime address of record, table ps_aors.
 */
@Data
@NoArgsConstructor
@TableName("ps_aors")
public class Aors implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Device id, trunk peer domain or slot trunk id; no generation. */
    @TableId
    private String id;

    /** Static contact, "sip:ip:port" for IP trunks. */
    private String contact;

    private Integer defaultExpiration;

    private String mailboxes;

    private Integer maxContacts;

    private Integer qualifyFrequency;

    private Integer qualifyTimeout;

    private String removeExisting;

    /**
     * AOR of a registering device (extension): one contact, a new registration replaces it.
     */
    public Aors(String id) {
        this.id = id;
        this.maxContacts = 1;
        this.removeExisting = "yes";
    }

    /**
     * AOR of an IP trunk with the static contact of its peer.
     */
    public Aors(String peerDomain, String peerIp, Integer peerSignalPort) {
        this.id = peerDomain;
        this.contact = "sip:" + peerIp + ":" + peerSignalPort;
    }

    /**
     * AOR of a board slot trunk; the board registers to it.
     */
    public static Aors getSlotAors(String slotTrunkId) {
        return new Aors(slotTrunkId);
    }
}
