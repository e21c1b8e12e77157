/*
 * Deletes voice records along with their stored files.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.file.FileUtils;
import com.zenvilix.system.dao.VoiceManagementMapper;
import com.zenvilix.system.model.VoiceManagement;
import com.zenvilix.system.service.VoiceManagementService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @desc   语音管理  服务实现类
 */
@Service
public class VoiceManagementServiceImpl extends ServiceImpl<VoiceManagementMapper, VoiceManagement>  implements VoiceManagementService {

    @Override
    public void deleteVoice(List<Long> ids) {

        // Files are deleted only for ids that resolve to a record. The later removeByIds still
        // receives every id given, found or not.
        for (Long id : ids) {
            VoiceManagement voiceManagement = this.getById(id);
            if (voiceManagement == null)
                continue;

            FileUtils.deleteFile(voiceManagement.getFilePath());
        }

        // All rows are removed in one call after the file loop, not one per id.
        this.removeByIds(ids);
    }
}
