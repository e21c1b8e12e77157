package com.zenvilix.system.service;

import com.zenvilix.system.vo.CliOptionVo;
import com.zenvilix.system.vo.CliParamsVo;

import java.util.List;

/**
 * API服务接口
 */
public interface CliCommandTreeService {

    /**
     * CLI树形结构查询
     */
    List<CliOptionVo> cliTree();

    /**
     * CLI命令信息新增修改
     */
    void saveCliCommand(CliOptionVo cliOption);

    /**
     * CLI命令删除
     */
    void removeCliCommand(Long commandId);

    /**
     * CLI命令入参新增修改
     */
    void saveCliCommandParam(CliParamsVo cliParamsVo);

    /**
     * CLI命令入参删除
     */
    void removeParams(List<Long> ids);

}
