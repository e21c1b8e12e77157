/*
 * Terminal step of the simple-business chain: it only logs and never calls getNext, so the walk
 * stops here without raising the missing-next exception.
 */
package com.zenvilix.system.handler;

import com.zenvilix.system.entity.SipUser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * SIP用户简单业务更变：最后检查者
 */
@Component
public class SipUserSimpleBusinessFinalHandler extends SipUserSimpleBusinessHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserSimpleBusinessFinalHandler.class);

    @Override
    public void handle(SipUser modifySip) {
        LOGGER.debug("SIP用户，简单业务变更处理责任链，最后一个检查器");
    }
}
