/*
 * Carries query conditions for number change indexes: the inherited TmNumberChangeIndex fields
 * plus a start and end bound on the index value.
 */
package com.zenvilix.system.model.officeRoute;

import com.zenvilix.system.entity.TmNumberChangeIndex;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 查询号码变换检索条件
 *
 */
@ApiModel("号码变换索引查询条件")
public class QueryNumberChangeIndex extends TmNumberChangeIndex implements Serializable {


    /**
     * Lower bound of the index range, paired with endNumberChangeIndex; as an Integer it is null
     * when not set.
     */
    @ApiModelProperty("起始号码变换索引")
    private Integer startNumberChangeIndex;

    /**
     * Upper bound of the range; no check here ties it to the start value.
     */
    @ApiModelProperty("结束号码变换索引")
    private Integer endNumberChangeIndex;


    public Integer getStartNumberChangeIndex() {
        return startNumberChangeIndex;
    }

    public void setStartNumberChangeIndex(Integer startNumberChangeIndex) {
        this.startNumberChangeIndex = startNumberChangeIndex;
    }

    public Integer getEndNumberChangeIndex() {
        return endNumberChangeIndex;
    }

    public void setEndNumberChangeIndex(Integer endNumberChangeIndex) {
        this.endNumberChangeIndex = endNumberChangeIndex;
    }
}
