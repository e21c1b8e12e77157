package com.zenvilix.system.mapper;

/**
 * Messages of the communication log. The statement is in mapper/SysCallLogMsgMapper.xml.
 */
public interface SysCallLogMsgMapper {

    /**
     * Deletes every message.
     */
    int deleteDynamicLogs();
}
