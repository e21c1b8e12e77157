package com.zenvilix.system.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * A board firmware file: its name and last change time.
 */
@Data
public class SyncExtraInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private String updateTime;
}
