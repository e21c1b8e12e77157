/*
 * MyBatis-Plus mapper that offers only the inherited BaseMapper CRUD for VoiceManagement rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.model.VoiceManagement;

public interface VoiceManagementMapper extends BaseMapper<VoiceManagement> {
}
