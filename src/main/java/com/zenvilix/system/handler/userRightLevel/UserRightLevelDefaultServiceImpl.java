/*
 * Adds the default set of simple SIP user services to a SipUser and reports whether the given
 * right level is the default one. It is the @Order(1) implementation among the
 * UserRightLevelService handlers, so it comes first wherever Spring sorts them.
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
 *缺省权限
 */
@Service
@Order(1)
public class UserRightLevelDefaultServiceImpl implements UserRightLevelService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Adds all eight codes whatever the level is, and only then checks the level. It returns true
     * only for "0". A null level returns false, and "1" still receives the codes but returns
     * false.
     */
    @Override
    public boolean process(String userRightLevel, SipUser sip) {
        logger.debug("默认权限鉴权");
        UserBusinessUtils.addSimpleBusiness(new String[]{
                SipUserBusinessEnum.SIMPLE_CALL_TRANSFER.getCode(),
                SipUserBusinessEnum.SIMPLE_ABBREVIATED_DIALING.getCode(),
                SipUserBusinessEnum.SIMPLE_CLOCK.getCode(),
                SipUserBusinessEnum.SIMPLE_CALL_PARK.getCode(),
                SipUserBusinessEnum.SIMPLE_DO_NOT_DISTURB.getCode(),
                SipUserBusinessEnum.SIMPLE_ABSENT_USER.getCode(),
                SipUserBusinessEnum.SIMPLE_CLIP.getCode() ,
                SipUserBusinessEnum.SIMPLE_CALL_WAITING.getCode()} ,sip) ;
        return "0".equals(userRightLevel) ;
    }
}
