/*
 * Adds to MyBatis-Plus CRUD on SysMonitor two reads that return lists of monitor rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SysMonitor;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 系统监控表 Mapper 接口
 * </p>
 *
 */
public interface SysMonitorDao extends BaseMapper<SysMonitor> {

    /**
     * The Integer binds to the statement as #{line}.
     */
    List<SysMonitor> lastToLine(@Param("line")Integer line);
    List<SysMonitor> get24HourSysMonitor();
}
