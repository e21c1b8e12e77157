package com.zenvilix.system.domain;

import lombok.Data;

/**
 * One alias address of the WAN interface, an element of the JSON list stored in sys_config_info.
 */
@Data
public class IpAlias {
    private String address;
    private String netmask;
}
