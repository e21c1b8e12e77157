package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmUserCallbackOnBusyRecord;

/**
 * 遇忙回呼
 *
 */
public interface UmUserCallbackOnBusyRecordService extends IService<UmUserCallbackOnBusyRecord> {


}
