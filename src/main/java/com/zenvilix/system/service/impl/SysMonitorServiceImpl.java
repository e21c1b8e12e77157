/*
 * Read-only monitor-data queries, each passed straight to the SysMonitorDao field.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SysMonitorDao;
import com.zenvilix.system.entity.SysMonitor;
import com.zenvilix.system.service.SysMonitorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysMonitorServiceImpl extends ServiceImpl<SysMonitorDao, SysMonitor> implements SysMonitorService {

    /**
     * Public field filled by Spring; because it shares its type's name, SysMonitorDao inside the
     * methods refers to this field.
     */
    @Autowired
    public SysMonitorDao SysMonitorDao;

    /**
     * @Description: 获取倒数几条数据
     **/
    @Override
    public List<SysMonitor> lastToLine(Integer line) {
        return SysMonitorDao.lastToLine(line);
    }

    /**
     * @Description: 获取24小时的监控数据
     **/
    @Override
    public List<SysMonitor> get24HourSysMonitor() {
        return SysMonitorDao.get24HourSysMonitor();
    }
}
