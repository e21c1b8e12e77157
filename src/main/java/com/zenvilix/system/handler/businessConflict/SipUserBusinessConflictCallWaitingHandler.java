/*
 * Checks call waiting when it is the user's last simple business. The user's simple and complex
 * businesses are tested against two fixed lists, and the merged conflicting codes are logged and
 * returned. With any other last entry, or with no conflict, the user goes to the next handler.
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.tool.UserBusinessUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

import static com.zenvilix.common.enums.SipUserBusinessEnum.*;

@Component
public class SipUserBusinessConflictCallWaitingHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictCallWaitingHandler.class);
    /**
     * Absent-user and do-not-disturb are the simple businesses that block call waiting.
     */
    private static final List<String> CONFLICT_SIMPLE_BUSINESS_CALL_WAITING = Arrays.asList( SIMPLE_ABSENT_USER.getCode(),
            SIMPLE_DO_NOT_DISTURB.getCode());
    /**
     * Unlike the absent-user and do-not-disturb lists, this list leaves out the no-reply
     * forwarding codes and includes conditional forwarding.
     */
    private static final List<String> CONFLICT_COMPLEX_BUSINESS_CALL_WAITING = Arrays.asList(COMPLEX_FORWARDING_UNCONDITIONAL_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_BUSY_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_BUSY_VOICE_MAILBOX.getCode(),
            COMPLEX_CALL_FORWARDING_CONDITIONAL.getCode(),
            COMPLEX_FORWARDING_UNCONDITIONAL_VOICE_MAILBOX.getCode(),
            COMPLEX_SECRETARY.getCode());
    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // Only the last simple-business entry selects this handler.
        String last=lastSimpleBusiness(sipUser);
        if(StringUtils.equals(last, SIMPLE_CALL_WAITING.getCode())){
            // Simple conflicts are placed first and complex ones after them, and both are kept in
            // a single list for the log and the caller.
            List<String> conflictStr=Stream.concat(UserBusinessUtils.isSimpleBusinessConflict(CONFLICT_SIMPLE_BUSINESS_CALL_WAITING,sipUser).stream(),
                    UserBusinessUtils.isComplexBusinessConflict(CONFLICT_COMPLEX_BUSINESS_CALL_WAITING,sipUser).stream()).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(conflictStr)){
                LOGGER.error("呼叫等待鉴权不通过,设备[{}],冲突业务:[{}]",sipUser.getDeviceId(),SipUserBusinessEnum.getNamesByKeys(conflictStr));
                return conflictStr;
            }
        }
        // This handler contributes nothing when call waiting is not the last entry or nothing
        // clashes.
        return getNext().checkConflictHandler(sipUser);
    }
}
