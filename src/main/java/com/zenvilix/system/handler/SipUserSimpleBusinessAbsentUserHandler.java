/*
 * Chain step for the absent-user business when a SIP user is modified. If UserBusinessUtils
 * reports that business as not open for modifySip, it deletes the device's register-state rows
 * keyed by the absent-user code. In both cases it then passes modifySip to the next handler
 * through getNext. That call throws SipUserSimpleBusinessNotFoundException when no successor is
 * linked.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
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
 * SIP用户简单业务更变：缺席用户
 */
@Component
public class SipUserSimpleBusinessAbsentUserHandler extends SipUserSimpleBusinessHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserSimpleBusinessAbsentUserHandler.class);
    private static final Gson GSON = new Gson();
    @Resource
    private UmUserBusinessRegisterStateDao umUserBusinessRegisterStateDao;

    @Override
    public void handle(SipUser modifySip) {
        LOGGER.info("SIP用户简单业务变更处理责任链，检查是否开启缺席用户：modifySip=[{}]", GSON.toJson(modifySip));
        if (!UserBusinessUtils.isOpenSimpleBusiness(SipUserBusinessEnum.SIMPLE_ABSENT_USER.getCode(), modifySip)) {
            LOGGER.info("SIP用户简单业务变更处理责任链，未开启缺席用户：modifySip=[{}]", GSON.toJson(modifySip));
            // Device id and business key are matched together, so the register-state rows of the
            // device's other businesses are kept.
            LambdaUpdateWrapper<UmUserBusinessRegisterState> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(UmUserBusinessRegisterState::getDeviceId, modifySip.getDeviceId())
                    .eq(UmUserBusinessRegisterState::getBusinessKey, SipUserBusinessEnum.SIMPLE_ABSENT_USER.getCode());
            umUserBusinessRegisterStateDao.delete(wrapper);
        }
        getNext().handle(modifySip);
    }
}
