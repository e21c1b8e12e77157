/*
 * Holds one CPU and memory sample for the main control board, mapped by MyBatis-Plus to the
 * sys_monitor table, together with an id and the sample time.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("主控板监控信息")
@TableName("sys_monitor")
public class SysMonitor implements Serializable {
	private static final long serialVersionUID = -7417973848878933386L;

	@ApiModelProperty("ID")
	private Integer id;

	@ApiModelProperty("cpu值")
	private String cpuValue;
	
	@ApiModelProperty("内存值")
	private String memValue;
	
	/**
	 * A plain string with no date format annotation, so its text is stored and returned exactly as
	 * set.
	 */
	@ApiModelProperty("采集时间")
	private String sampleTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCpuValue() {
		return cpuValue;
	}

	/**
	 * CPU and memory values are strings as well, so a caller that compares them numerically has to
	 * parse them first.
	 */
	public void setCpuValue(String cpuValue) {
		this.cpuValue = cpuValue;
	}

	public String getMemValue() {
		return memValue;
	}

	public void setMemValue(String memValue) {
		this.memValue = memValue;
	}

	public String getSampleTime() {
		return sampleTime;
	}

	public void setSampleTime(String sampleTime) {
		this.sampleTime = sampleTime;
	}
	
	
	
}
