package com.zenvilix.common.core.domain;

import java.io.Serializable;

/**
 * Base class of query and entity beans.
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
