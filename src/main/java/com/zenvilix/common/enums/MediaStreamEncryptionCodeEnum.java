package com.zenvilix.common.enums;

/**
 * Media stream encryption of a SIP user; the codes are the values the SIP import accepts.
 */
public enum MediaStreamEncryptionCodeEnum {
    DISABLE("MEDIA_STREAM_ENCRYPTION_OFF"),
    FORCE("MEDIA_STREAM_ENCRYPTION_FORCE"),
    OPTIONAL("MEDIA_STREAM_ENCRYPTION_OPTIONAL");

    private final String code;

    MediaStreamEncryptionCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
