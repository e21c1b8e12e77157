package com.zenvilix.common.core.domain.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Logged-in user account; for a SIP user the user name is the SIP number.
 */
@Data
public class SysUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String userName;
    private String nickName;
    private String userNumber;
    private String password;
    private String avatar;
    /** Short number of the user. */
    private String uscaleShortNumber;
    private String uscaleChangeNumber;
    private String uscaleReplaceNumber;
    private String uscaleDisplayNumber;
}
