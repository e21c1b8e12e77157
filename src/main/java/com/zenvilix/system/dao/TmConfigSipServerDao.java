package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmConfigSipServer;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * sip服务器表 接口
 * </p>
 *
 */
@Repository
public interface TmConfigSipServerDao extends BaseMapper<TmConfigSipServer> {

}
