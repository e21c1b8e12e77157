/*
 * Input for adding GsBlfGroup entries in bulk by number spacing: the inherited GsBlfGroup fields
 * plus a step between numbers and a count of users.
 */
package com.zenvilix.system.model.groupService;

import com.zenvilix.system.entity.GsBlfGroup;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 通过号码间隔方式批量添加   直接封装的 GsBlfGroup 的实体类
 * </p>
 *
 */
public class InsertGsBlfGroup extends GsBlfGroup {

    /**
     * Gap between consecutive numbers; as an Integer it is null unless set, and no range is
     * enforced here.
     */
    @ApiModelProperty("号码间隔")
    private Integer numberStep;

    @ApiModelProperty("用户数量")
    private Integer userCount;


    public Integer getNumberStep() {
        return numberStep;
    }

    public void setNumberStep(Integer numberStep) {
        this.numberStep = numberStep;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }
}
