package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.CliCommand;

import java.util.List;

/**
 * CLI command tree. The custom queries are in mapper/CliCommandMapper.xml.
 */
public interface CliCommandMapper extends BaseMapper<CliCommand> {

    /**
     * The roots of the tree: commands without a parent (parent id null or 0).
     */
    List<CliCommand> getTopCliCommand();

    /**
     * The direct children of the given command.
     */
    List<CliCommand> getByParentId(Long parentId);

    /**
     * The number of direct children of the given command, 0 when it has none.
     */
    Integer getCountByParentId(Long parentId);
}
