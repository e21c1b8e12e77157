/*
 * Holds one node of a command's option tree, linking it to its parent and command, naming the
 * mapped method and parameter structure, and setting how results show as a table; child options
 * nest to build the tree.
 */
package com.zenvilix.system.vo;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each Lombok setter return this, so setters can be linked.
 */
@Data
@Accessors(chain = true)
public class CliOptionVo {

    /**
     * 操作Id
     */
    private Long optionId;

    /**
     * 上级ID
     */
    private Long parentId;

    /**
     * 命令ID
     */
    private Long commandId;

    /**
     * 操作名称
     */
    private String value;

    /**
     * 操作信息
     */
    private String action;

    /**
     * 异常MAP方法名
     */
    private String method;

    /**
     * 对应参数结构体名称
     */
    private String paramClass;

    /**
     * 表头（使用“*”进行换行）
     */
    private String tableHead;

    /**
     * 是否表格数据
     */
    private Boolean isTableData;

    /**
     * 子目录
     */
    private List<CliOptionVo> Children;
}
