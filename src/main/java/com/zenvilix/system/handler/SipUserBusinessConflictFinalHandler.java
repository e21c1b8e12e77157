/*
 * Ends the conflict-check chain: it performs no check and returns true, so reaching it means every
 * earlier handler found no conflict.
 */
package com.zenvilix.system.handler;

import com.zenvilix.system.entity.SipUser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 *  功能描述：sip用户复杂业务冲突校验责任链模式处理逻辑（呼叫管理业务-复杂业务-默认处理逻辑）
 */
@Component
public class SipUserBusinessConflictFinalHandler extends SipUserBusinessConflictHandler{

    private final static Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictFinalHandler.class);

    public SipUserBusinessConflictFinalHandler() {

    }

    @Override
    public boolean handle(SipUser sipUser) {
        // Never calls getNext, so the chain stops here.
        LOGGER.debug("业务配置，最后一个检查器");
        return true;
    }

}
