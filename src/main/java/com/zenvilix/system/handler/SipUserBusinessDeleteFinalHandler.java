/*
 * Ends the SIP user deletion chain: it only logs and never calls getNext, so the device ids travel
 * no further.
 */
package com.zenvilix.system.handler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SipUserBusinessDeleteFinalHandler extends SipUserBusinessDeleteHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessDeleteFinalHandler.class);

    @Override
    public void handle(List<String> deviceIds) {
        LOGGER.debug("SIP用户删除的责任链，最后一个检查器");
    }
}
