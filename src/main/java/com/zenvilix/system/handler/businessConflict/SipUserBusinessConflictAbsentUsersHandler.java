/*
 * Checks the absent-user business when it is the user's last simple business. The user's simple
 * and complex businesses are tested against two fixed conflict lists. Any conflicting codes are
 * logged by name and returned. When the last simple entry is something else, or nothing conflicts,
 * the user is handed to the next handler in the chain.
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
public class SipUserBusinessConflictAbsentUsersHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictAbsentUsersHandler.class);
    /**
     * These are the simple businesses that clash with absent-user; the codes
     * isSimpleBusinessConflict reports from this list become conflicts.
     */
    private static final List<String> CONFLICT_SIMPLE_BUSINESS_ABSENTUSERS = Arrays.asList(SIMPLE_DO_NOT_DISTURB.getCode(),
            SIMPLE_CALLBACK_ON_BUSY.getCode(),
            SIMPLE_SECRET.getCode(),
            SIMPLE_CLOCK.getCode(),
            SIMPLE_CALL_WAITING.getCode());
    /**
     * This is the complex-business counterpart, tested the same way through
     * isComplexBusinessConflict; it covers every forwarding variant named here plus secretary.
     */
    private static final List<String> CONFLICT_COMPLEX_BUSINESS_ABSENTUSERS = Arrays.asList(COMPLEX_FORWARDING_UNCONDITIONAL_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_BUSY_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_NO_REPLY_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_NO_REPLY_VOICE_MAILBOX.getCode(),
            COMPLEX_FORWARDING_ON_BUSY_VOICE_MAILBOX.getCode(),
            COMPLEX_FORWARDING_UNCONDITIONAL_VOICE_MAILBOX.getCode(),
            COMPLEX_SECRETARY.getCode());
    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // Only the last simple-business entry is checked; with none this check is skipped.
        String last=lastSimpleBusiness(sipUser);
        if(StringUtils.equals(last, SIMPLE_ABSENT_USER.getCode())){
            // Simple conflicts come first in the merged list, then complex ones. For example, if
            // the utilities report do-not-disturb and secretary, the result is [do-not-disturb
            // code, secretary code].
            List<String> conflictStr=Stream.concat(UserBusinessUtils.isSimpleBusinessConflict(CONFLICT_SIMPLE_BUSINESS_ABSENTUSERS,sipUser).stream(),
                    UserBusinessUtils.isComplexBusinessConflict(CONFLICT_COMPLEX_BUSINESS_ABSENTUSERS,sipUser).stream()).collect(Collectors.toList());
            // A non-empty list ends the chain here, so the caller sees only this handler's
            // conflicts and none from later handlers.
            if(!CollectionUtils.isEmpty(conflictStr)){
                LOGGER.error("缺席用户鉴权不通过,设备[{}],冲突业务:[{}]",sipUser.getDeviceId(),SipUserBusinessEnum.getNamesByKeys(conflictStr));
                return conflictStr;
            }
        }
        // When there is no match or no conflict, the next handler decides the result.
        return getNext().checkConflictHandler(sipUser);
    }
}
