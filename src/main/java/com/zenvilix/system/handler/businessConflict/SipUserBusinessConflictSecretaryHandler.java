/*
 * Applies the secretary rule of the SIP user business conflict chain. It looks at the last entry
 * of the user's simple business array, and when that entry is the secretary code it asks
 * UserBusinessUtils which of the three listed simple businesses the user also holds. It logs and
 * returns those codes if there are any, and otherwise forwards the user to the next handler.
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
import org.springframework.util.ObjectUtils;

/**
 * 秘书功能业务鉴权
 */
@Component
public class SipUserBusinessConflictSecretaryHandler extends SipUserBusinessConflictHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictSecretaryHandler.class);

    /**
     * Simple business codes that may not be held together with the secretary business.
     */
    private static final List<String> CONFLICT_SIMPLE_BUSINESS_SECRETARY = Arrays.asList(
            SipUserBusinessEnum.SIMPLE_ABSENT_USER.getCode(),
            SipUserBusinessEnum.SIMPLE_DO_NOT_DISTURB.getCode(),
            SipUserBusinessEnum.SIMPLE_CLOCK.getCode());

    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // 只有复杂业务时没有简单业务可检查
        if (ObjectUtils.isEmpty(sipUser.getSimpleBusiness())) {
            return getNext().checkConflictHandler(sipUser);
        }
        // The empty check above guarantees at least one element. Only the final entry is tested,
        // so [X, SECRET] triggers the rule while [SECRET, X] does not.
        String last = sipUser.getSimpleBusiness()[sipUser.getSimpleBusiness().length - 1];
        if (StringUtils.equals(last, SipUserBusinessEnum.SIMPLE_SECRET.getCode())) {
            List<String> simpleBusinessConflict = UserBusinessUtils.isSimpleBusinessConflict(CONFLICT_SIMPLE_BUSINESS_SECRETARY, sipUser);
            if (!CollectionUtils.isEmpty(simpleBusinessConflict)) {
                LOGGER.error("秘书鉴权不通过,设备[{}],冲突业务:[{}]", sipUser.getDeviceId(), SipUserBusinessEnum.getNamesByKeys(simpleBusinessConflict));
                return simpleBusinessConflict;
            }
        }
        // Reached when the last simple business is not secretary or no listed conflict was found.
        return getNext().checkConflictHandler(sipUser);
    }
}
