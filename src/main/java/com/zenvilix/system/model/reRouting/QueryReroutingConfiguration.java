/*
 * Extends the rerouting configuration entity with three pairs of Integer bounds: office route
 * selection code, route number and call source number. One object therefore carries both the
 * entity's own fields and the range limits of a paged query. Each bound is a wrapper type, so any
 * of the six can stay null whatever its partner holds.
 */
package com.zenvilix.system.model.reRouting;

import com.zenvilix.system.entity.ReroutingConfiguration;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("重路由分析配置分页查询")
public class QueryReroutingConfiguration extends ReroutingConfiguration implements Serializable {

    /**
     * 起始局向选择码
     */
    @ApiModelProperty("起始局向选择码")
    private Integer startOfficeRouteSelectionCode;

    /**
     * 结束局向选择码
     */
    @ApiModelProperty("结束局向选择码")
    private Integer endOfficeRouteSelectionCode;

    /**
     * 起始路由号
     */
    @ApiModelProperty("起始路由号")
    private Integer startRouteNo;

    /**
     * 结束路由号
     */
    @ApiModelProperty("结束路由号")
    private Integer endRouteNo;

    /**
     * 起始呼叫源编号
     */
    @ApiModelProperty("起始呼叫源编号")
    private Integer startCallsourceNo;

    /**
     * 结束呼叫源编号
     */
    @ApiModelProperty("结束呼叫源编号")
    private Integer endCallsourceNo;

    /**
     * Returns the lower bound exactly as stored, or null when it was never set. Callers must check
     * for null before unboxing, because unboxing null throws NullPointerException.
     */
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

    /**
     * The setters store whatever they are given, so a start greater than its end is kept exactly
     * as passed in.
     */
    public Integer getStartRouteNo() {
        return startRouteNo;
    }

    public void setStartRouteNo(Integer startRouteNo) {
        this.startRouteNo = startRouteNo;
    }

    public Integer getEndRouteNo() {
        return endRouteNo;
    }

    public void setEndRouteNo(Integer endRouteNo) {
        this.endRouteNo = endRouteNo;
    }

    public Integer getStartCallsourceNo() {
        return startCallsourceNo;
    }

    public void setStartCallsourceNo(Integer startCallsourceNo) {
        this.startCallsourceNo = startCallsourceNo;
    }

    public Integer getEndCallsourceNo() {
        return endCallsourceNo;
    }

    public void setEndCallsourceNo(Integer endCallsourceNo) {
        this.endCallsourceNo = endCallsourceNo;
    }
}
