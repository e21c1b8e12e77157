package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.ReMemStatus;

/**
 * @description: re_mem_status
 **/
public interface ReMemStatusDao extends BaseMapper<ReMemStatus> {

}
