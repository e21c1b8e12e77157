/*
 * Carries paging query conditions for bearer trunk configuration: the inherited entity fields,
 * plus start and end bounds for the call source number and the office route number. The
 * protocol/signaling and called-prefix accessors override the inherited ones and keep their values
 * in fields declared here, so on this type those two values live apart from whatever the parent
 * class stores.
 */
package com.zenvilix.system.model.bearerTrunk;

import com.zenvilix.system.entity.BearerTrunkConfiguration;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 查询中继承载配置模板实体类
 * </p>
 *
 */
@ApiModel("中继承载配置查询分页条件")
public class QueryBearerTrunkConfiguration extends BearerTrunkConfiguration implements Serializable {


    /**
     * Lower bound of the call source number range, paired with endCallsourceno; being an Integer
     * it stays null unless set.
     */
    @ApiModelProperty("起始呼叫源编号")
    private Integer startCallsourceno;

    @ApiModelProperty("结束呼叫源编号")
    private Integer endCallsourceno;


    /**
     * Lower bound of the office route number range, paired with endOfficeRouteid; nothing here
     * checks that start does not exceed end.
     */
    @ApiModelProperty("起始局向号")
    private Integer startOfficeRouteid;

    @ApiModelProperty("结束局向号")
    private Integer endOfficeRouteid;



    /**
     * Declared here so the overriding accessors below have their own storage, separate from any
     * field the parent keeps.
     */
    @ApiModelProperty("采用的协议或信令")
    private String theProtocolOrSignalingUsed;

    @ApiModelProperty("被叫字冠")
    private String calledprefix;




    public Integer getStartCallsourceno() {
        return startCallsourceno;
    }

    public void setStartCallsourceno(Integer startCallsourceno) {
        this.startCallsourceno = startCallsourceno;
    }

    public Integer getEndCallsourceno() {
        return endCallsourceno;
    }

    public void setEndCallsourceno(Integer endCallsourceno) {
        this.endCallsourceno = endCallsourceno;
    }


    public Integer getStartOfficeRouteid() {
        return startOfficeRouteid;
    }

    public void setStartOfficeRouteid(Integer startOfficeRouteid) {
        this.startOfficeRouteid = startOfficeRouteid;
    }

    public Integer getEndOfficeRouteid() {
        return endOfficeRouteid;
    }

    public void setEndOfficeRouteid(Integer endOfficeRouteid) {
        this.endOfficeRouteid = endOfficeRouteid;
    }

    /**
     * Reads only this class's field, so code calling the getter on this type sees the value given
     * to the overriding setter below.
     */
    @Override
    public String getTheProtocolOrSignalingUsed() {
        return theProtocolOrSignalingUsed;
    }

    /**
     * Does not call the superclass setter, so only this class's field changes.
     */
    @Override
    public void setTheProtocolOrSignalingUsed(String theProtocolOrSignalingUsed) {
        this.theProtocolOrSignalingUsed = theProtocolOrSignalingUsed;
    }

    /**
     * Same override pattern as the protocol accessors: the prefix is read from and written to this
     * class's own field.
     */
    @Override
    public String getCalledprefix() {
        return calledprefix;
    }

    @Override
    public void setCalledprefix(String calledprefix) {
        this.calledprefix = calledprefix;
    }
}
