/*
 * Holds one call log record mapped by MyBatis-Plus to the sys_call_log table: caller, called
 * number, call state, log key and call time are columns. The remarks, lang and params fields are
 * marked as not existing in the table, so they travel with the object in memory and in requests
 * but are neither written nor selected by MyBatis-Plus. Swagger and Excel annotations describe the
 * fields for the API model and spreadsheet columns, while params is kept out of JSON by the
 * class-level ignore.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zenvilix.common.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 呼叫日志信息表 sys_call_log
 * 
 */
@JsonIgnoreProperties("params")
@ApiModel("呼叫日志")
@TableName("sys_call_log")
public class SysCallLog implements Serializable
{
	
	
    private static final long serialVersionUID = -5857053952734499653L;
    /** 日志编号 */
    @Excel(name = "日志编号", key = "SysCallLog.id", cellType = Excel.ColumnType.NUMERIC)
	@TableId(type = IdType.AUTO)
    private Long id;

    /** 主叫号码 */
	@ApiModelProperty("主叫号码")
    @Excel(name = "主叫号码", key = "SysCallLog.caller")
    private String caller;

    /** 被叫号码 */
	@ApiModelProperty("被叫号码")
    @Excel(name = "被叫号码", key = "SysCallLog.called")
    private String called;

    /** 呼叫状态（0正常 1异常） */
	@ApiModelProperty("状态，0：正常，1：异常")
    @Excel(name = "状态", key = "SysCallLog.status", readConverterExp = "0=SysCallLog.status0,1=SysCallLog.status1")
    private Integer callState;

    /** 日志key */
	@ApiModelProperty("日志key")
    private String logIndex;
    
    /**
     * Not a table column, so a remark set here is dropped on insert and MyBatis-Plus does not fill
     * it when reading a row back.
     */
    @ApiModelProperty("备注")
    @Excel(name = "备注", key = "SysCallLog.remarks")
    @TableField(exist=false)
    private String remarks;

    /** 呼叫时间 */
    @ApiModelProperty("呼叫时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "呼叫时间", key = "SysCallLog.callTime", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date callTime;
    
    /**
     * Also excluded from the table, and unlike the other fields it carries no Swagger or Excel
     * annotation.
     */
    @TableField(exist=false)
    private String lang;

    /** 请求参数 */
    @ApiModelProperty("请求参数")
    @TableField(exist=false)
    private Map<String, Object> params;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getCaller()
    {
        return caller;
    }

    public void setCaller(String caller)
    {
        this.caller = caller;
    }


    public String getCalled()
    {
        return called;
    }

    public void setCalled(String called)
    {
        this.called = called;
    }

    /**
     * The annotations give 0 as normal and 1 as abnormal; the Excel readConverterExp pairs only
     * those two values with label keys, so any other stored value has no pairing there.
     */
    public Integer getCallState()
    {
        return callState;
    }

    public void setCallState(Integer callState)
    {
        this.callState = callState;
    }

    public String getLogIndex()
    {
        return logIndex;
    }

    public void setLogIndex(String logIndex)
    {
        this.logIndex = logIndex;
    }
    


    public Date getCallTime()
    {
        return callTime;
    }

    public void setCallTime(Date callTime)
    {
        this.callTime = callTime;
    }

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Lazily creates the map on first access, so callers can put entries into the returned map
	 * without a null check.
	 */
	public Map<String, Object> getParams() 
	{
		if (params==null)
		{
			// A fresh empty map with initial capacity 16; after setParams(null) the next call
			// builds a new one, so this getter never returns null.
			params=new HashMap<String,Object>(16);
		}
        return params;
    }

    /**
     * Replaces the map outright; the map passed in is what getParams later returns, unless it is
     * null.
     */
    public void setParams(Map<String, Object> params)
    {
        this.params = params;
    }

}
