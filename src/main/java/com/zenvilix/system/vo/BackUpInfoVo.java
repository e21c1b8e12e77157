/*
 * Describes one backup file by name and by last-modified time, both as text and as a long
 * timestamp. lastTime is a primitive, so it is 0 rather than null when unset.
 */
package com.zenvilix.system.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("备份信息")
public class BackUpInfoVo {

    @ApiModelProperty(value = "文件名")
    private String fileName;

    @ApiModelProperty(value = "文件最后修改时间")
    private String lastModifiedTime;

    @ApiModelProperty(value = "文件最后修改时间时间戳")
    private long lastTime;

}
