/*
 * Serializable bean, with Lombok getters and setters, grouping NTP client settings, a list of
 * NTPServerVo entries, timezone, time and two update strings.
 */
package com.zenvilix.system.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class NTPVo implements Serializable {
    private String ntpTimeSyncCli;
    private List<NTPServerVo> servers;
    private String timezone;
    private String time;
    private String masterUpdate;
    private String backupUpdate;
}
