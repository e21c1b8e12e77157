/*
 * Holds one row of tm_rerouting_configuration: a database-generated id plus four Integer codes,
 * each with a getter and setter, described for the API docs and marked for Excel export under its
 * column title.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.common.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 重路由分析配置实体
 * */
@ApiModel("重路由分析配置对象")
@TableName("tm_rerouting_configuration")
public class ReroutingConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns the key on insert, so id is normally null until
     * MyBatis-Plus writes the generated value back after the insert.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * The Excel name values serve as column headers; all four Integer fields may be null, and
     * unboxing a null one throws NullPointerException.
     */
    @ApiModelProperty("局向选择码")
    @Excel(name = "局向选择码")
    private Integer officeRouteSelectionCode;

    @ApiModelProperty("局向号")
    @Excel(name = "局向号")
    private Integer officeRouteid;

    @ApiModelProperty("呼叫源编号")
    @Excel(name = "呼叫源编号")
    private Integer callsourceno;

    @ApiModelProperty("路由号")
    @Excel(name = "路由号")
    private Integer routeno;

    /**
     * Plain assignment with no check; a null id marks the object as not yet inserted.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public Integer getOfficeRouteSelectionCode() {
        return officeRouteSelectionCode;
    }

    public void setOfficeRouteSelectionCode(Integer officeRouteSelectionCode) {
        this.officeRouteSelectionCode = officeRouteSelectionCode;
    }

    public Integer getOfficeRouteid() {
        return officeRouteid;
    }

    public void setOfficeRouteid(Integer officeRouteid) {
        this.officeRouteid = officeRouteid;
    }

    public Integer getCallsourceno() {
        return callsourceno;
    }

    public void setCallsourceno(Integer callsourceno) {
        this.callsourceno = callsourceno;
    }

    public Integer getRouteno() {
        return routeno;
    }

    public void setRouteno(Integer routeno) {
        this.routeno = routeno;
    }
}
