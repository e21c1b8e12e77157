/*
 * Carries eight firmware description strings. The fastjson @JSONType orders list fixes the order
 * they take in serialized JSON. The date field is kept as text, not as a Date, so it is emitted
 * exactly as supplied. The class offers plain accessors and two constructors.
 */
package com.zenvilix.system.entity;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType(orders = {
        "uam",
        "udm",
        "voicebus",
        "date",
        "panel",
        "app",
        "async",
        "procd"
})
public class FirmwareInfo implements Serializable {

    // The serialVersionUID is pinned so that instances serialized earlier still deserialize after
    // the class is rebuilt.
    private static final long serialVersionUID = 6565018541544192013L;
    /** 内核版本 */
    private String uam;

    /** 核心库 */
    private String udm;

    /** 语音总线 */
    private String voicebus;

    /** 编译日期 */
    private String date;

    /** 硬件固件 */
    private String panel;

    /** 应用程序 */
    private String app;

    /** 异步通讯 */
    private String async;

    /** 进程 */
    private String procd;

    // This no-argument constructor serves deserializers that build the object and then fill it
    // through the setters.
    public FirmwareInfo() {
    }

    // The parameters run in the same order as the JSON property list, uam through procd, and are
    // stored without checks.
    public FirmwareInfo(String uam, String udm, String voicebus, String date, String panel, String app, String async, String procd) {
        this.uam = uam;
        this.udm = udm;
        this.voicebus = voicebus;
        this.date = date;
        this.panel = panel;
        this.app = app;
        this.async = async;
        this.procd = procd;
    }

    public String getUam() {
        return uam;
    }

    public void setUam(String uam) {
        this.uam = uam;
    }

    public String getUdm() {
        return udm;
    }

    public void setUdm(String udm) {
        this.udm = udm;
    }

    public String getVoicebus() {
        return voicebus;
    }

    public void setVoicebus(String voicebus) {
        this.voicebus = voicebus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPanel() {
        return panel;
    }

    public void setPanel(String panel) {
        this.panel = panel;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getAsync() {
        return async;
    }

    public void setAsync(String async) {
        this.async = async;
    }

    public String getProcd() {
        return procd;
    }

    public void setProcd(String procd) {
        this.procd = procd;
    }
}
