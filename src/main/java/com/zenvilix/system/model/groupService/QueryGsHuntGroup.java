/*
 * Query conditions for GsHuntGroup that add only an upper bound for the group number, leaving
 * every other condition to the inherited GsHuntGroup fields.
 */
package com.zenvilix.system.model.groupService;

import com.zenvilix.system.entity.GsHuntGroup;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 查询 GsHuntGroup 的实体类
 * </p>
 *
 */
public class QueryGsHuntGroup extends GsHuntGroup {


    /**
     * Null unless set, being an Integer; no check ties it to any lower bound.
     */
    @ApiModelProperty("结束组号")
    private Integer endGroupNumber;

    public Integer getEndGroupNumber() {
        return endGroupNumber;
    }

    public void setEndGroupNumber(Integer endGroupNumber) {
        this.endGroupNumber = endGroupNumber;
    }
}
