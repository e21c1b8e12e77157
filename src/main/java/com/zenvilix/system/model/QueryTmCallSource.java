/*
 * Extends the TmCallSource entity with an end call source number held as a String, giving a query
 * an upper bound alongside the entity's own fields.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.TmCallSource;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 呼叫源查询条件
 *
 **/
@ApiModel("呼叫源查询条件")
public class QueryTmCallSource extends TmCallSource {
    /**
     * 结束呼叫源编号
     */
    @ApiModelProperty("结束呼叫源编号")
    private String endCallSourceNo;

    /**
     * Returns the stored value unchanged; it is null until the setter runs.
     */
    public String getEndCallSourceNo() {
        return endCallSourceNo;
    }

    public void setEndCallSourceNo(String endCallSourceNo) {
        this.endCallSourceNo = endCallSourceNo;
    }
}
