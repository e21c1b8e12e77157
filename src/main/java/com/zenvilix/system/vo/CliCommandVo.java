package com.zenvilix.system.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the CLI command tree: the CliCommand row, its full command text and its children.
 */
@Data
public class CliCommandVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Long parentId;
    private Long optionId;
    private String command;
    private List<CliCommandVo> children;
}
