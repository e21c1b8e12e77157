/*
 * Checks a SIP user whose incoming simple business includes the clock code. It first refuses the
 * user if the device already has the absent-user business registered. It then loads the stored
 * user record and refuses if that record's complex business holds any of the forwarding or
 * secretary codes listed here. The simple check runs before the complex one, the first failure
 * returns false without reaching the next handler, and users without clock pass straight on.
 */
package com.zenvilix.system.handler;

import com.google.gson.Gson;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.UmUserBusinessRegisterStateService;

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
 *  功能描述：sip用户复杂业务冲突校验责任链模式处理逻辑（呼叫管理业务-复杂业务-闹钟业务有冲突）
 */
@Component
public class SipUserBusinessConflictClockHandler extends SipUserBusinessConflictHandler{

    private final static Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictClockHandler.class);

    private static final Gson GSON = new Gson();

    public SipUserBusinessConflictClockHandler() {

    }

    @Resource
    private ISipUserService sipUserService;

    @Resource
    private UmUserBusinessRegisterStateService businessRegisterStateService;

    /**
     * 与复杂业务闹钟冲突的简单业务
     */
    private static final String[] CONFLICT_SIMPLE_BUSINESS_WITH_CLOCK = {
            SipUserBusinessEnum.SIMPLE_ABSENT_USER.getCode(),
    };

    private static final List<String> CONFLICT_SIMPLE_BUSINESS_ARRAY_WITH_CLOCK = new ArrayList<>(
            Arrays.asList(CONFLICT_SIMPLE_BUSINESS_WITH_CLOCK));

    /**
     * 与复杂业务闹钟冲突的复杂业务
     */
    private static final String[] CONFLICT_COMPLEX_BUSINESS_WITH_CLOCK = {
            SipUserBusinessEnum.COMPLEX_FORWARDING_UNCONDITIONAL_NUMBER.getCode(),
            SipUserBusinessEnum.COMPLEX_FORWARDING_ON_NO_REPLY_NUMBER.getCode(),
            SipUserBusinessEnum.COMPLEX_FORWARDING_ON_BUSY_NUMBER.getCode(),
            SipUserBusinessEnum.COMPLEX_CALL_FORWARDING_CONDITIONAL.getCode(),
            SipUserBusinessEnum.COMPLEX_FORWARDING_UNCONDITIONAL_VOICE_MAILBOX.getCode(),
            SipUserBusinessEnum.COMPLEX_FORWARDING_ON_NO_REPLY_VOICE_MAILBOX.getCode(),
            SipUserBusinessEnum.COMPLEX_FORWARDING_ON_BUSY_VOICE_MAILBOX.getCode(),
            SipUserBusinessEnum.COMPLEX_SECRETARY.getCode(),
    };

    /**
     * List form of the complex conflict codes, streamed in checkComplexBusinessConflict so any
     * matches keep this array's order.
     */
    private static final List<String> CONFLICT_COMPLEX_BUSINESS_ARRAY_WITH_CLOCK = new ArrayList<>(
            Arrays.asList(CONFLICT_COMPLEX_BUSINESS_WITH_CLOCK));

    @Override
    public boolean handle(SipUser sipUser) {
        LOGGER.info("SIP用户业务冲突检查，当前检查闹钟业务：sipUser=[{}]", GSON.toJson(sipUser));

        // Only the simple-business array sent with the request decides whether the clock checks
        // run; complex codes in the request are not read here.
        if (Arrays.asList(sipUser.getSimpleBusiness()).contains(SipUserBusinessEnum.SIMPLE_CLOCK.getCode())) {
            // 1、先检查简单业务闹钟
            if (!this.checkSimpleBusinessConflict(sipUser)) {
                return false;
            }

            // 2、再检查复杂业务闹钟
            if (!this.checkComplexBusinessConflict(sipUser)) {
                return false;
            }
        }

        return this.getNext().handle(sipUser);
    }

    private boolean checkSimpleBusinessConflict(SipUser sipUser) {

        // The conflict is judged by the businesses registered for the device ID, not by the simple
        // codes carried in the request.
        List<String> registeredBusiness = businessRegisterStateService.queryRegisteredBusiness(sipUser.getDeviceId());
        if (registeredBusiness.contains(SipUserBusinessEnum.SIMPLE_ABSENT_USER.getCode())) {
            LOGGER.error("复杂业务闹钟配置能，用户已注册缺席用户");
            return false;
        }

        return true;
    }

    private boolean checkComplexBusinessConflict(SipUser sipUser) {
        // The complex side comes from the stored record fetched by ID, so complex codes in the
        // request itself are not compared here.
        SipUser existsConfig = sipUserService.getById(sipUser.getId());

        // A missing record is treated as a failed check rather than skipped.
        if (ObjectUtils.isEmpty(existsConfig)) {
            LOGGER.error("复杂业务闹钟配置，根据用户ID未查询到记录：sipUser=[{}]", GSON.toJson(sipUser));
            return false;
        }

        String[] complexBusiness = existsConfig.getComplexBusiness();

        List<String> complexArray = new ArrayList<>(Arrays.asList(complexBusiness));
        // Keeps each conflict code present in the stored list, e.g. stored [COMPLEX_SECRETARY, X]
        // yields [COMPLEX_SECRETARY] and a rejection; no overlap gives an empty list and true.
        List<String> complexConflictBusiness = CONFLICT_COMPLEX_BUSINESS_ARRAY_WITH_CLOCK.stream()
                .filter(complexArray::contains)
                .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(complexConflictBusiness)) {
            LOGGER.error("复杂业务闹钟配置，闹钟业务与以下复杂业务冲突：complexConflictBusiness=[{}]",
                    GSON.toJson(complexConflictBusiness));
            return false;
        }

        return true;
    }

}
