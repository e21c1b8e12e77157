/*
 * Deletes user recording records together with the audio files they point to, one id at a time.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserRecordingDao;
import com.zenvilix.system.entity.UmSipUserRecording;
import com.zenvilix.system.service.IUmSipUserRecordingService;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 用户录音表  服务实现类
 */
@Service
public class UmSipUserRecordingServiceImpl extends ServiceImpl<UmSipUserRecordingDao, UmSipUserRecording> implements IUmSipUserRecordingService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteRecord(List<Long> ids) {

        // Each id is handled in turn: an unknown id is skipped, the file is deleted when a
        // non-blank path is stored, then the row is removed.
        for (Long id : ids) {

            UmSipUserRecording sipUserRecording = this.getById(id);
            if (sipUserRecording == null) {
                continue;
            }

            // 删除录音文件
            String recordingFilePath = sipUserRecording.getRecordingFilePath();
            if (StringUtils.isNotBlank(recordingFilePath)) {
                File file = new File(recordingFilePath);
                // The return value of delete is not checked, so a file that cannot be removed does
                // not stop the row removal.
                file.delete();
            }

            this.removeById(id);
        }
    }
}
