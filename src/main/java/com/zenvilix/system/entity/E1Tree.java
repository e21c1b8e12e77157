package com.zenvilix.system.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * Tree node of an E1 slot; its children are the slot's ports.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class E1Tree implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String label;

    private List<ChildrenE1Tree> children;

    /**
     * Port node; id is "slot:port".
     */
    @Data
    @AllArgsConstructor
    public class ChildrenE1Tree implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;

        private String type;

        private String label;
    }
}
