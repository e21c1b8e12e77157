package com.zenvilix.system.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * Status of one E1 port as reported by the board configuration program (JSON).
 */
@Data
public class E1 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Board slot; set from the request, not from the board data. */
    private String slot;

    private String port;

    private String type;
}
