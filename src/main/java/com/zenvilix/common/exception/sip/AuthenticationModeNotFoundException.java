package com.zenvilix.common.exception.sip;

/**
 * No handler of the chain matches the requested authentication or media-encryption mode.
 */
public class AuthenticationModeNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AuthenticationModeNotFoundException(String message) {
        super(message);
    }
}
