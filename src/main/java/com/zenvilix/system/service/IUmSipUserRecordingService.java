/*
 * SIP user recording configuration service contract, adding a delete of recordings by a list of
 * ids.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserRecording;

import java.util.List;

/**
 * <p>
 * SIP用户 录音配置 服务类
 * </p>
 *

 */
public interface IUmSipUserRecordingService extends IService<UmSipUserRecording> {

    void deleteRecord(List<Long> ids);
}
