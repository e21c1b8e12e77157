/*
 * Mirrors one row of the ps_transports table for MyBatis-Plus and describes a SIP transport: its
 * protocol and bind address, TLS files and verification flags, advertised external addresses,
 * local network, QoS markings and reload options. Values pass through the setters and getters
 * unchanged, with no validation. The class is Serializable but declares no serialVersionUID, so
 * the runtime derives one from the class shape. Adding or removing a field therefore breaks
 * reading instances serialized earlier.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * The persistent class for the ps_transports database table.
 */
@TableName(value = "ps_transports")
public class PsTransports implements Serializable {

	@TableId
	private String id;

	/**
	 * Number of simultaneous Asynchronous operations
	 */
	private Integer asyncOperations;

	/**
	 * IP address and port to bind to
	 */
	private String bind;

	/**
	 * TLS CA list file
	 */
	private String caListFile;

	/**
	 * Held as a path string. Nothing here checks that this file, privKeyFile or caListFile exists.
	 */
	private String certFile;

	/**
	 * Cipher list to use
	 */
	private String cipher;

	private String domain;

	/**
	 * External Address
	 */
	private String externalMediaAddress;

	/**
	 * Used by the SIP
	 */
	private String externalSignalingAddress;

	/**
	 * Boxed so that an unset port stays null rather than 0. Values outside 0 to 65535 are not
	 * rejected.
	 */
	private Integer externalSignalingPort;

	/**
	 * Default Method
	 */
	private String method;

	/**
	 * 本地网络
	 */
	private String localNet;

	/**
	 * Stored and returned exactly as given, with no encoding or masking in this class.
	 */
	private String password;

	private String privKeyFile;

	/**
	 * Free text, so no list of allowed protocol names is enforced here.
	 */
	private String protocol;

	/**
	 * TLS/TCP Require client certificate
	 */
	private String requireClientCert;

	/**
	 * TLS/TCP Verify client
	 */
	private String verifyClient;

	/**
	 * verifyServer, verifyClient and requireClientCert are text flags, so the exact value the
	 * table expects must be written.
	 */
	private String verifyServer;

	/**
	 * QOSSIP 优先级(TOS)
	 */
	private String tos;

	/**
	 * QOS SIP 优先级(COS)
	 */
	private Integer cos;

	/**
	 * allowReload and symmetricTransport are text flags as well, with no conversion to boolean.
	 */
	private String allowReload;

	private String symmetricTransport;

	/**
	 * Lets frameworks create an empty instance and fill it through the setters.
	 */
	public PsTransports() {
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getAsyncOperations() {
		return this.asyncOperations;
	}

	/**
	 * Null means the count is absent. Zero and negative values are not rejected here.
	 */
	public void setAsyncOperations(Integer asyncOperations) {
		this.asyncOperations = asyncOperations;
	}

	public String getBind() {
		return this.bind;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	public String getCaListFile() {
		return this.caListFile;
	}

	public void setCaListFile(String caListFile) {
		this.caListFile = caListFile;
	}

	public String getCertFile() {
		return this.certFile;
	}

	public void setCertFile(String certFile) {
		this.certFile = certFile;
	}

	public String getCipher() {
		return this.cipher;
	}

	public void setCipher(String cipher) {
		this.cipher = cipher;
	}

	public String getDomain() {
		return this.domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getExternalMediaAddress() {
		return this.externalMediaAddress;
	}

	public void setExternalMediaAddress(String externalMediaAddress) {
		this.externalMediaAddress = externalMediaAddress;
	}

	public String getExternalSignalingAddress() {
		return this.externalSignalingAddress;
	}

	public void setExternalSignalingAddress(String externalSignalingAddress) {
		this.externalSignalingAddress = externalSignalingAddress;
	}

	public Integer getExternalSignalingPort() {
		return this.externalSignalingPort;
	}

	public void setExternalSignalingPort(Integer externalSignalingPort) {
		this.externalSignalingPort = externalSignalingPort;
	}

	public String getMethod() {
		return this.method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getLocalNet() {
		return this.localNet;
	}

	/**
	 * Held as one string. No parsing of addresses or masks happens in this class.
	 */
	public void setLocalNet(String localNet) {
		this.localNet = localNet;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPrivKeyFile() {
		return this.privKeyFile;
	}

	public void setPrivKeyFile(String privKeyFile) {
		this.privKeyFile = privKeyFile;
	}

	public String getProtocol() {
		return this.protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getRequireClientCert() {
		return this.requireClientCert;
	}

	public void setRequireClientCert(String requireClientCert) {
		this.requireClientCert = requireClientCert;
	}

	public String getVerifyClient() {
		return this.verifyClient;
	}

	public void setVerifyClient(String verifyClient) {
		this.verifyClient = verifyClient;
	}

	public String getVerifyServer() {
		return this.verifyServer;
	}

	public void setVerifyServer(String verifyServer) {
		this.verifyServer = verifyServer;
	}

	public String getTos() {
		return this.tos;
	}

	public void setTos(String tos) {
		this.tos = tos;
	}

	public Integer getCos() {
		return this.cos;
	}

	/**
	 * cos is an Integer while tos is text, so the two QoS markings need different value forms.
	 */
	public void setCos(Integer cos) {
		this.cos = cos;
	}

	public String getAllowReload() {
		return this.allowReload;
	}

	public void setAllowReload(String allowReload) {
		this.allowReload = allowReload;
	}

	public String getSymmetricTransport() {
		return this.symmetricTransport;
	}

	public void setSymmetricTransport(String symmetricTransport) {
		this.symmetricTransport = symmetricTransport;
	}

}
