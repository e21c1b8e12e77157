/*
 * Holds one set of global telephone-line settings plus three JSON maps for FXS channels, FXO
 * channels and SIP accounts, and fastjson writes it out as JSON with its keys in the order listed
 * on the class annotation. The no-argument constructor leaves every field null, so it suits
 * binding or deserializing. The two-argument constructor gives each scalar field a fixed value and
 * stores the two channel maps. It leaves pjsip_accounts null until setPjsip_accounts is called.
 * Each property name comes from its getter, so underscored getters such as getDial_timeout give
 * the underscored keys named in the order list.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

/**
 * The orders list fixes the key sequence in the JSON output, whatever the order of fields or
 * getters in the source; a new property should have its name added here at the place it must
 * appear.
 */
@JSONType(orders={"opermode","alawoverride","fxshonormode","loadzone","language","dial_timeout","t38_detect_timeout", "busycount", "busypattern", "cidstart", "cidsignalling", "answeronpolarityswitch", "hanguponpolarityswitch", "usecallerid", "sendcalleridafter", "rxflash", "firstdigit_timeout", "interdigit_timeout", "matchdigit_timeout", "echotype", "fxs_channels", "fxo_channels", "pjsip_accounts"})
public class UiadSyncPayload implements Serializable {
    private String opermode;
    private Integer alawoverride;
    private Integer fxshonormode;
    private String loadzone;
    private String language;
    private Integer dial_timeout;
    private Integer t38_detect_timeout;
    private Integer busycount;
    private String busypattern;
    private String cidstart;
    private String cidsignalling;
    private String answeronpolarityswitch;
    private String hanguponpolarityswitch;
    private String usecallerid;
    private Integer sendcalleridafter;
    private Integer rxflash;
    private Integer firstdigit_timeout;
    private Integer interdigit_timeout;
    private Integer matchdigit_timeout;
    private String echotype;
    // The three map fields hold the JSONObject that was passed in, not a copy, so later changes
    // the caller makes to that object show up when this payload is serialized.
    private JSONObject fxs_channels;
    private JSONObject fxo_channels;
    private JSONObject pjsip_accounts;
    // Every field starts null here and is expected to be filled through the setters.
    public UiadSyncPayload() {}

    // Either map may be null; with fastjson's default settings a null property is left out of the
    // output, so a payload built here without a later setPjsip_accounts call writes no
    // pjsip_accounts key.
    public UiadSyncPayload(JSONObject fxs_channels, JSONObject fxo_channels) {
        // Each of the twenty scalar fields gets a fixed value, for example busycount 4 and the
        // three digit timeouts 16000, 8000 and 3000, so a payload built this way writes all twenty
        // scalar keys even if no setter is called.
        this.opermode = "CHINA";
        this.alawoverride = 0;
        this.fxshonormode = 1;
        this.loadzone = "cn";
        this.language = "cn";
        this.dial_timeout = 999;
        this.t38_detect_timeout = 0;
        this.busycount = 4;
        // An empty string rather than null, so the busypattern key is still written under
        // fastjson's default handling of nulls.
        this.busypattern = "";
        this.cidstart = "ring";
        this.cidsignalling = "bell";
        this.answeronpolarityswitch = "no";
        this.hanguponpolarityswitch = "no";
        this.usecallerid = "yes";
        this.sendcalleridafter = 1;
        this.rxflash = 1250;
        this.firstdigit_timeout = 16000;
        this.interdigit_timeout = 8000;
        this.matchdigit_timeout = 3000;
        this.echotype = "on";
        this.fxs_channels = fxs_channels;
        this.fxo_channels = fxo_channels;
    }

    public String getOpermode() {
        return opermode;
    }

    public void setOpermode(String opermode) {
        this.opermode = opermode;
    }

    public Integer getAlawoverride() {
        return alawoverride;
    }

    public void setAlawoverride(Integer alawoverride) {
        this.alawoverride = alawoverride;
    }

    public Integer getFxshonormode() {
        return fxshonormode;
    }

    public void setFxshonormode(Integer fxshonormode) {
        this.fxshonormode = fxshonormode;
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

    public Integer getBusycount() {
        return busycount;
    }

    public void setBusycount(Integer busycount) {
        this.busycount = busycount;
    }

    public String getBusypattern() {
        return busypattern;
    }

    public void setBusypattern(String busypattern) {
        this.busypattern = busypattern;
    }

    public String getCidstart() {
        return cidstart;
    }

    public void setCidstart(String cidstart) {
        this.cidstart = cidstart;
    }

    public String getCidsignalling() {
        return cidsignalling;
    }

    public void setCidsignalling(String cidsignalling) {
        this.cidsignalling = cidsignalling;
    }

    public String getAnsweronpolarityswitch() {
        return answeronpolarityswitch;
    }

    public void setAnsweronpolarityswitch(String answeronpolarityswitch) {
        this.answeronpolarityswitch = answeronpolarityswitch;
    }

    public String getHanguponpolarityswitch() {
        return hanguponpolarityswitch;
    }

    public void setHanguponpolarityswitch(String hanguponpolarityswitch) {
        this.hanguponpolarityswitch = hanguponpolarityswitch;
    }

    public Integer getSendcalleridafter() {
        return sendcalleridafter;
    }

    public void setSendcalleridafter(Integer sendcalleridafter) {
        this.sendcalleridafter = sendcalleridafter;
    }

    public Integer getRxflash() {
        return rxflash;
    }

    public void setRxflash(Integer rxflash) {
        this.rxflash = rxflash;
    }

    public Integer getFirstdigit_timeout() {
        return firstdigit_timeout;
    }

    public void setFirstdigit_timeout(Integer firstdigit_timeout) {
        this.firstdigit_timeout = firstdigit_timeout;
    }

    public Integer getInterdigit_timeout() {
        return interdigit_timeout;
    }

    public void setInterdigit_timeout(Integer interdigit_timeout) {
        this.interdigit_timeout = interdigit_timeout;
    }

    public Integer getMatchdigit_timeout() {
        return matchdigit_timeout;
    }

    public void setMatchdigit_timeout(Integer matchdigit_timeout) {
        this.matchdigit_timeout = matchdigit_timeout;
    }

    public JSONObject getFxs_channels() {
        return fxs_channels;
    }

    public void setFxs_channels(JSONObject fxs_channels) {
        this.fxs_channels = fxs_channels;
    }

    public JSONObject getFxo_channels() {
        return fxo_channels;
    }

    public void setFxo_channels(JSONObject fxo_channels) {
        this.fxo_channels = fxo_channels;
    }

    // Where a getter sits in the source has no effect on output order; echotype, pjsip_accounts
    // and usecallerid are still written at the places the class annotation lists them.
    public String getEchotype() {
        return echotype;
    }

    public void setEchotype(String echotype) {
        this.echotype = echotype;
    }

    public JSONObject getPjsip_accounts() {
        return pjsip_accounts;
    }

    public void setPjsip_accounts(JSONObject pjsip_accounts) {
        this.pjsip_accounts = pjsip_accounts;
    }

    public String getUsecallerid() {
        return usecallerid;
    }

    public void setUsecallerid(String usecallerid) {
        this.usecallerid = usecallerid;
    }
}
