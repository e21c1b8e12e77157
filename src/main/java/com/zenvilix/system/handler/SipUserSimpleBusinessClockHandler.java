/*
 * Chain step for the alarm clock. When UserBusinessUtils reports that business as not open for
 * modifySip, it clears the stored clock hour and minute on the user row. In both cases it then
 * forwards modifySip to the next handler.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.google.gson.Gson;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.tool.UserBusinessUtils;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * SIP用户简单业务更变：闹钟
 */
@Component
public class SipUserSimpleBusinessClockHandler extends SipUserSimpleBusinessHandler {
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());
    private static final Gson GSON = new Gson();

    @Resource
    private SipUserDao sipUserDao;

    @Override
    public void handle(SipUser modifySip) {
        LOGGER.info("SIP用户简单业务变更处理责任链，检查是否开启闹钟：modifySip=[{}]", GSON.toJson(modifySip));

        if (!UserBusinessUtils.isOpenSimpleBusiness(SipUserBusinessEnum.SIMPLE_CLOCK.getCode(), modifySip)) {
            LambdaUpdateWrapper<SipUser> updateWrapper = new LambdaUpdateWrapper<>();
            // The nulls are set through the wrapper because MyBatis-Plus, by default, leaves null
            // entity fields out of the SET list.
            updateWrapper.set(SipUser::getClockHour, null)
                    .set(SipUser::getClockMinute, null)
                    .eq(SipUser::getId, modifySip.getId());
            sipUserDao.update(new SipUser(), updateWrapper);
        }
        getNext().handle(modifySip);
    }
}
