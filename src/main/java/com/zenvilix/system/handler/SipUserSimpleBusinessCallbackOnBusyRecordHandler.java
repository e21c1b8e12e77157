/*
 * Chain step for callback on busy. When that business is not open for modifySip, it removes the
 * device's callback-on-busy records through UmUserCallbackOnBusyRecordService. In both cases it
 * then forwards modifySip to the next handler.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.google.gson.Gson;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmUserCallbackOnBusyRecord;
import com.zenvilix.system.service.UmUserCallbackOnBusyRecordService;
import com.zenvilix.system.tool.UserBusinessUtils;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * SIP用户简单业务更变：遇忙回叫记录
 */
@Component
public class SipUserSimpleBusinessCallbackOnBusyRecordHandler extends SipUserSimpleBusinessHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserSimpleBusinessCallbackOnBusyRecordHandler.class);
    private static final Gson GSON = new Gson();

    @Resource
    UmUserCallbackOnBusyRecordService onBusyRecordService;

    @Override
    public void handle(SipUser modifySip) {
        if (!UserBusinessUtils.isOpenSimpleBusiness(SipUserBusinessEnum.SIMPLE_CALLBACK_ON_BUSY.getCode(), modifySip)){
            LOGGER.info("SIP用户简单业务变更处理责任链，未开启遇忙回叫，移除记录：modifySip=[{}]", GSON.toJson(modifySip));
            UpdateWrapper<UmUserCallbackOnBusyRecord> updateWrapper = new UpdateWrapper<>();
            // The column is named by the literal device_id instead of a getter reference, so it is
            // not tied to the entity field name. This match covers all of the device's records.
            updateWrapper.eq("device_id", modifySip.getDeviceId());
            onBusyRecordService.remove(updateWrapper);
        }
        getNext().handle(modifySip);
    }
}
