/*
 * Adds to MyBatis-Plus CRUD on SysDevice three reads without parameters: two return SysDevice rows
 * and one returns plain strings.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SysDevice;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 系统设备信息表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SysDeviceDao extends BaseMapper<SysDevice> {

    List<SysDevice> getIpInfo();

    List<SysDevice> getBoardInfo();

    List<String> getUiadSlotAndType();
}
