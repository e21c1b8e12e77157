package com.zenvilix.system.vo;

import lombok.Data;

/**
 * The number of an extension, by its device id.
 */
@Data
public class SoftConsoleMemberStatusVO {
    private String deviceId;
    private String number;
}
