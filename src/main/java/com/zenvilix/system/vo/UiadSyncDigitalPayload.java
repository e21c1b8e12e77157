/*
 * Carries the top-level settings for one sync: three scalar values with defaults, plus four
 * sections held as raw fastjson JSONObject values. Each section is written with whatever keys it
 * contains. The annotation fixes the key order, and under fastjson's default settings any section
 * left null is dropped from the output.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType(orders = {
        "loadzone", "language", "dial_timeout", "t38_detect_timeout", "digital_channels",
        "pjsip_accounts", "chanss7_linkset", "chanss7_link"
})
public class UiadSyncDigitalPayload {
    private String loadzone = "cn";
    private String language = "cn";
    // Integer wrappers rather than int let a caller set null. The defaults are 40 and 0, and no
    // range is enforced.
    private Integer dial_timeout = 40;
    private Integer t38_detect_timeout = 0;
    private JSONObject digital_channels;
    private JSONObject pjsip_accounts;
    private JSONObject chanss7_linkset;
    private JSONObject chanss7_link;

    public UiadSyncDigitalPayload() {
    }

    // Sets only digital_channels. The other three sections stay null and the scalar fields keep
    // their defaults, because field initializers run before this body.
    public UiadSyncDigitalPayload(JSONObject digital_channels) {
        this.digital_channels = digital_channels;
    }

    public String getLoadzone() {
        return loadzone;
    }

    public void setLoadzone(String loadzone) {
        this.loadzone = loadzone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getDial_timeout() {
        return dial_timeout;
    }

    public void setDial_timeout(Integer dial_timeout) {
        this.dial_timeout = dial_timeout;
    }

    public Integer getT38_detect_timeout() {
        return t38_detect_timeout;
    }

    public void setT38_detect_timeout(Integer t38_detect_timeout) {
        this.t38_detect_timeout = t38_detect_timeout;
    }

    public JSONObject getDigital_channels() {
        return digital_channels;
    }

    public void setDigital_channels(JSONObject digital_channels) {
        this.digital_channels = digital_channels;
    }

    public JSONObject getPjsip_accounts() {
        return pjsip_accounts;
    }

    public void setPjsip_accounts(JSONObject pjsip_accounts) {
        this.pjsip_accounts = pjsip_accounts;
    }

    public JSONObject getChanss7_linkset() {
        return chanss7_linkset;
    }

    public void setChanss7_linkset(JSONObject chanss7_linkset) {
        this.chanss7_linkset = chanss7_linkset;
    }

    public JSONObject getChanss7_link() {
        return chanss7_link;
    }

    public void setChanss7_link(JSONObject chanss7_link) {
        this.chanss7_link = chanss7_link;
    }
}
