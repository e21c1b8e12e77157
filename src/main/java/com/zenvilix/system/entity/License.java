/*
 * Carries the fields of a license as strings, with an empty constructor for code that fills it
 * through setters and a full constructor that sets every field in one call. Nothing here parses,
 * validates or verifies anything. Counts, dates and flags stay text, and sign is stored beside the
 * other fields without any check against them. toString prints every field, sign included, in
 * declaration order.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;

public class License implements Serializable {
	/**
	 * Fixed so that serialized licenses keep deserializing across rebuilds while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 717359133918733547L;

	private String right;

	private String licenseNo;

	private String createdTime;

	private String version;

	private String country;

	private String custom;

	private String product;

	private String esn;

	private String expiration;

	private String lsrCallNum;

	private String lsrUserNum;

	private String lsrMailCount;

	private String lsrConfCount;

	private String lsrConsoleCount;

	private String lsfDual;

	private String lsfBackup;

	private String lsfLocalRebuild;

	/**
	 * 签名
	 */
	private String sign;

	public License() {
	}

	/**
	 * All eighteen parameters are Strings, so the compiler cannot catch an argument passed in the
	 * wrong position. Their order follows the field declarations, from right through sign.
	 */
	public License(String right, String licenseNo, String createdTime, String version,
			String country, String custom, String product, String esn, String expiration,
			String lsrCallNum, String lsrUserNum, String lsrMailCount, String lsrConfCount,
			String lsrConsoleCount, String lsfDual, String lsfBackup, String lsfLocalRebuild,
			String sign) {
		this.right = right;
		this.licenseNo = licenseNo;
		this.createdTime = createdTime;
		this.version = version;
		this.country = country;
		this.custom = custom;
		this.product = product;
		this.esn = esn;
		this.expiration = expiration;
		this.lsrCallNum = lsrCallNum;
		this.lsrUserNum = lsrUserNum;
		this.lsrMailCount = lsrMailCount;
		this.lsrConfCount = lsrConfCount;
		this.lsrConsoleCount = lsrConsoleCount;
		this.lsfDual = lsfDual;
		this.lsfBackup = lsfBackup;
		this.lsfLocalRebuild = lsfLocalRebuild;
		this.sign = sign;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCustom() {
		return custom;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getEsn() {
		return esn;
	}

	public void setEsn(String esn) {
		this.esn = esn;
	}

	/**
	 * createdTime and expiration are plain strings with no enforced format, so any date comparison
	 * must parse them first and decide how to treat null or malformed text.
	 */
	public String getExpiration() {
		return expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	/**
	 * The lsr and lsf values are also kept as strings. Any numeric or yes/no reading of them, and
	 * the handling of null or non-numeric text, falls to the caller.
	 */
	public String getLsrCallNum() {
		return lsrCallNum;
	}

	public void setLsrCallNum(String lsrCallNum) {
		this.lsrCallNum = lsrCallNum;
	}

	public String getLsrUserNum() {
		return lsrUserNum;
	}

	public void setLsrUserNum(String lsrUserNum) {
		this.lsrUserNum = lsrUserNum;
	}

	public String getLsrMailCount() {
		return lsrMailCount;
	}

	public void setLsrMailCount(String lsrMailCount) {
		this.lsrMailCount = lsrMailCount;
	}

	public String getLsrConfCount() {
		return lsrConfCount;
	}

	public void setLsrConfCount(String lsrConfCount) {
		this.lsrConfCount = lsrConfCount;
	}

	public String getLsrConsoleCount() {
		return lsrConsoleCount;
	}

	public void setLsrConsoleCount(String lsrConsoleCount) {
		this.lsrConsoleCount = lsrConsoleCount;
	}

	public String getLsfDual() {
		return lsfDual;
	}

	public void setLsfDual(String lsfDual) {
		this.lsfDual = lsfDual;
	}

	public String getLsfBackup() {
		return lsfBackup;
	}

	public void setLsfBackup(String lsfBackup) {
		this.lsfBackup = lsfBackup;
	}

	public String getLsfLocalRebuild() {
		return lsfLocalRebuild;
	}

	public void setLsfLocalRebuild(String lsfLocalRebuild) {
		this.lsfLocalRebuild = lsfLocalRebuild;
	}

	/**
	 * The signature is returned exactly as stored. Nothing in this class compares it with the
	 * other fields.
	 */
	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	@Override
	public String toString() {
		// Each field prints as name='value'. A null field prints as 'null', so null and the
		// literal text null look alike, for example License{right='null', ...}.
		return "License{" +
				"right='" + right + '\'' +
				", licenseNo='" + licenseNo + '\'' +
				", createdTime='" + createdTime + '\'' +
				", version='" + version + '\'' +
				", country='" + country + '\'' +
				", custom='" + custom + '\'' +
				", product='" + product + '\'' +
				", esn='" + esn + '\'' +
				", expiration='" + expiration + '\'' +
				", lsrCallNum='" + lsrCallNum + '\'' +
				", lsrUserNum='" + lsrUserNum + '\'' +
				", lsrMailCount='" + lsrMailCount + '\'' +
				", lsrConfCount='" + lsrConfCount + '\'' +
				", lsrConsoleCount='" + lsrConsoleCount + '\'' +
				", lsfDual='" + lsfDual + '\'' +
				", lsfBackup='" + lsfBackup + '\'' +
				", lsfLocalRebuild='" + lsfLocalRebuild + '\'' +
				", sign='" + sign + '\'' +
				'}';
	}
}
