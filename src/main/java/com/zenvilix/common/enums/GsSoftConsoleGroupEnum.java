/*
 * Maps each console-group policy choice to its stored code. Codes repeat across policy kinds:
 * BUSY_POLICY_VUDN and OFFLINE_POLICY_VUDN both give vudn, so a stored code alone does not reveal
 * its policy kind.
 */
package com.zenvilix.common.enums;

/**
 * Busy, offline and all-quit policies of an operator-console group.
 */
public enum GsSoftConsoleGroupEnum {
    BUSY_POLICY_QUEUE_THEN_VUDN("queueThenVudn"),
    BUSY_POLICY_VUDN("vudn"),
    BUSY_POLICY_NIGHT_NUMBER("nightNumber"),
    OFFLINE_POLICY_VUDN("vudn"),
    OFFLINE_POLICY_NIGHT_NUMBER("nightNumber"),
    ALL_QUIT_POLICY_VUDN("vudn"),
    ALL_QUIT_POLICY_NIGHT_NUMBER("nightNumber");

    private final String code;

    GsSoftConsoleGroupEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
