package com.zenvilix.system.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * A leaf of the PersonVo tree: one person's uid and label.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChildrenPersonVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String label;
}
