/*
 * Carries paging query conditions for office route selection codes: the inherited
 * TmOfficeRouteSelectionCode fields plus a start and end bound on the selection code.
 */
package com.zenvilix.system.model.officeRoute;

import com.zenvilix.system.entity.TmOfficeRouteSelectionCode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 查询实体类
 * </p>
 *
 */
@ApiModel("局向选择码分页查询条件")
public class QueryOfficeRouteSelecttionCode extends TmOfficeRouteSelectionCode implements Serializable {


    /**
     * Lower bound of the selection code range, paired with endOfficeRouteSelectionCode; being an
     * Integer it stays null unless set.
     */
    @ApiModelProperty("起始局向选择码")
    private Integer startOfficeRouteSelectionCode;

    /**
     * Upper bound of the selection code range; this class does not check that it is at least the
     * start value.
     */
    @ApiModelProperty("结束局向选择码")
    private Integer endOfficeRouteSelectionCode;


    public Integer getStartOfficeRouteSelectionCode() {
        return startOfficeRouteSelectionCode;
    }

    public void setStartOfficeRouteSelectionCode(Integer startOfficeRouteSelectionCode) {
        this.startOfficeRouteSelectionCode = startOfficeRouteSelectionCode;
    }

    public Integer getEndOfficeRouteSelectionCode() {
        return endOfficeRouteSelectionCode;
    }

    public void setEndOfficeRouteSelectionCode(Integer endOfficeRouteSelectionCode) {
        this.endOfficeRouteSelectionCode = endOfficeRouteSelectionCode;
    }

}
