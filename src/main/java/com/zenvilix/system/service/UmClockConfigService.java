/*
 * Declares alarm clock management: conflict checking and closing by Long id, updating from a
 * ModifySip model, reading details by user id, and batch deletion by device ids.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmClockConfig;
import com.zenvilix.system.model.sip.ModifySip;

import java.util.List;

/**
 * 闹钟
 *
 */
public interface UmClockConfigService extends IService<UmClockConfig> {

    boolean checkBusinessConflictOfClock(Long id);

    boolean updateClock(ModifySip modifySip);

    boolean closeClock(Long id);

    UmClockConfig getClockDetails(String userId);

    boolean batchDeleteByDeviceIds(List<String> deviceIds);
}
