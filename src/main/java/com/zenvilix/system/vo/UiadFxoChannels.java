/*
 * Describes one FXO channel for fastjson output. Field names match the output keys exactly, and
 * most options come with defaults. A new instance already holds echocancel no, gains 0.0, route
 * prefix CO, remote port 5080, t38_udptl yes with redundancy, rfc4733 DTMF and device id prefix g.
 * Only channel, listen_port and the remote username, password and number start as null.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

/**
 * Fixes the order in which fastjson writes the listed keys. The names must match the field names
 * exactly to take effect.
 */
@JSONType(orders={"echocancel", "rxgain", "txgain", "channel", "route_exten_prefix", "listen_port", "remote_port", "remote_username",
        "remote_password", "remote_number", "t38_udptl", "t38_udptl_ec", "dtmf_mode", "sip_route_deviceid_prefix"})
public class UiadFxoChannels implements Serializable {

    // A String, so it is written as the text no rather than as a JSON boolean.
    private String echocancel = "no";

    // Gains are strings such as 0.0, so they are emitted as quoted text, and no numeric range is
    // checked.
    private String rxgain = "0.0";

    private String txgain = "0.0";

    // Has no default and is not checked. By default fastjson leaves out null fields, so a fresh
    // instance has no channel key in its output.
    private String channel;

    // Default CO. UiadFxsChannels has no such field.
    private String route_exten_prefix = "CO";

    /**
     * 随机端口
     */
    private Integer listen_port;

    // Default 5080, where UiadFxsChannels uses 5060. As an Integer it is written as a JSON number
    // and may be set to null.
    private Integer remote_port = 5080;

    private String remote_username;

    private String remote_password;

    /**
     * 注册时的目标号
     */
    private String remote_number;

    // Together with t38_udptl_ec, this gives a new channel the values yes and redundancy. Both are
    // free strings.
    private String t38_udptl = "yes";

    private String t38_udptl_ec = "redundancy";

    private String dtmf_mode = "rfc4733";

    // Default g, written under the key sip_route_deviceid_prefix. UiadFxsChannels has no
    // counterpart.
    private String sip_route_deviceid_prefix = "g";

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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public String getEchocancel() {
        return echocancel;
    }

    public void setEchocancel(String echocancel) {
        this.echocancel = echocancel;
    }

    public String getSip_route_deviceid_prefix() {
        return sip_route_deviceid_prefix;
    }

    public void setSip_route_deviceid_prefix(String sip_route_deviceid_prefix) {
        this.sip_route_deviceid_prefix = sip_route_deviceid_prefix;
    }

    public String getRoute_exten_prefix() {
        return route_exten_prefix;
    }

    public void setRoute_exten_prefix(String route_exten_prefix) {
        this.route_exten_prefix = route_exten_prefix;
    }
}
