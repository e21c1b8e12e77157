/*
 * Pairs each business code with a readable name. getNamesByKeys turns a list of stored codes into
 * names for display, searching all constants in order for each code. The only public getter is for
 * the code, so the readable name is reached solely through getNamesByKeys.
 */
package com.zenvilix.common.enums;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Businesses of a SIP user: SIMPLE_* codes are stored in SipUser.simpleBusiness, COMPLEX_* codes
 * in SipUser.complexBusiness. Every simple code is also a message key (the conflict message shown
 * when that business is the one being switched on).
 */
public enum SipUserBusinessEnum {
    SIMPLE_ABBREVIATED_DIALING("abbreviated_dialing", "Abbreviated dialing"),
    SIMPLE_ABSENT_USER("absent_user", "Absent user"),
    SIMPLE_AUTO_RECORD("auto_record", "Automatic recording"),
    SIMPLE_CALLBACK_ON_BUSY("callback_on_busy", "Callback on busy"),
    /**
     * callPark is camelCase, unlike the snake_case codes around it. Lookups must match it exactly,
     * because getNamesByKeys compares with equals.
     */
    SIMPLE_CALL_PARK("callPark", "Call park"),
    SIMPLE_CALL_TRANSFER("call_transfer", "Call transfer"),
    SIMPLE_CALL_WAITING("call_waiting", "Call waiting"),
    /**
     * The code spells out the full phrase while the constant is SIMPLE_CLIP. Stored values and
     * message keys use the long code.
     */
    SIMPLE_CLIP("calling_line_identification_presentation", "Calling line identification presentation"),
    SIMPLE_CLOCK("clock", "Alarm clock"),
    SIMPLE_DESIGNATED_PICKUP("designated_pickup", "Designated pickup"),
    SIMPLE_DO_NOT_DISTURB("do_not_disturb", "Do not disturb"),
    SIMPLE_INSERT("insert", "Call insert"),
    SIMPLE_INSTANT_MEETING("instant_meeting", "Instant meeting"),
    SIMPLE_MULTIPLE_CALL("multiple_call", "Multiple call"),
    SIMPLE_RECORD_ON_DEMAND("record_on_demand", "Recording on demand"),
    SIMPLE_REGISTERED_CALL_ON_BUSY("registered_call_on_busy", "Registered call on busy"),
    SIMPLE_RINGING("ringing", "Ringing"),
    SIMPLE_SECRET("secret", "Secret"),
    SIMPLE_THREE_PARTY_CALL("three_party_call", "Three-party call"),
    COMPLEX_CALL_FORWARDING_CONDITIONAL("call_forwarding_conditional", "Conditional call forwarding"),
    COMPLEX_CHANGE_NUMBER("change_number", "Number change"),
    COMPLEX_COGROUP_PICKUP("cogroup_pickup", "Group pickup"),
    /**
     * This is kept apart from SIMPLE_CLOCK only by its code: complex_clock versus clock. The two
     * are stored in different SipUser fields.
     */
    COMPLEX_COMPLEX_CLOCK("complex_clock", "Scheduled alarm clock"),
    COMPLEX_FORWARDING_ON_BUSY_NUMBER("forwarding_on_busy_number", "Forwarding on busy to a number"),
    COMPLEX_FORWARDING_ON_BUSY_VOICE_MAILBOX("forwarding_on_busy_voice_mailbox", "Forwarding on busy to voice mailbox"),
    COMPLEX_FORWARDING_ON_NO_REPLY_NUMBER("forwarding_on_no_reply_number", "Forwarding on no reply to a number"),
    COMPLEX_FORWARDING_ON_NO_REPLY_VOICE_MAILBOX("forwarding_on_no_reply_voice_mailbox", "Forwarding on no reply to voice mailbox"),
    COMPLEX_FORWARDING_SERVICE("forwarding_service", "Forwarding service"),
    COMPLEX_FORWARDING_UNCONDITIONAL_NUMBER("forwarding_unconditional_number", "Unconditional forwarding to a number"),
    COMPLEX_FORWARDING_UNCONDITIONAL_VOICE_MAILBOX("forwarding_unconditional_voice_mailbox", "Unconditional forwarding to voice mailbox"),
    COMPLEX_ONLY_SERVICE("only_service", "One-number service"),
    COMPLEX_PBX_GROUP("pbx_group", "PBX group"),
    COMPLEX_REPLACE_NUMBER("replace_number", "Number replacement"),
    COMPLEX_SECRETARY("secretary", "Secretary");

    private final String code;
    /**
     * This is the readable label. It is separate from Enum.name(), which still returns the
     * constant identifier, such as SIMPLE_CLIP.
     */
    private final String name;

    SipUserBusinessEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Readable names of the given codes, in the given order; an unknown code is kept as it is.
     */
    public static List<String> getNamesByKeys(List<String> keys) {
        // The stream keeps input order and length: each key yields one output, so duplicates
        // repeat and the result lines up index by index with keys. For example, clock and x give
        // Alarm clock and x. A null list throws at stream().
        return keys.stream().map(key -> {
            for (SipUserBusinessEnum item : values()) {
                // Calling equals on the constant's code means a null key matches nothing and is
                // returned as null.
                if (item.code.equals(key)) {
                    return item.name;
                }
            }
            return key;
        }).collect(Collectors.toList());
    }
}
