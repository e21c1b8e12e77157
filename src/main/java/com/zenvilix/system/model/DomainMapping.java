package com.zenvilix.system.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 域名映射: one line of /etc/hosts.
 */
@Getter
@Setter
public class DomainMapping implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("IP地址")
    private String ip;

    @ApiModelProperty("域名")
    private String domainName;

    /**
     * The hosts-file line "ip domainName"; written to /etc/hosts as is and parsed back.
     */
    @Override
    public String toString() {
        return ip + " " + domainName;
    }
}
