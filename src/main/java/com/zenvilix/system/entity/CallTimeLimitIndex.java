/*
 * Holds one row of tm_call_time_limit_index, linking a trunk call time limit index and an office
 * route number to a time value and a limit identifier. The Swagger and @Excel annotations describe
 * the fields for API docs and export, and the methods are plain accessors.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.common.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("中继呼叫限时索引对象")
@TableName("tm_call_time_limit_index")
public class CallTimeLimitIndex implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * The key is assigned by the database under IdType.AUTO, so leave it null when inserting.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("中继呼叫限时索引")
    @Excel(name = "中继呼叫限时索引")
    private Integer callTimeLimitIndex;

    @ApiModelProperty("局向号")
    @Excel(name = "局向号")
    private Integer officeRouteId;

    /**
     * The API label gives minutes, but the value is a String and the export header drops the unit.
     * Nothing here checks that the value is numeric.
     */
    @ApiModelProperty("时间(min)")
    @Excel(name = "时间")
    private String time;

    @ApiModelProperty("中继呼叫限时标识")
    @Excel(name = "中继呼叫限时标识")
    private String callTimeLimitIdentifier;

    public void setId(Long id){
        this.id = id;
    }
    public Long getId(){
        return this.id;
    }

    public Integer getCallTimeLimitIndex(){
        return this.callTimeLimitIndex;
    }
    public void setCallTimeLimitIndex(Integer callTimeLimitIndex){
        this.callTimeLimitIndex = callTimeLimitIndex;
    }

    public Integer getOfficeRouteId(){
        return this.officeRouteId;
    }
    public void setOfficeRouteId(Integer officeRouteId){
        this.officeRouteId = officeRouteId;
    }

    public void setTime(String time){
        this.time = time;
    }
    public String getTime(){
        return this.time;
    }
    public void setCallTimeLimitIdentifier(String callTimeLimitIdentifier){
        this.callTimeLimitIdentifier = callTimeLimitIdentifier;
    }
    public String getCallTimeLimitIdentifier(){
        return this.callTimeLimitIdentifier;
    } 
}
