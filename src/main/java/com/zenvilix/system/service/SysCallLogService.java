/*
 * Declares listing call logs by an example SysCallLog, deleting by an id list with a returned
 * count, and clearing all logs; it extends no base service.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.entity.SysCallLog;

import java.util.List;

public interface SysCallLogService{

    /**
     *通话日志列表
     */
    List<SysCallLog> getSysCallLogs(SysCallLog sysCallLog);
    /**
     * 批量删除通话日志
     *
     * @param ids 通话日志id
     */
    public int removeSysCallLogByIds(List<Long> ids);

    /**
     * 全部清除通话日志
     */
    public boolean removeSysCallLogAll();
}
