package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ReCpuStatus;

/**
 * @description: re_cpu_status
 **/
public interface ReCpuStatusDao extends BaseMapper<ReCpuStatus> {

}
