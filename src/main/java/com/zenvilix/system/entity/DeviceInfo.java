/*
 * Carries five device description strings. The fastjson @JSONType orders list fixes the order in
 * which these properties appear when the object is serialized to JSON.
 */
package com.zenvilix.system.entity;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType(orders = {
        "uscaleArch",
        "uscalePlatform",
        "uscaleOs",
        "uscaleWan",
        "uscaleLan"
})
public class DeviceInfo implements Serializable {

    // A fixed serialVersionUID keeps Java-serialized instances readable after a recompile.
    private static final long serialVersionUID = -4772837589047875635L;
    /** 设备型号 */
    private String uscaleArch;

    /** 硬件平台 */
    private String uscalePlatform;

    /** 系统版本 */
    private String uscaleOs;

    /** 外网地址 */
    private String uscaleWan;

    /** 内网地址 */
    private String uscaleLan;

    // fastjson and other bean-style deserializers need this no-argument constructor, because they
    // create the object first and then call the setters.
    public DeviceInfo() {
    }

    // The arguments follow the same order as the JSON property list, uscaleArch through uscaleLan.
    // Any of them may be null, since nothing is checked.
    public DeviceInfo(String uscaleArch, String uscalePlatform, String uscaleOs, String uscaleWan, String uscaleLan) {
        this.uscaleArch = uscaleArch;
        this.uscalePlatform = uscalePlatform;
        this.uscaleOs = uscaleOs;
        this.uscaleWan = uscaleWan;
        this.uscaleLan = uscaleLan;
    }

    public String getUscaleArch() {
        return uscaleArch;
    }

    public void setUscaleArch(String uscaleArch) {
        this.uscaleArch = uscaleArch;
    }

    public String getUscalePlatform() {
        return uscalePlatform;
    }

    public void setUscalePlatform(String uscalePlatform) {
        this.uscalePlatform = uscalePlatform;
    }

    public String getUscaleOs() {
        return uscaleOs;
    }

    public void setUscaleOs(String uscaleOs) {
        this.uscaleOs = uscaleOs;
    }

    public String getUscaleWan() {
        return uscaleWan;
    }

    public void setUscaleWan(String uscaleWan) {
        this.uscaleWan = uscaleWan;
    }

    public String getUscaleLan() {
        return uscaleLan;
    }

    public void setUscaleLan(String uscaleLan) {
        this.uscaleLan = uscaleLan;
    }

}
