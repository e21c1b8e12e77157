/*
 * Extends the SmVuTimeIndex entity with query filters: a start and end time index as Strings for a
 * range, and a holiday filter. The accessors only store and return values, with no ordering check
 * between the two bounds.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.SmVuTimeIndex;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 时间段索引查询条件
 *
 **/
@ApiModel("时间段索引查询条件")
public class QueryVuTimeIndex extends SmVuTimeIndex {
    /**
     * 开始时间索引
     */
    @ApiModelProperty("开始时间索引")
    private String startIndex;

    /**
     * 结束时间索引
     */
    @ApiModelProperty("结束时间索引")
    private String endIndex;

    /**
     * 假期
     */
    @ApiModelProperty("假期")
    private String queryHoliday;

    /**
     * The holiday filter is kept as a String and is not parsed here.
     */
    public String getQueryHoliday() {
        return queryHoliday;
    }

    public void setQueryHoliday(String queryHoliday) {
        this.queryHoliday = queryHoliday;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(String endIndex) {
        this.endIndex = endIndex;
    }
}
