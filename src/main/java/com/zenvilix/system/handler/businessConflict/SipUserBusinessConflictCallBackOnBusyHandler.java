/*
 * Checks callback-on-busy when it is the user's last simple business. The user's simple businesses
 * are tested against absent-user and do-not-disturb, and any reported codes are logged and
 * returned. Otherwise the next handler decides the result.
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.tool.UserBusinessUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

import static com.zenvilix.common.enums.SipUserBusinessEnum.*;

@Component
public class SipUserBusinessConflictCallBackOnBusyHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictCallBackOnBusyHandler.class);
    /**
     * Only simple businesses can conflict with callback-on-busy; no complex list is checked in
     * this handler.
     */
    private static final List<String> CONFLICT_SIMPLE_BUSINESS_CALLBACKONBUSY = Arrays.asList(SIMPLE_ABSENT_USER.getCode(),
            SIMPLE_DO_NOT_DISTURB.getCode());
    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // Only the last simple-business entry selects this check.
        String last=lastSimpleBusiness(sipUser);
        if(StringUtils.equals(last, SIMPLE_CALLBACK_ON_BUSY.getCode())){
            List<String> simpleBusinessConflict=UserBusinessUtils.isSimpleBusinessConflict(CONFLICT_SIMPLE_BUSINESS_CALLBACKONBUSY,sipUser);
            // An empty result means no conflict, so control falls through to the next handler
            // instead of returning the empty list directly.
            if(!CollectionUtils.isEmpty(simpleBusinessConflict)){
                LOGGER.error("遇忙回叫鉴权不通过,设备[{}],冲突业务:[{}]",sipUser.getDeviceId(),SipUserBusinessEnum.getNamesByKeys(simpleBusinessConflict));
                return simpleBusinessConflict;
            }
        }
        return getNext().checkConflictHandler(sipUser);
    }
}
