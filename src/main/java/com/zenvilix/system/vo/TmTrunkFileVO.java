/*
 * Extends the TmTrunkFile entity with four uploaded files as Spring MultipartFile objects: a CA
 * root certificate, a client certificate, a device certificate and a device key. One multipart
 * form can therefore carry both the inherited entity fields and the file parts.
 */
package com.zenvilix.system.vo;

import com.zenvilix.system.entity.TmTrunkFile;

import io.swagger.annotations.ApiModelProperty;

import org.springframework.web.multipart.MultipartFile;

public class TmTrunkFileVO extends TmTrunkFile {

    /**
     * Any of the four parts may be null when the request leaves it out. The class does not check
     * that a file is present or non-empty.
     */
    @ApiModelProperty(value = "CA根证书")
    private MultipartFile pemFile;

    @ApiModelProperty(value = "客户端证书")
    private MultipartFile clientPemFile;

    @ApiModelProperty(value = "设备证书")
    private MultipartFile crtFile;

    @ApiModelProperty(value = "设备密钥")
    private MultipartFile keyFile;

    public MultipartFile getPemFile() {
        return pemFile;
    }

    public void setPemFile(MultipartFile pemFile) {
        this.pemFile = pemFile;
    }

    public MultipartFile getClientPemFile() {
        return clientPemFile;
    }

    public void setClientPemFile(MultipartFile clientPemFile) {
        this.clientPemFile = clientPemFile;
    }

    public MultipartFile getCrtFile() {
        return crtFile;
    }

    public void setCrtFile(MultipartFile crtFile) {
        this.crtFile = crtFile;
    }

    public MultipartFile getKeyFile() {
        return keyFile;
    }

    public void setKeyFile(MultipartFile keyFile) {
        this.keyFile = keyFile;
    }
}
