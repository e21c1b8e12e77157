package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmCallerCalledPrefixRoutingConf;

/**
 * 主被叫前缀选路(TmCallerCalledPrefixRoutingConf)表数据库访问层
 *
 */
public interface TmCallerCalledPrefixRoutingConfDao extends BaseMapper<TmCallerCalledPrefixRoutingConf> {

}
