/*
 * Describes one SIP account entry: a local listen port, the remote endpoint's port, credentials
 * and number, T.38 and DTMF options, and a routing target built from a device protocol, a device
 * id and an extension, each with its own prefix field. fastjson writes the keys in the order given
 * on the class annotation. A new instance starts with route_deviceproto "DAHDI", direct_media "no"
 * and both extension fields as empty strings. Every other field stays null until it is set.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType(orders={"tpl","listen_port","remote_port", "remote_username", "remote_password", "remote_number", "t38_udptl", "t38_udptl_ec", "dtmf_mode", "direct_media","route_deviceproto", "route_deviceid_prefix","route_deviceid", "route_exten_prefix","route_exten"})
public class UiadSyncPjsipAccounts implements Serializable {
    // A fixed serialVersionUID keeps Java serialization of instances compatible across compatible
    // class changes, such as added fields, as long as this value stays the same.
    private static final long serialVersionUID = -7962563995862660201L;
    private String tpl;
    private Integer listen_port;
    private Integer remote_port;
    private String remote_username;
    private String remote_password;
    private String remote_number;
    private String t38_udptl;
    private String t38_udptl_ec;
    private String dtmf_mode;
    private String direct_media;
    // Field initializers run before the constructor body, so these defaults and the direct_media
    // value set in the constructor are all in place before any setter can be called.
    private String route_deviceproto = "DAHDI";
    private String route_deviceid_prefix;
    private String route_deviceid;
    // Empty strings rather than null, so both route_exten keys still appear in JSON output under
    // fastjson's default omission of nulls. route_deviceid_prefix and route_deviceid, by contrast,
    // are left out until they are set.
    private String route_exten_prefix = "";
    private String route_exten = "";

    public UiadSyncPjsipAccounts() {
        this.direct_media = "no";
    }

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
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

    public String getRoute_deviceid_prefix() {
        return route_deviceid_prefix;
    }

    public void setRoute_deviceid_prefix(String route_deviceid_prefix) {
        this.route_deviceid_prefix = route_deviceid_prefix;
    }

    public String getRoute_deviceid() {
        return route_deviceid;
    }

    public void setRoute_deviceid(String route_deviceid) {
        this.route_deviceid = route_deviceid;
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
}
