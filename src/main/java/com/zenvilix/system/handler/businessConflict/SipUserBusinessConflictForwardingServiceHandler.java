/*
 * Checks users who hold the forwarding-service complex business. Their simple businesses are
 * tested against absent-user, do-not-disturb and clock, and their complex ones against secretary
 * and PBX group. Any merged conflicts are logged and returned; otherwise the next handler decides.
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.common.enums.SipUserBusinessEnum;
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
public class SipUserBusinessConflictForwardingServiceHandler extends SipUserBusinessConflictHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictForwardingServiceHandler.class);
    /**
     * These are the simple businesses that cannot be open while forwarding service is held.
     */
    private static final String[] CONFLICT_SIMPLE_BUSINESS_WITH_FORWARDING = {SIMPLE_ABSENT_USER.getCode(),
            SIMPLE_DO_NOT_DISTURB.getCode(),
            SIMPLE_CLOCK.getCode()};
    //前转业务存在时，不可开通的复杂类业务
    private static final String[] CONFLICT_COMPLEX_BUSINESS_WITH_FORWARDING_SERVICE= {COMPLEX_SECRETARY.getCode(),
            COMPLEX_PBX_GROUP.getCode()};

    @Override
    public List<String> checkConflictHandler(SipUser sipUser) {
        // A null complex array goes straight to the next handler, because the contains check below
        // would otherwise dereference it.
        if(sipUser.getComplexBusiness()==null){
            return getNext().checkConflictHandler(sipUser);
        }
        // The forwarding-service code may sit at any position in the complex array; this differs
        // from the simple-business handlers, which look only at the last simple entry.
        if(Arrays.asList(sipUser.getComplexBusiness()).contains(COMPLEX_FORWARDING_SERVICE.getCode())){
            // As in the other handlers, simple conflicts are placed first in the merged list and
            // complex conflicts after them.
            List<String> conflictStr=Stream.concat((UserBusinessUtils.isSimpleBusinessConflict(Arrays.asList(CONFLICT_SIMPLE_BUSINESS_WITH_FORWARDING),sipUser)).stream(),
                    UserBusinessUtils.isComplexBusinessConflict(Arrays.asList(CONFLICT_COMPLEX_BUSINESS_WITH_FORWARDING_SERVICE), sipUser).stream()).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(conflictStr)){
                LOGGER.error("前转业务鉴权不通过,设备[{}],冲突业务:[{}]",sipUser.getDeviceId(),SipUserBusinessEnum.getNamesByKeys(conflictStr));
                return conflictStr;
            }
        }
        return getNext().checkConflictHandler(sipUser);
    }
}
