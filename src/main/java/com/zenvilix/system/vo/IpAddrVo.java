package com.zenvilix.system.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * The WAN address settings, stored as JSON in sys_config_info.
 */
@Data
public class IpAddrVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;
    private String netmask;
    private String gateway;
    private String dns1;
}
