/*
 * Holds one tm_config_r2_local_custom_register_report row for MyBatis-Plus; number is the
 * database-generated key and stays null until the row is inserted. Its fields are those of the
 * register issue class plus callState, all nullable strings with no validation.
 */
package com.zenvilix.system.entity.r2;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

@ApiModel("R2中继本局记发器上报")
@TableName("tm_config_r2_local_custom_register_report")
public class TmConfigR2LocalCustomRegisterReport {
    @TableId(type = IdType.AUTO)
    private Integer number;
    private String signalCode;
    private String callState;
    private String logicEvent;
    private String para;
    /**
     * As in the other custom tables, this name string is the only link to a TmConfigR2Local row,
     * and nothing in this class keeps the two in step when a local entry is renamed or removed.
     */
    private String flowPathSignallingName;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getSignalCode() {
        return signalCode;
    }

    public void setSignalCode(String signalCode) {
        this.signalCode = signalCode;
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

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getFlowPathSignallingName() {
        return flowPathSignallingName;
    }

    public void setFlowPathSignallingName(String flowPathSignallingName) {
        this.flowPathSignallingName = flowPathSignallingName;
    }
}
