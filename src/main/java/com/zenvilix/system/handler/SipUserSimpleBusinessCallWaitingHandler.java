/*
 * Chain step for call waiting. If UserBusinessUtils reports that business as not open for
 * modifySip, it deletes the device's register-state rows keyed by the call-waiting code. In both
 * cases it then passes modifySip on through getNext. That call throws
 * SipUserSimpleBusinessNotFoundException when no successor is linked.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.google.gson.Gson;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.dao.UmUserBusinessRegisterStateDao;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmUserBusinessRegisterState;
import com.zenvilix.system.tool.UserBusinessUtils;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * SIP用户简单业务更变：呼叫等待
 */
@Component
public class SipUserSimpleBusinessCallWaitingHandler extends SipUserSimpleBusinessHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserSimpleBusinessCallWaitingHandler.class);
    private static final Gson GSON = new Gson();
    @Resource
    private UmUserBusinessRegisterStateDao umUserBusinessRegisterStateDao;

    @Override
    public void handle(SipUser modifySip) {
        LOGGER.info("SIP用户简单业务变更处理责任链，检查是否开启呼叫等待：modifySip=[{}]", GSON.toJson(modifySip));
        if (!UserBusinessUtils.isOpenSimpleBusiness(SipUserBusinessEnum.SIMPLE_CALL_WAITING.getCode(), modifySip)) {
            LOGGER.info("SIP用户简单业务变更处理责任链，未开启呼叫等待：modifySip=[{}]", GSON.toJson(modifySip));
            // Device id and business key are matched together, so only the call-waiting row of
            // this device is removed.
            LambdaQueryWrapper<UmUserBusinessRegisterState> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(UmUserBusinessRegisterState::getDeviceId, modifySip.getDeviceId())
                    .eq(UmUserBusinessRegisterState::getBusinessKey, SipUserBusinessEnum.SIMPLE_CALL_WAITING.getCode());
            umUserBusinessRegisterStateDao.delete(wrapper);
        }
        getNext().handle(modifySip);
    }
}
