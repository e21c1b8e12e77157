package com.zenvilix.common.exception;

/**
 * Thrown when a requested record does not exist.
 */
public class DataNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DataNotFoundException(String message) {
        super(message);
    }
}
