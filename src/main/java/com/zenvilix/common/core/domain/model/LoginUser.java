/*
 * Wraps the SysUser of a session for the security context. getUsername reads through to the
 * wrapped user and returns null while none is set, for example after the no-argument constructor.
 */
package com.zenvilix.common.core.domain.model;

import com.zenvilix.common.core.domain.entity.SysUser;

import java.io.Serializable;

/**
 * Principal of the Spring Security context: the logged-in user.
 */
public class LoginUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private SysUser user;

    public LoginUser() {
    }

    public LoginUser(SysUser user) {
        this.user = user;
    }

    public SysUser getUser() {
        return user;
    }

    public void setUser(SysUser user) {
        this.user = user;
    }

    public String getUsername() {
        return user == null ? null : user.getUserName();
    }
}
