/*
 * Passes a user right level and a SIP user to the injected UserRightLevelService beans in list
 * order. It stops at the first bean whose process returns true. Later beans are not consulted
 * after that point.
 */
package com.zenvilix.system.handler;

import com.zenvilix.system.entity.SipUser;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserRightLevelResponsibilityChain {
    private static final Logger LOGGER = LoggerFactory.getLogger(UserRightLevelResponsibilityChain.class);

    /**
     * Spring injects the UserRightLevelService beans it finds into this list, and handle walks it
     * in that order.
     */
    private final List<UserRightLevelService> userRightLevelServiceList;

    @Autowired
    public UserRightLevelResponsibilityChain(List<UserRightLevelService> userRightLevelServiceList) {
        this.userRightLevelServiceList = userRightLevelServiceList;
    }

    /**
     * If every service returns false, or the list is empty, the loop ends and the caller gets no
     * signal either way.
     */
    public void handle(String userRightLevel,SipUser sip) {
        for (UserRightLevelService userRightLevelService : userRightLevelServiceList) {
            if (userRightLevelService.process(userRightLevel,sip)) {
                // 如果处理成功，可以选择在这里停止链条的执行
                break;
            }
        }
    }
}
