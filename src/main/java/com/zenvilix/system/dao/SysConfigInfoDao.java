package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SysConfigInfo;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 配置信息表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SysConfigInfoDao extends BaseMapper<SysConfigInfo> {

}
