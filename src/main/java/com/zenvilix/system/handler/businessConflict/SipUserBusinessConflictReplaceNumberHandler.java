/*
 * Applies one rule of the SIP user business conflict chain, for users holding the complex
 * replace-number business. It runs when UserBusinessUtils.isOpenComplexBusiness reports the
 * replace-number code for the user. In that case it asks the utility which of the two complex
 * codes in the conflict array the user also holds. It logs and returns those codes, and in every
 * other case it passes the user to the next handler.
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.tool.UserBusinessUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 同机该改号业务鉴权
 */
@Component
public class SipUserBusinessConflictReplaceNumberHandler extends SipUserBusinessConflictHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictReplaceNumberHandler.class);

    private static final String[] CONFLICT_COMPLEX_BUSINESS_WITH_REPLACE_NUMBER = {
            SipUserBusinessEnum.COMPLEX_ONLY_SERVICE.getCode(),
            SipUserBusinessEnum.COMPLEX_CHANGE_NUMBER.getCode()};

    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // A null complex business array leaves nothing for this rule to compare, so the user goes
        // straight to the next link.
        if (sipUser.getComplexBusiness() == null) {
            return getNext().checkConflictHandler(sipUser);
        }
        if (UserBusinessUtils.isOpenComplexBusiness(SipUserBusinessEnum.COMPLEX_REPLACE_NUMBER.getCode(), sipUser)) {
            List<String> complexBusinessConflict = UserBusinessUtils.isComplexBusinessConflict(Arrays.asList(CONFLICT_COMPLEX_BUSINESS_WITH_REPLACE_NUMBER), sipUser);
            // The utility's result is copied into a new ArrayList, so the caller receives its own
            // list rather than the one the utility returned.
            List<String> conflictStr = new ArrayList<>(complexBusinessConflict);
            if (!CollectionUtils.isEmpty(conflictStr)) {
                LOGGER.error("同机该改号业务鉴权不通过,设备[{}],冲突业务:[{}]", sipUser.getDeviceId(), SipUserBusinessEnum.getNamesByKeys(conflictStr));
                return conflictStr;
            }
        }

        return getNext().checkConflictHandler(sipUser);
    }
}
