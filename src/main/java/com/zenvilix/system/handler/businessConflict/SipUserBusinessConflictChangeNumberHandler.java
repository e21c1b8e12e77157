/*
 * Checks users whose change-number complex business is open against the only-service and
 * replace-number complex businesses. Any reported conflict is logged and returned. Simple
 * businesses play no part in this handler.
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.common.enums.SipUserBusinessEnum;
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
public class SipUserBusinessConflictChangeNumberHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictChangeNumberHandler.class);
    //需要鉴权的（被）与移机改号冲突的业务
    private static final String[] CONFLICT_COMPLEX_BUSINESS_WITH_CHANGE_NUMBER= {COMPLEX_ONLY_SERVICE.getCode(),
            COMPLEX_REPLACE_NUMBER.getCode()};
    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // A null complex array skips straight to the next handler, so the utility calls below
        // never receive it.
        if(sipUser.getComplexBusiness()==null){
            return getNext().checkConflictHandler(sipUser);
        }
        // The trigger here is decided by isOpenComplexBusiness over the complex businesses, not by
        // the last simple entry as in the simple-business handlers.
        if(UserBusinessUtils.isOpenComplexBusiness(COMPLEX_CHANGE_NUMBER.getCode(),sipUser)){
            // The array constant is wrapped on each call; Arrays.asList gives a fixed-size view
            // backed by that array.
            List<String> conflict=UserBusinessUtils.isComplexBusinessConflict(Arrays.asList(CONFLICT_COMPLEX_BUSINESS_WITH_CHANGE_NUMBER),sipUser);
            if(!CollectionUtils.isEmpty(conflict)){
                LOGGER.error("移机改号业务鉴权,设备[{}],冲突业务：[{}]",sipUser.getDeviceId(),SipUserBusinessEnum.getNamesByKeys(conflict));
                return conflict;
            }
        }
        return getNext().checkConflictHandler(sipUser);
    }
}
