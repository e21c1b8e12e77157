package com.zenvilix.system.domain.vo;

import lombok.Data;

/**
 * A ping request: host, number of packets and packet size.
 */
@Data
public class PingVo {
    private String host;
    private Integer count;
    private Integer size;
}
