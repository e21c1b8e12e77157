/*
 * Describes one FXO channel entry: echo-cancel and gain settings plus routing names, which
 * fastjson writes in the annotation's key order. Gains are kept as decimal text, "0.0" by default,
 * and are not parsed or range-checked here. The class is Serializable and has no equals or
 * hashCode. channel and every routing field except route_exten_prefix stay null until set.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType(orders = {
        "echocancel", "rxgain", "txgain", "channel", "route_deviceproto", "route_deviceid_prefix",
        "route_deviceid", "route_exten_prefix", "route_exten"
})
public class UiadSyncFxoChannels implements Serializable {

    private String echocancel = "no";
    private String rxgain = "0.0";
    private String txgain = "0.0";
    private String channel;                 // 通道
    private String route_deviceproto;       // 中继类型
    private String route_deviceid_prefix;   // 中继设备名前缀
    private String route_deviceid;          // 中继设备名
    // This is the only routing field with a default, "CO". The FXS class leaves its matching field
    // null, so code that builds both kinds cannot rely on the same prefix.
    private String route_exten_prefix = "CO";    // 中继Callerid前缀
    private String route_exten;             // 中继Callerid

    public UiadSyncFxoChannels() {
    }


    public String getEchocancel() {
        return echocancel;
    }

    public void setEchocancel(String echocancel) {
        this.echocancel = echocancel;
    }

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
