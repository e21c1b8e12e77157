package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.CliParam;

/**
 * CLI option parameters.
 */
public interface CliParamMapper extends BaseMapper<CliParam> {
}
