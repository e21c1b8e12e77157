/*
 * Describes one parameter of an option, linked by optionId: its name, description and type, min
 * and max bounds kept as strings, whether it is required, and its default value.
 */
package com.zenvilix.system.vo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CliParamVo {

    /**
     * 参数ID
     */
    private Long paramId;

    /**
     * 对应操作ID
     */
    private Long optionId;

    /**
     * 参数名称
     */
    private String cliName;

    /**
     * 参数描述
     */
    private String cliColumn;

    /**
     * 参数类型
     */
    private String type;

    /**
     * 最小值
     */
    private String minVal;

    /**
     * 最大值
     */
    private String maxVal;

    /**
     * 是否必填
     */
    private Boolean required;

    /**
     * 默认值
     */
    private String defaultValue;
}
