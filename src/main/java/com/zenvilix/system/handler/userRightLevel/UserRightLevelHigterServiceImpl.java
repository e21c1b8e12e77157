/*
 * Adds the higher-level simple services (three-party call, multiple call, insert and ringing) to a
 * SipUser and reports whether the right level string is "2". Its @Order(3) places it after the
 * default and normal handlers wherever Spring sorts them.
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
 *高级权限
 */
@Service
@Order(3)
public class UserRightLevelHigterServiceImpl implements UserRightLevelService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The four codes are added before the check, so sip receives them even when the level is "0"
     * or null and the result is false.
     */
    @Override
    public boolean process(String userRightLevel, SipUser sip) {
        logger.debug("高级权限鉴权");
        UserBusinessUtils.addSimpleBusiness(new String[]{
                SipUserBusinessEnum.SIMPLE_THREE_PARTY_CALL.getCode(),
                SipUserBusinessEnum.SIMPLE_MULTIPLE_CALL.getCode(),
                SipUserBusinessEnum.SIMPLE_INSERT.getCode(),
                SipUserBusinessEnum.SIMPLE_RINGING.getCode()
        } ,sip);
        return "2".equals(userRightLevel);
    }
}
