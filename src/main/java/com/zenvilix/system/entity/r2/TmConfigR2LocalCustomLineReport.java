/*
 * Holds one tm_config_r2_local_custom_line_report row for MyBatis-Plus. The key number is
 * auto-incremented by the database and is null until insert. Every other field is a nullable
 * string that the accessors pass through without checks. Like the issue table, a row refers to a
 * local R2 entry only by its flowPathSignallingName text.
 */
package com.zenvilix.system.entity.r2;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("R2中继本局线路信令上报")
@TableName("tm_config_r2_local_custom_line_report")
public class TmConfigR2LocalCustomLineReport {
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer number;
    /**
     * The accessors follow these field names exactly, so the bean and JSON property names are
     * phsicsEvent and pra.
     */
    private String phsicsEvent;
    private String pra;
    private String callState;
    private String logicEvent;
    private String flowPathSignallingName;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getPhsicsEvent() {
        return phsicsEvent;
    }

    public void setPhsicsEvent(String phsicsEvent) {
        this.phsicsEvent = phsicsEvent;
    }

    public String getPra() {
        return pra;
    }

    public void setPra(String pra) {
        this.pra = pra;
    }

    public String getCallState() {
        return callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public String getLogicEvent() {
        return logicEvent;
    }

    public void setLogicEvent(String logicEvent) {
        this.logicEvent = logicEvent;
    }

    public String getFlowPathSignallingName() {
        return flowPathSignallingName;
    }

    public void setFlowPathSignallingName(String flowPathSignallingName) {
        this.flowPathSignallingName = flowPathSignallingName;
    }
}
