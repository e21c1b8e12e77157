package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.CliOption;

/**
 * CLI options.
 */
public interface CliOptionMapper extends BaseMapper<CliOption> {
}
