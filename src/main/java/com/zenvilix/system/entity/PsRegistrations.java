/*
 * MyBatis-Plus entity mirroring one row of Asterisk's PJSIP realtime ps_registrations table, with
 * each column mapped to a camel-case field.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * Asterisk PJSIP realtime outbound registration, table ps_registrations.
 */
@Data
@TableName("ps_registrations")
public class PsRegistrations implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Asterisk names the registration by this id, so the key is text that the caller sets, not a
     * generated number.
     */
    @TableId
    private String id;

    private String authRejectionPermanent;

    private String clientUri;

    private String contactUser;

    private String endpoint;

    /**
     * As in Asterisk's registration options, expiration and retryInterval are counts of seconds.
     */
    private Long expiration;

    private String line;

    private Long maxRetries;

    private String outboundAuth;

    private String outboundProxy;

    private Long retryInterval;

    private String serverUri;

    private String transport;
}
