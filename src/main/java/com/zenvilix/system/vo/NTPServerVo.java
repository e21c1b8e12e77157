package com.zenvilix.system.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * One NTP server of NTPVo: port first, then the server address.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NTPServerVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String port;
    private String server;
}
