/*
 * Describes one disk: its name, capacity as text, whether it is mounted, and whether it is the
 * default directory.
 */
package com.zenvilix.system.vo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class DiskDetailVO {

    /**
     * 硬盘名称
     */
    private String diskName;

    private String capacity;

    /**
     * 0 表示没有挂载，1 表示已挂载
     */
    private Integer mountStatus;

    /**
     * 默认目录状态 true：默认目录 false：非默认目录
     */
    private Boolean directoryStatus;

}
