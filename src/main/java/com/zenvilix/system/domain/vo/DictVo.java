/*
 * Carries a label with its value, built by setters or the (label, value) constructor.
 */
package com.zenvilix.system.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A label and value pair.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DictVo {
    private String dictLabel;
    private String dictValue;
}
