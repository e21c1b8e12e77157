package com.zenvilix.common.core.domain.entity;

import java.io.Serializable;

/**
 * Menu entry of the management console.
 */
public class SysMenu implements Serializable {

    private static final long serialVersionUID = 1L;
}
