package com.zenvilix.common.exception;

/**
 * Unchecked exception carrying a message for the caller.
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }
}
