package com.zenvilix.system.vo;

import lombok.Data;

import java.util.List;

/**
 * One callee-prefix service type or call property with its label, and its child items.
 */
@Data
public class CalleeTypePropertiesVo {
    private String dictValue;
    private String dictLabel;
    private List<CalleeTypePropertiesVo> children;
}
