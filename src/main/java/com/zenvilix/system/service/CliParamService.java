/*
 * Extends the MyBatis-Plus service for CLI parameter rows with a lookup that returns the parameter
 * views of one command by its id.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.api.CliParam;
import com.zenvilix.system.vo.CliParamVo;

import java.util.List;

public interface CliParamService extends IService<CliParam> {
    List<CliParamVo> commandParams(Long commandId);

}
