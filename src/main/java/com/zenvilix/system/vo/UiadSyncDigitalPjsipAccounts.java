/*
 * Describes one account entry with ports, credentials, fax and DTMF options and routing names,
 * which fastjson writes in the annotation's key order. Six settings get their defaults in the
 * constructor. route_deviceid_prefix, route_exten_prefix and route_exten start as empty strings
 * through their initializers, and the remaining six fields start as null. There is no equals or
 * hashCode, so instances compare by identity.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(orders = {
        "listen_port", "remote_port", "remote_username", "remote_password", "remote_number",
        "t38_udptl", "t38_udptl_ec", "dtmf_mode", "direct_media", "route_deviceproto", "route_deviceid_prefix",
        "route_deviceid", "route_exten_prefix", "route_exten", "ccbs_call"
})
public class UiadSyncDigitalPjsipAccounts {

    // The ports are Integer with no default, so they stay null until set, and the setters accept
    // any value without a range check.
    private Integer listen_port;        // 设备端口
    private Integer remote_port;        // 远程端口
    private String remote_username;     // 远程用户名
    private String remote_password;     // 远程密码
    private String remote_number;       // 远程号码
    private String t38_udptl;       // 是否开启T.38
    private String t38_udptl_ec;    // T.38纠错方式
    private String dtmf_mode;
    private String direct_media;
    private String route_deviceproto;
    // These three default to the empty string rather than null. Under fastjson's default settings
    // they are therefore written to the JSON even when no value was supplied.
    private String route_deviceid_prefix = "";
    private String route_deviceid;
    private String route_exten_prefix = "";
    private String route_exten = "";
    private String ccbs_call;

    // The field initializers above have already run when this body executes, so only these six
    // defaults are set here. route_deviceproto starts as "DAHDI" here, while the link-set class
    // defaults its field of that name to "pjsip".
    public UiadSyncDigitalPjsipAccounts() {
        this.t38_udptl = "yes";
        this.t38_udptl_ec = "redundancy";
        this.dtmf_mode = "rfc4733";
        this.direct_media = "no";
        this.route_deviceproto = "DAHDI";
        this.ccbs_call = "no";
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

    public String getDirect_media() {
        return direct_media;
    }

    public void setDirect_media(String direct_media) {
        this.direct_media = direct_media;
    }

    public String getRoute_deviceproto() {
        return route_deviceproto;
    }

    public void setRoute_deviceproto(String route_deviceproto) {
        this.route_deviceproto = route_deviceproto;
    }

    public String getRoute_deviceid() {
        return route_deviceid;
    }

    public void setRoute_deviceid(String route_deviceid) {
        this.route_deviceid = route_deviceid;
    }

    // These accessors follow route_deviceid's, although the annotation lists the prefix first. The
    // annotation, not member order, decides the JSON key order.
    public String getRoute_deviceid_prefix() {
        return route_deviceid_prefix;
    }

    public void setRoute_deviceid_prefix(String route_deviceid_prefix) {
        this.route_deviceid_prefix = route_deviceid_prefix;
    }

    public String getRoute_exten_prefix() {
        return route_exten_prefix;
    }

    public void setRoute_exten_prefix(String route_exten_prefix) {
        this.route_exten_prefix = route_exten_prefix;
    }

    public String getRoute_exten() {
        return route_exten;
    }

    public void setRoute_exten(String route_exten) {
        this.route_exten = route_exten;
    }

    public String getCcbs_call() {
        return ccbs_call;
    }

    public void setCcbs_call(String ccbs_call) {
        this.ccbs_call = ccbs_call;
    }
}
