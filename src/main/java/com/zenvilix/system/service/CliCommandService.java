/*
 * Declares CLI command operations: fetching commands as a tree, saving one, and removing one by
 * id.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.vo.CliCommandVo;

import java.util.List;

public interface CliCommandService {
    List<CliCommandVo> tree();

    void save(CliCommandVo cliCommand);

    void remove(Long commandId);
}
