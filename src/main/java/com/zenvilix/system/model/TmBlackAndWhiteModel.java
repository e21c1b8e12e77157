package com.zenvilix.system.model;

import com.zenvilix.system.entity.TmBlackAndWhite;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * 黑白名单表单/查询条件: number and endNumber bound the listed number range.
 */
@Getter
@Setter
public class TmBlackAndWhiteModel extends TmBlackAndWhite {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("结束号码")
    private String endNumber;
}
