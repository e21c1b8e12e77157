/*
 * Serializable NTP status bean described for Swagger, holding the client on/off flag, main and
 * backup server addresses and ports, and a sync status, all as strings. The no-argument
 * constructor leaves every field null, while the two-argument one fills in defaults.
 */
package com.zenvilix.system.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@ApiModel(value = "NTP信息")
public class NtpInfoVo implements Serializable {
    private static final long serialVersionUID = 7800094249131830498L;

    @ApiModelProperty(value = "NTP客户端:off/on")
    private String ntpTimeSyncCli;

    @ApiModelProperty(value = "主服务器地址")
    private String mainServerIpAddress;

    @ApiModelProperty(value = "主服务器端口")
    private String mainServerPort;

    @ApiModelProperty(value = "备服务器地址")
    private String bakServerIpAddress;

    @ApiModelProperty(value = "备服务器端口")
    private String bakServerPort;

    @ApiModelProperty(value = "同步状态")
    private String syncStatus;

    public NtpInfoVo(){

    }
    /**
     * Sets the flag and status from the arguments and defaults both servers to public NTP pool
     * hostnames on port 123, the standard NTP port, kept as strings to match the other fields.
     */
    public NtpInfoVo(String ntpTimeSyncCli,String syncStatus){
        this.ntpTimeSyncCli=ntpTimeSyncCli;
        this.syncStatus=syncStatus;
        this.mainServerPort="123";
        this.bakServerPort="123";
        this.mainServerIpAddress="0.centos.pool.ntp.org";
        this.bakServerIpAddress="1.centos.pool.ntp.org";
    }
}
