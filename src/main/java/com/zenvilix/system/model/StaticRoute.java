package com.zenvilix.system.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 静态路由: one route of the interface's route file.
 */
@Getter
@Setter
public class StaticRoute implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("目的地址")
    private String destination;

    @ApiModelProperty("子网掩码")
    private String netmask;

    @ApiModelProperty("网关")
    private String gateway;

    @ApiModelProperty("跃点数")
    private String metric;

    /**
     * The route-file line without its device part: "destination/netmask via gateway metric n";
     * the reader parses it back in this form.
     */
    @Override
    public String toString() {
        return destination + "/" + netmask + " via " + gateway + " metric " + metric;
    }
}
