/*
 * Mirrors one row of the ps_contacts table for MyBatis-Plus. A row records where a SIP contact is
 * reached (URI, VIA address and port, path, outbound proxy), when it expires, how it is qualified,
 * and which endpoint it names. The class only stores values, with no validation. Unlike the other
 * entities in this package, it does not implement Serializable.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * The persistent class for the ps_contacts database table.
 */
@TableName(value = "ps_contacts")
public class PsContacts {
	
	/**
	 * 	host IP : host port (扩展号)
	 */
	@TableId
	private String id;

	/**
	 * 扩展uri (name : host IP : host port)  
	 */
	private String uri;

	/**
	 * 过期时间
	 */
	private Long expirationTime;

	/**
	 * qualify频率，向远程设备发送OPTIONS包的频率,0为永久禁用(默认)
	 */
	private Long qualifyFrequency;

	/**
	 * 外呼代理
	 */
	private String outboundProxy;

	/**
	 * 路径
	 */
	private String path;

	/**
	 * 用户代理
	 */
	private String userAgent;

	/**
	 * 等待响应秒数,默认为qualifyfreq
	 */
	private Float qualifyTimeout;

	/**
	 * 注册服务器
	 */
	private String regServer;

	/**
	 * qualify时是否认证
	 */
	private String authenticateQualify;

	/**
	 * VIA地址
	 */
	private String viaAddr;

	/**
	 * VIA端口
	 */
	private Integer viaPort;

	/**
	 * call id
	 */
	private String callId;

	/**
	 * 入口点
	 */
	private String endpoint;

	/**
	 * 启动时删除
	 */
	private String pruneOnBoot;

	/**
	 * Lets frameworks create an empty instance and then fill it through the setters.
	 */
	public PsContacts() {
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUri() {
		return this.uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public Long getExpirationTime() {
		return this.expirationTime;
	}

	/**
	 * Boxed Long, so a missing expiration stays null rather than becoming 0. No unit or epoch is
	 * enforced here.
	 */
	public void setExpirationTime(Long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public Long getQualifyFrequency() {
		return this.qualifyFrequency;
	}

	/**
	 * Null and 0 differ here: 0 is the disabling value named on the field, while null leaves the
	 * column value absent in the object.
	 */
	public void setQualifyFrequency(Long qualifyFrequency) {
		this.qualifyFrequency = qualifyFrequency;
	}

	public String getOutboundProxy() {
		return this.outboundProxy;
	}

	public void setOutboundProxy(String outboundProxy) {
		this.outboundProxy = outboundProxy;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUserAgent() {
		return this.userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public Float getQualifyTimeout() {
		return this.qualifyTimeout;
	}

	/**
	 * A Float allows fractional seconds such as 1.5, and no range check is made.
	 */
	public void setQualifyTimeout(Float qualifyTimeout) {
		this.qualifyTimeout = qualifyTimeout;
	}

	public String getRegServer() {
		return this.regServer;
	}

	public void setRegServer(String regServer) {
		this.regServer = regServer;
	}

	public String getAuthenticateQualify() {
		return this.authenticateQualify;
	}

	/**
	 * Flags like authenticateQualify and pruneOnBoot are text, so the exact spelling the table
	 * uses must be written. No boolean conversion happens here.
	 */
	public void setAuthenticateQualify(String authenticateQualify) {
		this.authenticateQualify = authenticateQualify;
	}

	public String getViaAddr() {
		return this.viaAddr;
	}

	public void setViaAddr(String viaAddr) {
		this.viaAddr = viaAddr;
	}

	public Integer getViaPort() {
		return this.viaPort;
	}

	/**
	 * No range check, so a port outside 0 to 65535 is accepted.
	 */
	public void setViaPort(Integer viaPort) {
		this.viaPort = viaPort;
	}

	public String getCallId() {
		return this.callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	public String getEndpoint() {
		return this.endpoint;
	}

	/**
	 * Nothing here checks that the named endpoint exists.
	 */
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getPruneOnBoot() {
		return this.pruneOnBoot;
	}

	public void setPruneOnBoot(String pruneOnBoot) {
		this.pruneOnBoot = pruneOnBoot;
	}

}
