package com.zenvilix.common.exception.sip;

/**
 * The simple-business chain has no further handler.
 */
public class SipUserSimpleBusinessNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SipUserSimpleBusinessNotFoundException(String message) {
        super(message);
    }
}
