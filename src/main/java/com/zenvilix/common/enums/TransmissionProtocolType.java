/*
 * Maps each trunk-group transmission protocol to its stored code, which here always equals the
 * constant's identifier; for example, ISUP stores ISUP.
 */
package com.zenvilix.common.enums;

/**
 * Transmission protocol of a trunk group (tm_group_config.transmission_protocol_type).
 */
public enum TransmissionProtocolType {
    SIP("SIP"),
    AT0("AT0"),
    PRA("PRA"),
    QSIG("QSIG"),
    CASSIGNAL("CASSIGNAL"),
    ISUP("ISUP"),
    TUP("TUP");

    private final String code;

    TransmissionProtocolType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
