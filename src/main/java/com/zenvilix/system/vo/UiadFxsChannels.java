/*
 * Describes one FXS channel for fastjson output, with keys that match the field names and defaults
 * so a fresh instance can be written as is. The defaults are echocancel 64, gains 0.0, yes for
 * call waiting, three-way calling, transfer and park, remote port 5060, t38_udptl yes with
 * redundancy, and rfc4733 DTMF. listen_port, the remote username, password and number, and the two
 * named group fields start as null. Compared with UiadFxoChannels it has no channel or prefix
 * fields, and it adds the calling feature flags and the group names.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

/**
 * Orders the listed keys in fastjson output. namedcallgroup and namedpickupgroup are not listed,
 * so their place is left to fastjson's own ordering.
 */
@JSONType(orders={"echocancel", "rxgain", "txgain", "callwaiting", "threewaycalling", "transfer", "canpark",
        "listen_port", "remote_port", "remote_username", "remote_password", "remote_number", "t38_udptl",
        "t38_udptl_ec", "dtmf_mode"})
public class UiadFxsChannels implements Serializable {

    // Default 64, where UiadFxoChannels uses no. Both are strings, so a number-like value or
    // yes/no text passes through unchanged.
    private String echocancel = "64";

    private String rxgain = "0.0";

    private String txgain = "0.0";

    // The four feature flags default to yes and take any string; nothing limits them to yes or no.
    private String callwaiting = "yes";

    private String threewaycalling = "yes";

    private String transfer = "yes";

    private String canpark = "yes";

    /**
     * 随机端口
     */
    private Integer listen_port;

    // Default 5060, against 5080 for FXO channels. Null is allowed because the type is Integer.
    private Integer remote_port = 5060;

    private String remote_username;

    private String remote_password;

    /**
     * 注册时的目标号
     */
    private String remote_number;

    private String t38_udptl = "yes";

    private String t38_udptl_ec = "redundancy";

    private String dtmf_mode = "rfc4733";

    // Null by default, so fastjson's default null handling leaves both group fields out of the
    // output until they are set.
    private String namedcallgroup;

    private String namedpickupgroup;

    public String getRxgain() {
        return rxgain;
    }

    public void setRxgain(String rxgain) {
        this.rxgain = rxgain;
    }

    public String getTxgain() {
        return txgain;
    }

    public void setTxgain(String txgain) {
        this.txgain = txgain;
    }

    public String getCallwaiting() {
        return callwaiting;
    }

    public void setCallwaiting(String callwaiting) {
        this.callwaiting = callwaiting;
    }

    public String getThreewaycalling() {
        return threewaycalling;
    }

    public void setThreewaycalling(String threewaycalling) {
        this.threewaycalling = threewaycalling;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getCanpark() {
        return canpark;
    }

    public void setCanpark(String canpark) {
        this.canpark = canpark;
    }

    public Integer getListen_port() {
        return listen_port;
    }

    public void setListen_port(Integer listen_port) {
        this.listen_port = listen_port;
    }

    public Integer getRemote_port() {
        return remote_port;
    }

    public void setRemote_port(Integer remote_port) {
        this.remote_port = remote_port;
    }

    public String getRemote_username() {
        return remote_username;
    }

    public void setRemote_username(String remote_username) {
        this.remote_username = remote_username;
    }

    public String getRemote_password() {
        return remote_password;
    }

    public void setRemote_password(String remote_password) {
        this.remote_password = remote_password;
    }

    public String getRemote_number() {
        return remote_number;
    }

    public void setRemote_number(String remote_number) {
        this.remote_number = remote_number;
    }

    public String getT38_udptl() {
        return t38_udptl;
    }

    public void setT38_udptl(String t38_udptl) {
        this.t38_udptl = t38_udptl;
    }

    public String getT38_udptl_ec() {
        return t38_udptl_ec;
    }

    public void setT38_udptl_ec(String t38_udptl_ec) {
        this.t38_udptl_ec = t38_udptl_ec;
    }

    public String getDtmf_mode() {
        return dtmf_mode;
    }

    public void setDtmf_mode(String dtmf_mode) {
        this.dtmf_mode = dtmf_mode;
    }

    public String getNamedcallgroup() {
        return namedcallgroup;
    }

    public void setNamedcallgroup(String namedcallgroup) {
        this.namedcallgroup = namedcallgroup;
    }

    public String getNamedpickupgroup() {
        return namedpickupgroup;
    }

    public void setNamedpickupgroup(String namedpickupgroup) {
        this.namedpickupgroup = namedpickupgroup;
    }

    public String getEchocancel() {
        return echocancel;
    }

    public void setEchocancel(String echocancel) {
        this.echocancel = echocancel;
    }
}
