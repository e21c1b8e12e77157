/*
 * Ends the conflict chain by returning an empty list without calling getNext, so a chain ending
 * here reports no conflict unless an earlier handler found one.
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.system.entity.SipUser;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SipUserBusinessConflictFinalHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictFinalHandler.class);
    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        LOGGER.debug("业务配置，最后一个检查器");
        return Collections.emptyList();
    }
}
