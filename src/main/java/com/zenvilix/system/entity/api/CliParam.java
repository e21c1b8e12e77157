/*
 * Maps one cli_param row through MyBatis-Plus with Lombok accessors; paramId comes from database
 * auto-increment, and optionId is a plain Long with no mapped relation to CliOption.
 */
package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("cli_param")
public class CliParam implements Serializable {
    @TableId(type = IdType.AUTO)
    private Long paramId;
    private Long optionId;
    private String cliName;
    private String cliColumn;
    private String type;
    /**
     * minVal and maxVal are strings, so any numeric range check must parse them first; required
     * may be null.
     */
    private String minVal;
    private String maxVal;
    private Boolean required;
    private String defaultValue;

}
