/*
 * Carries paging query conditions for call time limit indexes, inheriting the entity's fields and
 * adding a start and end bound for the index value.
 */
package com.zenvilix.system.model.callTimeLimitIndex;

import com.zenvilix.system.entity.CallTimeLimitIndex;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 查询中继呼叫限时索引模板实体类
 * </p>
 *
 */
@ApiModel("中继呼叫限时索引查询分页条件")
public class QueryCallTimeLimitIndex extends CallTimeLimitIndex implements Serializable {

    /**
     * Lower bound of the index range, paired with endCallTimeLimitIndex; as an Integer it is null
     * when the request omits it.
     */
    @ApiModelProperty("起始中继呼叫限时索引")
    private Integer startCallTimeLimitIndex;

    /**
     * Upper bound of the range; this class does not check that it is at least the start value.
     */
    @ApiModelProperty("结束中继呼叫限时索引")
    private Integer endCallTimeLimitIndex;


    public Integer getStartCallTimeLimitIndex() {
        return startCallTimeLimitIndex;
    }

    public void setStartCallTimeLimitIndex(Integer startCallTimeLimitIndex) {
        this.startCallTimeLimitIndex = startCallTimeLimitIndex;
    }

    public Integer getEndCallTimeLimitIndex() {
        return endCallTimeLimitIndex;
    }

    public void setEndCallTimeLimitIndex(Integer endCallTimeLimitIndex) {
        this.endCallTimeLimitIndex = endCallTimeLimitIndex;
    }
}
