package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * One word of the CLI command tree, table cli_command.
 */
@Data
@TableName("cli_command")
public class CliCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String name;

    /** Parent command; null or 0 for a top command. */
    private Long parentId;

    /** CLI option bound to this command, if any. */
    private Long optionId;
}
