/*
 * Serializable Lombok @Data holder for two address and netmask string pairs.
 */
package com.zenvilix.system.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class IpAliasVo implements Serializable {
    private String addressO;
    private String netmaskO;
    private String addressT;
    private String netmaskT;
}
