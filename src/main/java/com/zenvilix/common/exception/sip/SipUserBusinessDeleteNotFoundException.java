package com.zenvilix.common.exception.sip;

/**
 * The business-delete chain has no further handler.
 */
public class SipUserBusinessDeleteNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
