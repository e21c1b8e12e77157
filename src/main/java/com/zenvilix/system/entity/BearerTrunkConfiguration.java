/*
 * Holds one row of the tm_bearer_trunk_configuration table and describes it to API docs through
 * the Swagger annotations and to spreadsheet export through @Excel. A row pairs a call source
 * number and an office route number, both Integers, with a called prefix. The protocol, the
 * ringback choice and the calling and called number changes are kept as free text. Apart from the
 * constant and the annotations, the class is plain accessors.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.common.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("中继承载配置对象")
@TableName("tm_bearer_trunk_configuration")
public class BearerTrunkConfiguration implements Serializable {
    
    /**
     * A fixed serialVersionUID keeps Java serialization compatible across recompiles, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("呼叫源编号")
    @Excel(name = "呼叫源编号")
    private Integer callsourceno;

    /**
     * CallTimeLimitIndex uses the same 局向号 label, but its property is named officeRouteId, with a
     * capital I.
     */
    @ApiModelProperty("局向号")
    @Excel(name = "局向号")
    private Integer officeRouteid;

    @ApiModelProperty("被叫字冠")
    @Excel(name = "被叫字冠")
    private String calledprefix;

    @ApiModelProperty("采用的协议或信令")
    @Excel(name = "采用的协议或信令")
    private String theProtocolOrSignalingUsed;

    /**
     * The value is a String rather than a boolean, so any text is accepted; nothing here limits it
     * to yes/no values.
     */
    @ApiModelProperty("是否听对端放回铃音")
    @Excel(name = "是否听对端放回铃音")
    private String listenPeerRingback;

    @ApiModelProperty("主叫号码变换")
    @Excel(name = "主叫号码变换")
    private String callingNumberChange;

    @ApiModelProperty("被叫号码变换")
    @Excel(name = "被叫号码变换")
    private String calledNumberChange;

    public void setId(Long id){
        this.id = id;
    }
    public Long getId(){
        return this.id;
    }

    public Integer getCallsourceno(){
        return this.callsourceno;
    }
    public void setCallsourceno(Integer callsourceno){
        this.callsourceno = callsourceno;
    }

    public Integer getOfficeRouteid(){
        return this.officeRouteid;
    }
    public void setOfficeRouteid(Integer officeRouteid){
        this.officeRouteid = officeRouteid;
    }

    public void setCalledprefix(String calledprefix){
        this.calledprefix = calledprefix;
    }
    public String getCalledprefix(){
        return this.calledprefix;
    }
    public void setTheProtocolOrSignalingUsed(String theProtocolOrSignalingUsed){
        this.theProtocolOrSignalingUsed = theProtocolOrSignalingUsed;
    }
    public String getTheProtocolOrSignalingUsed(){
        return this.theProtocolOrSignalingUsed;
    }
    public void setListenPeerRingback(String listenPeerRingback){
        this.listenPeerRingback = listenPeerRingback;
    }
    public String getListenPeerRingback(){
        return this.listenPeerRingback;
    }
    public void setCallingNumberChange(String callingNumberChange){
        this.callingNumberChange = callingNumberChange;
    }
    public String getCallingNumberChange(){
        return this.callingNumberChange;
    }
    public void setCalledNumberChange(String calledNumberChange){
        this.calledNumberChange = calledNumberChange;
    }
    public String getCalledNumberChange(){
        return this.calledNumberChange;
    } 
}
