package com.zenvilix.system.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * One row of "show status": columns Variable_name and Value.
 */
@Data
public class ClusterInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String variableName;

    private Integer value;
}
