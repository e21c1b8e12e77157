/*
 * Maps one row of ps_auths, the PJSIP realtime credentials that an endpoint's auth column names by
 * id.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Asterisk PJSIP realtime authentication, table ps_auths.
 */
@Data
@NoArgsConstructor
@TableName("ps_auths")
public class Auths implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId
    private String id;

    /** "userpass" for password authentication. */
    private String authType;

    private String password;

    private String username;

    /**
     * Argument order is id, password, username; swapping the last two still compiles because both
     * are String.
     */
    public Auths(String id, String password, String username) {
        this.id = id;
        this.authType = "userpass";
        this.password = password;
        this.username = username;
    }
}
