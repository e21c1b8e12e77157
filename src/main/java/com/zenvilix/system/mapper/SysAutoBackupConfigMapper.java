package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SysAutoBackupConfig;

/**
 * Automatic backup settings. The custom query is in mapper/SysAutoBackupConfigMapper.xml.
 */
public interface SysAutoBackupConfigMapper extends BaseMapper<SysAutoBackupConfig> {

    /**
     * The one settings row, or null when none is stored.
     */
    SysAutoBackupConfig getSysAutoBackupConfig();
}
