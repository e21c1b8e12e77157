package com.zenvilix.system.model.g6;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * Edge of a G6 topology graph from node source to node target.
 */
@Data
public class G6Edge implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String source;

    private String target;

    /** Contact status of the peer, or "Unknown". */
    private String status;

    /** G6 style, e.g. stroke: red. */
    private Map<String, Object> style;

    public G6Edge(String id, String source, String target) {
        this.id = id;
        this.source = source;
        this.target = target;
    }
}
