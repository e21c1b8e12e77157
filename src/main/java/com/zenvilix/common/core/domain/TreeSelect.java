package com.zenvilix.common.core.domain;

import java.io.Serializable;

/**
 * Node of a menu tree select.
 */
public class TreeSelect implements Serializable {

    private static final long serialVersionUID = 1L;
}
