/*
 * Groups the parameter values set for one option, keyed by optionId.
 */
package com.zenvilix.system.vo;

import java.util.List;

import lombok.Data;

@Data
public class CliParamsVo {

    private Long optionId;

    /**
     * 参数设置值
     */
    private List<CliParamVo> cliParams;
}
