/*
 * Checks the clock business when it is the user's last simple business. The user's simple and
 * complex businesses are tested against the two conflict arrays, and the merged codes are logged
 * and returned. Otherwise, or when nothing conflicts, the next handler in the chain decides the
 * result.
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
public class SipUserBusinessConflictClockHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictClockHandler.class);
    /**
     * Absent-user and secret are the simple businesses that block the clock business.
     */
    private static final String[] CONFLICT_SIMPLE_BUSINESS_WITH_CLOCK = {SIMPLE_ABSENT_USER.getCode(),
            SIMPLE_SECRET.getCode()};
    /**
     * This list holds eight complex codes: the six number and voice-mailbox forwarding variants,
     * conditional forwarding and secretary, so it is the widest complex list among these handlers.
     */
    private static final String[] CONFLICT_COMPLEX_BUSINESS_WITH_CLOCK= {COMPLEX_FORWARDING_UNCONDITIONAL_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_NO_REPLY_NUMBER.getCode(),
            COMPLEX_FORWARDING_ON_BUSY_NUMBER.getCode(),
            COMPLEX_CALL_FORWARDING_CONDITIONAL.getCode(),
            COMPLEX_FORWARDING_UNCONDITIONAL_VOICE_MAILBOX.getCode(),
            COMPLEX_FORWARDING_ON_NO_REPLY_VOICE_MAILBOX.getCode(),
            COMPLEX_FORWARDING_ON_BUSY_VOICE_MAILBOX.getCode(),
            COMPLEX_SECRETARY.getCode()};
    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // Only the last simple-business entry selects this handler.
        String last=lastSimpleBusiness(sipUser);
        if(StringUtils.equals(last, SIMPLE_CLOCK.getCode())){
            // Both arrays are wrapped with Arrays.asList per call. The merged list keeps simple
            // conflicts before complex ones.
            List<String> conflictStr=Stream.concat(UserBusinessUtils.isSimpleBusinessConflict(Arrays.asList(CONFLICT_SIMPLE_BUSINESS_WITH_CLOCK),sipUser).stream(),
                    UserBusinessUtils.isComplexBusinessConflict(Arrays.asList(CONFLICT_COMPLEX_BUSINESS_WITH_CLOCK),sipUser).stream()).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(conflictStr)){
                LOGGER.error("闹钟配置鉴权不通过,设备[{}],冲突业务:[{}]",sipUser.getDeviceId(),SipUserBusinessEnum.getNamesByKeys(conflictStr));
                return conflictStr;
            }
        }
        return getNext().checkConflictHandler(sipUser);
    }
}
