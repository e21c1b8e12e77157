package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmDataMng;

/**
 * @description: sm_data_mng
 **/
public interface SmDataMngDao extends BaseMapper<SmDataMng> {


}
