/*
 * Carries the text result of executing a command, with Lombok generating accessors and Swagger
 * annotations documenting the field.
 */
package com.zenvilix.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 说明: 功能描述：执行指令结果vo
 */
@Data
@ApiModel("执行指令结果实体类")
public class CmdResultVo implements Serializable {

    private static final long serialVersionUID = -2604663880773716141L;

    @ApiModelProperty("结果文本")
    private String txt;

}
