/*
 * Delegates call-log queries and deletions to two mappers, and clearing all logs empties the
 * message table in the same transaction.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.system.entity.SysCallLog;
import com.zenvilix.system.mapper.SysCallLogMapper;
import com.zenvilix.system.mapper.SysCallLogMsgMapper;
import com.zenvilix.system.service.SysCallLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 通信日志接口实现类
 *
 */
@Service
public class SysCallLogServiceImpl implements SysCallLogService {

    @Autowired
    private SysCallLogMapper sysCallLogMapper;
    @Autowired
    private SysCallLogMsgMapper sysCallLogMsgMapper;

    @Override
    public List<SysCallLog> getSysCallLogs(SysCallLog sysCallLog) {
        return sysCallLogMapper.getSysCallLogs(sysCallLog);
    }

    @Override
    public int removeSysCallLogByIds(List<Long> ids) {
        return sysCallLogMapper.removeSysCallLogByIds(ids);
    }

    /**
     * 清空通信日志及其消息数据
     *
     * @return 返回清空是否成功
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean removeSysCallLogAll() {
        int callLog = sysCallLogMapper.removeSysCallLogAll();
        int callLogMsg = sysCallLogMsgMapper.deleteDynamicLogs();
        // Treats any non-negative counts as success, so clearing empty tables (both 0) still
        // returns true; an exception rolls back both deletions.
        return callLog >= 0 && callLogMsg >= 0;
    }
}
