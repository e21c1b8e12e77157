package com.zenvilix.common.utils;

import com.zenvilix.common.config.AmiConfig;

import org.asteriskjava.manager.action.ManagerAction;
import org.asteriskjava.manager.response.ManagerResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends AMI actions on the shared connection of AmiConfig.
 */
public class AmiUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(AmiUtil.class);

    private AmiUtil() {
    }

    /**
     * Sends the action and waits up to 60 s for the reply. Returns null, after logging, when the
     * action cannot be sent or gets no reply.
     */
    public static ManagerResponse getManagerConnection(ManagerAction action) {
        try {
            return AmiConfig.getConnection().sendAction(action, 60000L);
        } catch (Exception e) {
            LOGGER.error("AMI action {} failed: {}", action.getAction(), e.getMessage());
            return null;
        }
    }
}
