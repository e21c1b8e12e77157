package com.zenvilix.system.domain;

import java.io.Serializable;

/**
 * An operation log entry.
 */
public class SysOperLog implements Serializable {
    private static final long serialVersionUID = 1L;
}
