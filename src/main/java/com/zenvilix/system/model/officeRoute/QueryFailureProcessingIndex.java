/*
 * Carries query conditions for failure processing indexes: the inherited TmFailureProcessingIndex
 * fields plus a start and end bound on the index value.
 */
package com.zenvilix.system.model.officeRoute;

import com.zenvilix.system.entity.TmFailureProcessingIndex;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 查询失败处理索引实体类
 * </p>
 *
 */
@ApiModel("失败处理索引查询条件")
public class QueryFailureProcessingIndex extends TmFailureProcessingIndex implements Serializable {


    /**
     * Lower bound of the index range, paired with endFailureProcessingIndex; as an Integer it is
     * null when not set.
     */
    @ApiModelProperty("起始失败处理索引")
    private Integer startFailureProcessingIndex;

    /**
     * Upper bound of the range; this class does not check that it is at least the start value.
     */
    @ApiModelProperty("结束失败处理索引")
    private Integer endFailureProcessingIndex;


    public Integer getStartFailureProcessingIndex() {
        return startFailureProcessingIndex;
    }

    public void setStartFailureProcessingIndex(Integer startFailureProcessingIndex) {
        this.startFailureProcessingIndex = startFailureProcessingIndex;
    }

    public Integer getEndFailureProcessingIndex() {
        return endFailureProcessingIndex;
    }

    public void setEndFailureProcessingIndex(Integer endFailureProcessingIndex) {
        this.endFailureProcessingIndex = endFailureProcessingIndex;
    }
}
