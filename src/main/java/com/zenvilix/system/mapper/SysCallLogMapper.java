package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SysCallLog;

import java.util.List;

/**
 * Communication log (sys_call_log). The custom statements are in mapper/SysCallLogMapper.xml.
 */
public interface SysCallLogMapper extends BaseMapper<SysCallLog> {

    /**
     * The logs matching the filled fields of sysCallLog.
     */
    List<SysCallLog> getSysCallLogs(SysCallLog sysCallLog);

    /**
     * The list is bound as "list".
     */
    int removeSysCallLogByIds(List<Long> ids);

    int removeSysCallLogAll();
}
