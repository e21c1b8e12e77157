package com.zenvilix.common.exception.file;

/**
 * Failure while writing an Asterisk configuration file.
 */
public class ConfFileException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
