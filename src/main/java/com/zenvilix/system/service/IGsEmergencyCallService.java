/*
 * Service contract for emergency-call records on top of MyBatis-Plus IService, adding one default
 * lookup by call source number.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GsEmergencyCall;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface IGsEmergencyCallService extends IService<GsEmergencyCall> {

    /**
     * Returns null, not an empty list, when the input is null or empty, so callers must null-check
     * the result.
     */
    default List<GsEmergencyCall> getGsEmergencyCallByCallSourceNo(List<String> callSourceNo) {
        if (CollectionUtils.isEmpty(callSourceNo)) {
            return null;
        }
        LambdaQueryWrapper<GsEmergencyCall> wrapper = new LambdaQueryWrapper<>();
        // Otherwise one IN query matches every given number.
        wrapper.in(GsEmergencyCall::getCallSourceNumber, callSourceNo);
        return this.list(wrapper);
    }

}
