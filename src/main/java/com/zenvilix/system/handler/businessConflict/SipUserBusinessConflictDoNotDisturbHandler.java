/*
 * Checks do-not-disturb when it is the user's last simple business. The user's simple and complex
 * businesses are tested against the two lists, and any conflicting codes are logged and returned.
 * With another last entry, or no conflict, the next handler decides.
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
public class SipUserBusinessConflictDoNotDisturbHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictDoNotDisturbHandler.class);
    /**
     * Four simple businesses clash with do-not-disturb, and clock is not one of them.
     */
    private static final List<String> CONFLICT_SIMPLE_BUSINESS_DONOTDISTURB=Arrays.asList(SIMPLE_ABSENT_USER.getCode(),
            SIMPLE_CALLBACK_ON_BUSY.getCode(),
            SIMPLE_SECRET.getCode(),
            SIMPLE_CALL_WAITING.getCode());
    /**
     * Only the number and no-reply forwarding variants are listed, plus secretary; busy and
     * unconditional voice-mailbox forwarding are not listed.
     */
    private static final List<String> CONFLICT_COMPLEX_BUSINESS_DONOTDISTURB=Arrays.asList(COMPLEX_FORWARDING_UNCONDITIONAL_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_BUSY_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_NO_REPLY_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_NO_REPLY_VOICE_MAILBOX.getCode(),
            COMPLEX_SECRETARY.getCode());
    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // Only the last simple entry selects this handler.
        String last=lastSimpleBusiness(sipUser);
        if(StringUtils.equals(last, SIMPLE_DO_NOT_DISTURB.getCode())){
            // The order of the result is fixed: simple conflicts first, then complex ones.
            List<String> conflictStr=Stream.concat(UserBusinessUtils.isSimpleBusinessConflict(CONFLICT_SIMPLE_BUSINESS_DONOTDISTURB,sipUser).stream(),
                    UserBusinessUtils.isComplexBusinessConflict(CONFLICT_COMPLEX_BUSINESS_DONOTDISTURB,sipUser).stream()).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(conflictStr)){
                LOGGER.error("免打扰鉴权不通过,设备[{}],冲突业务:[{}]",sipUser.getDeviceId(),SipUserBusinessEnum.getNamesByKeys(conflictStr));
                return conflictStr;
            }
        }
        // Reached when the last entry differs or nothing clashes.
        return getNext().checkConflictHandler(sipUser);
    }
}
