/*
 * Holds a trunk peer domain together with a CA list, a device certificate and a private key, all
 * as Strings, with plain getters and setters. There is no @TableName, so MyBatis-Plus derives the
 * table name from the class name. Only the id is marked as a generated key.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "tls中继证书信息")
public class  TmTrunkFile {

    @ApiModelProperty(value = "ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "中继对局设备域名")
    private String peerDomain;

    @ApiModelProperty(value = "CA根证书")
    private String caListFile;

    @ApiModelProperty(value = "设备证书")
    private String certFile;

    /**
     * toString is not overridden, so logging the object prints only the class name and hash code,
     * never the content of this field.
     */
    @ApiModelProperty(value = "设备密钥")
    private String privKeyFile;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPeerDomain() {
        return peerDomain;
    }

    public void setPeerDomain(String peerDomain) {
        this.peerDomain = peerDomain;
    }

    public String getCaListFile() {
        return caListFile;
    }

    public void setCaListFile(String caListFile) {
        this.caListFile = caListFile;
    }

    public String getCertFile() {
        return certFile;
    }

    public void setCertFile(String certFile) {
        this.certFile = certFile;
    }

    public String getPrivKeyFile() {
        return privKeyFile;
    }

    public void setPrivKeyFile(String privKeyFile) {
        this.privKeyFile = privKeyFile;
    }
}
