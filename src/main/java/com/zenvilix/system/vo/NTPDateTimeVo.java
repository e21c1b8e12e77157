package com.zenvilix.system.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A time zone and the local time in it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NTPDateTimeVo {
    private String timeZone;
    private String localTime;
}
