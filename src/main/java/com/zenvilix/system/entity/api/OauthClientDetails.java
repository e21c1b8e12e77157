/*
 * Maps one row of oauth_client_details through MyBatis-Plus, one field per column, with Lombok
 * generating the accessors.
 */
package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * OAuth2 client registration, the standard oauth_client_details table.
 */
@Data
@TableName("oauth_client_details")
public class OauthClientDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means nothing generates the key: clientId must be set before insert, and it is
     * also what ClientRoleRelation links roles to.
     */
    @TableId(value = "client_id", type = IdType.INPUT)
    private String clientId;

    private String resourceIds;

    /** BCrypt hash. */
    private String clientSecret;

    private String scope;

    /**
     * In the standard table layout this and the other list columns hold comma-separated values in
     * one string.
     */
    private String authorizedGrantTypes;

    private String webServerRedirectUri;

    private String authorities;

    /**
     * Integer rather than int, so an empty column maps to null instead of reading as 0.
     */
    private Integer accessTokenValidity;

    private Integer refreshTokenValidity;

    private String additionalInformation;

    private String autoapprove;
}
