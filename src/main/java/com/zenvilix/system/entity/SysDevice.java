/*
 * Describes one row of the sys_device table through MyBatis-Plus: the device name, network
 * settings (address, netmask, gateway), a restart command value, the status values under the
 * up-prefixed fields, an update time, and slot type and configuration. DNS, the board type and the
 * FXS and FXO port lists are flagged as not existing in the table, so they are filled and read
 * only in memory. The up-prefixed strings and cmdRestart start as empty strings, while the other
 * fields start as null.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel("设备信息")
@TableName("sys_device")
public class SysDevice implements Serializable {

	private static final long serialVersionUID = 205098051873903773L;
	@ApiModelProperty("ID")
	@TableId(type = IdType.AUTO)
	private Integer id;

	@ApiModelProperty("设备")
	private String device;

	@ApiModelProperty("ip地址")
	private String address;

	@ApiModelProperty("子网掩码")
	private String netmask;

	@ApiModelProperty("网关")
	private String gateway;

	/**
	 * Not persisted, so a DNS value set here is dropped on save and absent when MyBatis-Plus reads
	 * the row back.
	 */
	@TableField(exist=false)
	@ApiModelProperty("DNS地址")
	private String dns1;

	/**
	 * Initialised to an empty string, so it is never null unless a setter passes null.
	 */
	@ApiModelProperty("是否重启")
	private String cmdRestart="";

	/**
	 * From here to upMac each reported field also starts empty, giving callers a non-null value to
	 * compare against before any report has been stored.
	 */
	@ApiModelProperty("接收方")
	private String upDst="";

	@ApiModelProperty("cpu状态")
	private String upCpuState="";

	@ApiModelProperty("槽位号")
	private String upSlotNumber="";

	@ApiModelProperty("ip地址")
	private String upIpAddr="";

	@ApiModelProperty("固件版本号")
	private String upDevVersion="";

	@ApiModelProperty("固件build时间")
	private String upDevBuild="";

	@ApiModelProperty("dahdi接口数量")
	private String upDahdiNumber="";

	@ApiModelProperty("dahdi接口类型")
	private String upDahdiSingleType="";

	/**
	 * This field and the next share one Swagger description; they differ only in their column
	 * names.
	 */
	@ApiModelProperty("dahdi每个接口类型")
	private String upDahdiSingleType1="";
	
	@ApiModelProperty("dahdi每个接口类型")
	private String upDahdiSingleType2="";

	@ApiModelProperty("dahdi服务器端口")
	private String upDahdiServer="";

	@ApiModelProperty("mac地址")
	private String upMac="";

	/**
	 * JsonFormat sets how the time is written to JSON, while DateTimeFormat lets Spring parse
	 * request parameters in the same pattern, so changing one pattern without the other makes
	 * input and output disagree.
	 */
	@ApiModelProperty("更新时间")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date upDatetime;

	/**
	 * Separate from the persisted upDahdiSingleType: this one is not a column and is only carried
	 * in memory or in requests.
	 */
	@TableField(exist = false)
	@ApiModelProperty("功能板类型")
	private String dahdiSingleType;

	@ApiModelProperty("槽类型")
	private String slotType;

	@ApiModelProperty("槽配置")
	private String slotConfig;

	/**
	 * Not persisted and not initialised, so getFxsPorts returns null until a list is set; each
	 * entry is a map with string keys.
	 */
	@TableField(exist=false)
	private List<Map<String,Object>> fxsPorts;
	
	/**
	 * Also non-persistent and null until set; unlike fxsPorts, each entry is a bare Integer.
	 */
	@TableField(exist=false)
	private List<Integer> fxoPorts;

	/**
	 * Needed because declaring the one-argument constructor removes Java's implicit no-argument
	 * one.
	 */
	public SysDevice() {

	}

	/**
	 * Sets only the device name; id stays null, so the AUTO id type leaves key generation to the
	 * database on insert.
	 */
	public SysDevice(String device) {
		this.device = device;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getDns1() {
		return dns1;
	}

	public void setDns1(String dns1) {
		this.dns1 = dns1;
	}

	public String getCmdRestart() {
		return cmdRestart;
	}

	public void setCmdRestart(String cmdRestart) {
		this.cmdRestart = cmdRestart;
	}

	public String getUpDst() {
		return upDst;
	}

	public void setUpDst(String upDst) {
		this.upDst = upDst;
	}

	public String getUpCpuState() {
		return upCpuState;
	}

	public void setUpCpuState(String upCpuState) {
		this.upCpuState = upCpuState;
	}

	public String getUpSlotNumber() {
		return upSlotNumber;
	}

	public void setUpSlotNumber(String upSlotNumber) {
		this.upSlotNumber = upSlotNumber;
	}

	public String getUpIpAddr() {
		return upIpAddr;
	}

	public void setUpIpAddr(String upIpAddr) {
		this.upIpAddr = upIpAddr;
	}

	public String getUpDevVersion() {
		return upDevVersion;
	}

	public void setUpDevVersion(String upDevVersion) {
		this.upDevVersion = upDevVersion;
	}

	public String getUpDevBuild() {
		return upDevBuild;
	}

	public void setUpDevBuild(String upDevBuild) {
		this.upDevBuild = upDevBuild;
	}

	public String getUpDahdiNumber() {
		return upDahdiNumber;
	}

	public void setUpDahdiNumber(String upDahdiNumber) {
		this.upDahdiNumber = upDahdiNumber;
	}

	public String getUpDahdiSingleType() {
		return upDahdiSingleType;
	}

	public void setUpDahdiSingleType(String upDahdiSingleType) {
		this.upDahdiSingleType = upDahdiSingleType;
	}

	
	public String getUpDahdiSingleType1() {
		return upDahdiSingleType1;
	}

	public void setUpDahdiSingleType1(String upDahdiSingleType1) {
		this.upDahdiSingleType1 = upDahdiSingleType1;
	}

	public String getUpDahdiSingleType2() {
		return upDahdiSingleType2;
	}

	public void setUpDahdiSingleType2(String upDahdiSingleType2) {
		this.upDahdiSingleType2 = upDahdiSingleType2;
	}

	public String getUpDahdiServer() {
		return upDahdiServer;
	}

	public void setUpDahdiServer(String upDahdiServer) {
		this.upDahdiServer = upDahdiServer;
	}

	public String getUpMac() {
		return upMac;
	}

	public void setUpMac(String upMac) {
		this.upMac = upMac;
	}

	public Date getUpDatetime() {
		return upDatetime;
	}

	public void setUpDatetime(Date upDatetime) {
		this.upDatetime = upDatetime;
	}

	public String getDahdiSingleType() {
		return dahdiSingleType;
	}

	public void setDahdiSingleType(String dahdiSingleType) {
		this.dahdiSingleType = dahdiSingleType;
	}

	public String getSlotType() {
		return slotType;
	}

	public void setSlotType(String slotType) {
		this.slotType = slotType;
	}

	public String getSlotConfig() {
		return slotConfig;
	}

	public void setSlotConfig(String slotConfig) {
		this.slotConfig = slotConfig;
	}

	public List<Map<String, Object>> getFxsPorts() {
		return fxsPorts;
	}

	public void setFxsPorts(List<Map<String, Object>> fxsPorts) {
		this.fxsPorts = fxsPorts;
	}

	public List<Integer> getFxoPorts() {
		return fxoPorts;
	}

	/**
	 * Stores the list reference as given, so later changes to the caller's list show through
	 * getFxoPorts.
	 */
	public void setFxoPorts(List<Integer> fxoPorts) {
		this.fxoPorts = fxoPorts;
	}
}
