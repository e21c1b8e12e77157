package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.SysApiOperLog;

import java.util.List;

/**
 * Open-API operation log. The custom statements are in mapper/SysApiOperLogMapper.xml.
 */
public interface SysApiOperLogMapper extends BaseMapper<SysApiOperLog> {

    /**
     * The logs matching the filled fields of operLog, each with val set to its title translated
     * into operLog.lang.
     */
    List<SysApiOperLog> getOperLogList(SysApiOperLog operLog);

    /**
     * Deletes every log.
     */
    int cleanOperLog();
}
