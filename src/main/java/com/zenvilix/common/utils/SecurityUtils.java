package com.zenvilix.common.utils;

import com.zenvilix.common.core.domain.model.LoginUser;
import com.zenvilix.common.exception.CustomException;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * The logged-in user, as the caller put it in Spring Security's context (principal LoginUser),
 * and password hashing.
 */
public class SecurityUtils {

    private static final BCryptPasswordEncoder PASSWORD_ENCODER = new BCryptPasswordEncoder();

    private SecurityUtils() {
    }

    /**
     * @throws CustomException (code 401) when nobody is logged in
     */
    public static LoginUser getLoginUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null || !(authentication.getPrincipal() instanceof LoginUser)) {
            throw new CustomException("No user is logged in", 401);
        }
        return (LoginUser) authentication.getPrincipal();
    }

    /** The user name (for a SIP user, the SIP number) of the logged-in user. */
    public static String getUsername() {
        return getLoginUser().getUsername();
    }

    /** The short number of the logged-in user. */
    public static String getSortNumber() {
        return getLoginUser().getUser().getUscaleShortNumber();
    }

    /** BCrypt hash of the password. */
    public static String encryptPassword(String password) {
        return PASSWORD_ENCODER.encode(password);
    }
}
