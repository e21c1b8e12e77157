/*
 * Holds one tm_config_r2_local_custom_register_issue row for MyBatis-Plus, with an
 * auto-incremented number key and string fields passed through plain accessors. Unlike the line
 * issue class, it has a single para and a signalCode in place of four parameters and a physics
 * event. It refers to a local entry only by its flowPathSignallingName string.
 */
package com.zenvilix.system.entity.r2;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

@ApiModel("R2中继本局记发器下发")
@TableName("tm_config_r2_local_custom_register_issue")
public class TmConfigR2LocalCustomRegisterIssue {
    @TableId(type = IdType.AUTO)
    private Integer number;
    private String logicEvent;
    private String para;
    private String signalCode;
    private String flowPathSignallingName;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getLogicEvent() {
        return logicEvent;
    }

    public void setLogicEvent(String logicEvent) {
        this.logicEvent = logicEvent;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getSignalCode() {
        return signalCode;
    }

    public void setSignalCode(String signalCode) {
        this.signalCode = signalCode;
    }

    public String getFlowPathSignallingName() {
        return flowPathSignallingName;
    }

    public void setFlowPathSignallingName(String flowPathSignallingName) {
        this.flowPathSignallingName = flowPathSignallingName;
    }
}
