package com.zenvilix.common.constant;

import com.zenvilix.common.enums.SipUserBusinessEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared constants and the defaults of the user-right levels "0" (default) to "3" (special).
 */
public class Constants {

    /** DTMF modes a SIP user may have (pjsip dtmf_mode, lower case). */
    public static final List<String> DTMF_MODE = Arrays.asList("rfc4733", "inband", "info", "auto", "auto_info");

    /** Number of echo requests of a signalling ping. */
    public static final Integer PING_COUNT = 4;

    /** Packet size in bytes of a signalling ping. */
    public static final Integer PING_SIZE = 56;

    /** Call-out rights added by each level, from level 0 up. */
    private static final String[][] CALL_OUT_AUTH_BY_LEVEL = {
            {"intraOfficeCall", "localCall"},
            {"localTollCall"},
            {"domesticTollCall"},
            {"internationalTollCall"}
    };

    /** Simple businesses added by each level, from level 0 up (as the UserRightLevel handlers). */
    private static final SipUserBusinessEnum[][] SIMPLE_BUSINESS_BY_LEVEL = {
            {SipUserBusinessEnum.SIMPLE_CALL_TRANSFER, SipUserBusinessEnum.SIMPLE_ABBREVIATED_DIALING,
                    SipUserBusinessEnum.SIMPLE_CLOCK, SipUserBusinessEnum.SIMPLE_CALL_PARK,
                    SipUserBusinessEnum.SIMPLE_DO_NOT_DISTURB, SipUserBusinessEnum.SIMPLE_ABSENT_USER,
                    SipUserBusinessEnum.SIMPLE_CLIP, SipUserBusinessEnum.SIMPLE_CALL_WAITING},
            {SipUserBusinessEnum.SIMPLE_REGISTERED_CALL_ON_BUSY, SipUserBusinessEnum.SIMPLE_CALLBACK_ON_BUSY,
                    SipUserBusinessEnum.SIMPLE_DESIGNATED_PICKUP},
            {SipUserBusinessEnum.SIMPLE_THREE_PARTY_CALL, SipUserBusinessEnum.SIMPLE_MULTIPLE_CALL,
                    SipUserBusinessEnum.SIMPLE_INSERT, SipUserBusinessEnum.SIMPLE_RINGING},
            {}
    };

    private Constants() {
    }

    /**
     * Call-out rights of a user-right level: each level has those of the levels below it. An
     * unknown or null level gets those of level 0.
     */
    public static List<String> getCallOutAuthByLevel(String userRightLevel) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i <= level(userRightLevel); i++) {
            result.addAll(Arrays.asList(CALL_OUT_AUTH_BY_LEVEL[i]));
        }
        return result;
    }

    /**
     * Default simple-business codes of a user-right level: each level has those of the levels
     * below it. An unknown or null level gets those of level 0.
     */
    public static List<String> getSimpleBusinessByLevel(String userRightLevel) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i <= level(userRightLevel); i++) {
            for (SipUserBusinessEnum business : SIMPLE_BUSINESS_BY_LEVEL[i]) {
                result.add(business.getCode());
            }
        }
        return result;
    }

    private static int level(String userRightLevel) {
        int index = Arrays.asList("0", "1", "2", "3").indexOf(userRightLevel);
        return Math.max(index, 0);
    }
}
