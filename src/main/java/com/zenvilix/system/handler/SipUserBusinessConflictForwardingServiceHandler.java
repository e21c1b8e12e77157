/*
 * Checks a SIP user whose incoming complex business includes the forwarding-service code. It
 * refuses the user when the request's simple business holds absent-user, do-not-disturb or clock,
 * and then when the stored record for the user's ID holds secretary or PBX-group complex business.
 * The simple check runs first, either failure returns false at once, and users without forwarding
 * service pass on to the next handler unchecked.
 */
package com.zenvilix.system.handler;

import com.google.gson.Gson;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.service.ISipUserService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 *  功能描述：sip用户复杂业务冲突校验责任链模式处理逻辑（呼叫管理业务-复杂业务-前转业务有冲突）
 */
@Component
public class SipUserBusinessConflictForwardingServiceHandler extends SipUserBusinessConflictHandler{

    private final static Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictForwardingServiceHandler.class);

    private static final Gson GSON = new Gson();

    public SipUserBusinessConflictForwardingServiceHandler() {

    }

    @Resource
    private ISipUserService sipUserService;

    /**
     * 与前转业务冲突的简单业务
     */
    private static final String[] CONFLICT_SIMPLE_BUSINESS_WITH_CLOCK = {
            SipUserBusinessEnum.SIMPLE_ABSENT_USER.getCode(),
            SipUserBusinessEnum.SIMPLE_DO_NOT_DISTURB.getCode(),
            SipUserBusinessEnum.SIMPLE_CLOCK.getCode(),
    };

    private static final List<String> CONFLICT_SIMPLE_BUSINESS_ARRAY_WITH_FORWARDING_SERVICE = new ArrayList<>(
            Arrays.asList(CONFLICT_SIMPLE_BUSINESS_WITH_CLOCK));

    /**
     * 与前转业务冲突的复杂业务
     */
    private static final String[] CONFLICT_COMPLEX_BUSINESS_WITH_FORWARDING_SERVICE = {
            SipUserBusinessEnum.COMPLEX_SECRETARY.getCode(),
            SipUserBusinessEnum.COMPLEX_PBX_GROUP.getCode(),
    };

    private static final List<String> CONFLICT_COMPLEX_BUSINESS_ARRAY_WITH_FORWARDING_SERVICE = new ArrayList<>(
            Arrays.asList(CONFLICT_COMPLEX_BUSINESS_WITH_FORWARDING_SERVICE));

    @Override
    public boolean handle(SipUser sipUser) {
        LOGGER.info("SIP用户业务冲突检查，当前检查前转业务：sipUser=[{}]", GSON.toJson(sipUser));

        // Only the incoming complex array triggers the checks; a stored record with forwarding
        // service but a request without it is not checked here.
        if (Arrays.asList(sipUser.getComplexBusiness()).contains(
                SipUserBusinessEnum.COMPLEX_FORWARDING_SERVICE.getCode())
        ) {
            // 1、先检查与简单业务的冲突
            if (!this.checkSimpleBusinessConflict(sipUser)) {
                return false;
            }

            // 2、再检查与复杂业务的冲突
            if (!this.checkComplexBusinessConflict(sipUser)) {
                return false;
            }
        }

        return this.getNext().handle(sipUser);
    }

    private boolean checkSimpleBusinessConflict(SipUser sipUser) {
        // Unlike the complex check, this compares the simple codes carried in the request, not
        // those of the stored record.
        String[] simpleBusiness = sipUser.getSimpleBusiness();

        List<String> simpleArray = new ArrayList<>(Arrays.asList(simpleBusiness));
        // Intersection in conflict-list order, e.g. request simple [SIMPLE_CLOCK, Y] yields
        // [SIMPLE_CLOCK] and a rejection; no common code means true.
        List<String> simpleConflictBusiness = CONFLICT_SIMPLE_BUSINESS_ARRAY_WITH_FORWARDING_SERVICE.stream()
                .filter(simpleArray::contains)
                .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(simpleConflictBusiness)) {
            LOGGER.error("复杂业务前转业务配置，前转业务与以下简单业务冲突：simpleConflictBusiness=[{}]",
                    GSON.toJson(simpleConflictBusiness));
            return false;
        }

        return true;
    }

    private boolean checkComplexBusinessConflict(SipUser sipUser) {
        // Complex conflicts are read from the stored record by ID, so the check sees businesses
        // already saved rather than those in the request.
        SipUser existsConfig = sipUserService.getById(sipUser.getId());

        // No stored record fails the check rather than skipping it.
        if (ObjectUtils.isEmpty(existsConfig)) {
            LOGGER.error("复杂业务前转业务配置，根据用户ID未查询到记录：sipUser=[{}]", GSON.toJson(sipUser));
            return false;
        }

        String[] complexBusiness = existsConfig.getComplexBusiness();

        List<String> complexArray = new ArrayList<>(Arrays.asList(complexBusiness));
        // E.g. stored complex [COMPLEX_PBX_GROUP] yields [COMPLEX_PBX_GROUP] and false; a record
        // holding neither listed code returns true.
        List<String> complexConflictBusiness = CONFLICT_COMPLEX_BUSINESS_ARRAY_WITH_FORWARDING_SERVICE.stream()
                .filter(complexArray::contains)
                .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(complexConflictBusiness)) {
            LOGGER.error("复杂业务前转业务配置，前转业务与以下复杂业务冲突：complexConflictBusiness=[{}]",
                    GSON.toJson(complexConflictBusiness));
            return false;
        }

        return true;
    }

}
