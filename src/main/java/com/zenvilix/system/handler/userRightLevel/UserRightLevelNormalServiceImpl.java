/*
 * Adds the normal-level simple services (the two busy call-back options and designated pickup) to
 * a SipUser and reports whether the right level is "1". @Order(2) ranks it between the default and
 * higher handlers.
 */
package com.zenvilix.system.handler.userRightLevel;

import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.handler.UserRightLevelService;
import com.zenvilix.system.tool.UserBusinessUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

/**
 *普通权限
 */
@Service
@Order(2)
public class UserRightLevelNormalServiceImpl implements UserRightLevelService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The three codes are added unconditionally, and only the return value depends on the level.
     * For example, "2" still adds them and returns false.
     */
    @Override
    public boolean process(String userRightLevel, SipUser sip) {
        logger.debug("普通权限鉴权");
        UserBusinessUtils.addSimpleBusiness(new String[]{
                SipUserBusinessEnum.SIMPLE_REGISTERED_CALL_ON_BUSY.getCode(),
                SipUserBusinessEnum.SIMPLE_CALLBACK_ON_BUSY.getCode(),
                SipUserBusinessEnum.SIMPLE_DESIGNATED_PICKUP.getCode()
        } ,sip);
        return "1".equals(userRightLevel);
    }
}
