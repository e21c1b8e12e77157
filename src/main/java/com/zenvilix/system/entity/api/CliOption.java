/*
 * Maps one cli_option row through MyBatis-Plus; Lombok generates the accessors, equals, hashCode
 * and toString, and optionId comes from database auto-increment.
 */
package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("cli_option")
public class CliOption implements Serializable {
    @TableId(value = "option_id", type = IdType.AUTO)
    private Long optionId;
    private Long parentId;
    private String value;
    private String action;
    private String method;
    private String paramClass;
    private String tableHead;
    /**
     * As a Boolean wrapper, Lombok names its accessors getIsTableData and setIsTableData, and the
     * value may be null.
     */
    private Boolean isTableData;
}
