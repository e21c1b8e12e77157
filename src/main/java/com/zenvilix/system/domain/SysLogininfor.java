package com.zenvilix.system.domain;

import java.io.Serializable;

/**
 * A login log entry.
 */
public class SysLogininfor implements Serializable {
    private static final long serialVersionUID = 1L;
}
