/*
 * Carries the T.38 UDPTL and error-correction settings and the DTMF mode as three strings, which
 * fastjson writes in that order. Each starts as an empty string, so a fresh instance writes all
 * three keys, and its getters never return null unless a setter was given null.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType(orders={"t38_udptl","t38_udptl_ec","dtmf_mode"})
public class UiadT38 implements Serializable {
    private static final long serialVersionUID = 6696405131774608454L;
    private String t38_udptl ="";
    private String t38_udptl_ec = "";
    private String dtmf_mode = "";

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
}
