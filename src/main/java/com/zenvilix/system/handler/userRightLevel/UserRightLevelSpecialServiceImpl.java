/*
 * Handler ranked last by @Order(4). It adds no service codes and accepts every right level.
 */
package com.zenvilix.system.handler.userRightLevel;

import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.handler.UserRightLevelService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

/**
 * 特级权限，始终通过鉴权
 */
@Service
@Order(4)
public class UserRightLevelSpecialServiceImpl implements UserRightLevelService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Returns true for any input, including a null level or sip, because neither argument is read.
     */
    @Override
    public boolean process(String userRightLevel, SipUser sip) {
        logger.debug("特级权限鉴权");
        return true;
    }
}
