/*
 * Describes one FXS channel entry: echo-cancel and gain settings, four calling-feature switches,
 * and routing names, which fastjson writes in the annotation's key order. The feature switches all
 * start as "yes" and the gains as "0.0", all stored as text rather than booleans or numbers. The
 * five routing fields have no defaults and stay null until set; under fastjson's default settings
 * this keeps them out of the JSON. Like the FXO class, it is Serializable and compares by
 * identity.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType(orders = {
        "echocancel", "rxgain", "txgain", "callwaiting", "threewaycalling", "transfer",
        "canpark", "route_deviceproto", "route_deviceid_prefix", "route_deviceid", "route_exten_prefix", "route_exten"
})
public class UiadSyncFxsChannels implements Serializable {
    private String echocancel = "no";
    private String rxgain = "0.0";
    private String txgain = "0.0";
    // The four feature flags are plain strings, so the setters accept any text, and the exact
    // spelling and case stored is what appears in the JSON.
    private String callwaiting = "yes";
    private String threewaycalling = "yes";
    private String transfer = "yes";
    private String canpark = "yes";
    private String route_deviceproto;       // 中继类型
    private String route_deviceid_prefix;   // 中继设备名前缀
    private String route_deviceid;          // 中继设备名
    // Unlike in the FXO class, this prefix has no default, so a channel built without setting it
    // has no prefix in its output.
    private String route_exten_prefix;    // 中继Callerid前缀
    private String route_exten;             // 中继Callerid

    public UiadSyncFxsChannels() {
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
