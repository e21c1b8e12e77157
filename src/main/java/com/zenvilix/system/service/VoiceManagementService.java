/*
 * Adds a void batch delete of VoiceManagement records by Long ids to inherited CRUD.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.model.VoiceManagement;

import java.util.List;

public interface VoiceManagementService extends IService<VoiceManagement> {

    void deleteVoice(List<Long> ids);
}
