/*
 * Rejects a SIP user whose replace-number complex business is open together with one-service or
 * change-number, as reported by UserBusinessUtils, and otherwise passes the user along the chain.
 */
package com.zenvilix.system.handler;

import com.google.gson.Gson;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.tool.UserBusinessUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 *  功能描述：sip用户复杂业务冲突校验责任链模式处理逻辑（呼叫管理业务-复杂业务-同机改号业务有冲突）
 */
@Component
public class SipUserBusinessConflictReplaceNumberHandler extends SipUserBusinessConflictHandler{

    private final static Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictReplaceNumberHandler.class);

    private static final Gson GSON = new Gson();

    public SipUserBusinessConflictReplaceNumberHandler() {

    }

    /**
     * 与同机改号业务冲突的复杂业务
     */
    private static final String[] CONFLICT_COMPLEX_BUSINESS_WITH_REPLACE_NUMBER = {
            SipUserBusinessEnum.COMPLEX_ONLY_SERVICE.getCode(),
            SipUserBusinessEnum.COMPLEX_CHANGE_NUMBER.getCode(),
    };

    @Override
    public boolean handle(SipUser sipUser) {
        LOGGER.info("SIP用户业务冲突检查，当前检查同机改号业务：sipUser=[{}]", GSON.toJson(sipUser));

        // The conflict list can only cause a rejection when replace-number itself is open; with it
        // off the user goes straight on.
        if (UserBusinessUtils.isOpenComplexBusiness(SipUserBusinessEnum.COMPLEX_REPLACE_NUMBER.getCode(), sipUser) &&
                UserBusinessUtils.isOpenComplexBusiness(CONFLICT_COMPLEX_BUSINESS_WITH_REPLACE_NUMBER, sipUser)
        ) {
            LOGGER.error("SIP用户业务冲突检查，当前检查同机改号业务，检测到同机改号业务与一号通业务或移机改号业务冲突：sipUser=[{}]", GSON.toJson(sipUser));
            return false;
        }

        // After passing, the result is whatever the rest of the chain returns, ending with the
        // final handler's true.
        return this.getNext().handle(sipUser);
    }

}
