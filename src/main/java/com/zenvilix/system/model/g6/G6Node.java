package com.zenvilix.system.model.g6;

import lombok.Data;

import java.io.Serializable;

/**
 * Node of a G6 topology graph.
 */
@Data
public class G6Node implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String label;

    /** "local" or "point". */
    private String type;

    private String trunkMode;

    public G6Node(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
