package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SmTimeConfigNtpServer;

/**
 * @description: sm_time_config_ntp_server
 **/
public interface SmTimeConfigNtpServerDao extends BaseMapper<SmTimeConfigNtpServer> {

}
