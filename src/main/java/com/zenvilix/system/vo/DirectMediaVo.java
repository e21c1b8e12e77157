/*
 * Pairs a model name with a directMedia flag, whose Lombok getter is isDirectMedia.
 */
package com.zenvilix.system.vo;

import lombok.Data;

@Data
public class DirectMediaVo {
    private String modelName;

    private boolean directMedia;
}
