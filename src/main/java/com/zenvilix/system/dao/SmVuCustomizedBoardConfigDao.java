package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmVuCustomizedBoardConfig;

/**
 * @description: sm_vu_customized_board_config
 **/
public interface SmVuCustomizedBoardConfigDao extends BaseMapper<SmVuCustomizedBoardConfig> {

}
