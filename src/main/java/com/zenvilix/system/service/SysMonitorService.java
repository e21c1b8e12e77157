package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SysMonitor;

import java.util.List;

/**
 * lastToLine takes a boxed Integer count. get24HourSysMonitor takes no range.
 */
public interface SysMonitorService extends IService<SysMonitor> {


    /**
     * 获取实时数据最后多条
     *
     * @param num 条数
     * @return 监控数据
     */
    List<SysMonitor> lastToLine(Integer num);


    /**
     * 获取当前天的数据
     *
     * @return 监控数据
     */
    List<SysMonitor> get24HourSysMonitor();
}
