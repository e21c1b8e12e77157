/*
 * Holds one digital trunk's channel settings as a plain value object: the no-argument constructor
 * fills every field, so a new instance is complete before any setter runs. Each getter/setter pair
 * reads or replaces one field directly, with no validation, conversion or cross-field checks.
 * Fastjson uses the getters to turn an instance into JSON, and the class annotation fixes the
 * order in which those properties are written.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * Fastjson writes the listed properties in this sequence. Each name must match the property name
 * Fastjson derives from its getter: for example getRoute_exten becomes "get" stripped and the
 * first letter lowercased, giving route_exten. A field added later also needs its name added here
 * if its position in the output matters.
 */
@JSONType(orders = {
    "tpl", "span", "dchan", "switchtype", "signalling", "pridialplan", "prilocaldialplan", "pricpndialplan", "internationalprefix", 
    "nationalprefix", "localprefix", "privateprefix", "unknownprefix", "inband_on_setup_ack", "inband_on_proceeding", 
    "overlapdial", "force_restart_unavailable_chans", "echocancel", "rxgain", "txgain", "group", "route_deviceproto", 
    "route_deviceid_prefix", "route_deviceid", "route_exten_prefix", "route_exten", "mfcr2_variant", "mfcr2_get_ani_first", 
    "mfcr2_max_ani", "mfcr2_max_dnis", "mfcr2_category", "mfcr2_call_files", "mfcr2_logdir", "mfcr2_logging", 
    "mfcr2_mfback_timeout", "mfcr2_metering_pulse_timeout","mfcr2_skip_category","mfcr2_double_answer"
    })

public class UiadSyncDigitalChannels {
    private String tpl;
    private String span;
    // An Integer rather than an int, so it can be null after setDchan(null); the constructor
    // starts it at 16.
    private Integer dchan;
    private String switchtype;
    private String signalling;
    private String pridialplan;
    private String prilocaldialplan;
    private String pricpndialplan;
    private String internationalprefix;
    private String nationalprefix;
    private String localprefix;
    private String privateprefix;
    private String unknownprefix;
    private String inband_on_setup_ack;
    private String inband_on_proceeding;
    private String overlapdial;
    private String force_restart_unavailable_chans;
    private String echocancel;
    private String rxgain;
    private String txgain;
    private String group;
    private String route_deviceproto;
    // Set by its initializer rather than in the constructor; initializers run before the
    // constructor body, so it starts as an empty string, not null.
    private String route_deviceid_prefix = "";
    private String route_deviceid;
    private String route_exten_prefix = "";
    // Like route_deviceid_prefix and route_exten_prefix, it starts as an empty string from its
    // initializer, while route_deviceid stays null.
    private String route_exten  = "";
    private String mfcr2_variant;	//cn：中国信令  br：巴西信令
    private String mfcr2_get_ani_first;
    // The MFC/R2 count limits are boxed Integers, so a setter call can leave them null.
    private Integer mfcr2_max_ani;
    private Integer mfcr2_max_dnis; 
    private String mfcr2_category;
    private String mfcr2_call_files;
    private String mfcr2_logdir;
    private String mfcr2_logging;
    private Integer mfcr2_mfback_timeout;	//默认值-1
    private Integer mfcr2_metering_pulse_timeout;	//计费脉冲超时时间,默认-1
    private String mfcr2_skip_category;
    private String mfcr2_double_answer;

    // Sets defaults for every field, including the MFC/R2 ones, whatever the signalling value;
    // nothing here links the mfcr2_* defaults to signalling being R2.
    public UiadSyncDigitalChannels(){
        super();	
        this.tpl = "digital";
        // The whole span setting is one comma-separated String; this class never splits or checks
        // it, so a malformed value is passed on as given.
        this.span = "0,0,ccs,hdb3";
        this.dchan = 16;
        this.switchtype = "euroisdn";
        this.signalling = "pri_cpe";
        this.pridialplan = "unknown";
        this.prilocaldialplan = "unknown";
        this.pricpndialplan = "from_channel";
        // The five number-prefix fields start as empty strings rather than null, so each one is
        // present as an empty value instead of being missing.
        this.internationalprefix = "";
        this.nationalprefix = "";
        this.localprefix = "";
        this.privateprefix = "";
        this.unknownprefix = "";
        this.inband_on_setup_ack = "no";
        this.inband_on_proceeding = "no";
        this.overlapdial = "no";
        this.force_restart_unavailable_chans = "no";
        // Numeric-looking settings such as echocancel "64" and the gains "0.0" are kept as
        // Strings, so they are passed on exactly as written and never parsed or range-checked
        // here.
        this.echocancel = "64";
        this.rxgain = "0.0";
        this.txgain = "0.0";
        // Assigning null changes nothing, because reference fields already start null; group and
        // route_deviceid therefore have no default value.
        this.group = null;
        this.route_deviceproto = "PJSIP";
        this.route_deviceid = null;

        this.mfcr2_variant = "cn";
        this.mfcr2_get_ani_first = "no";
        this.mfcr2_max_ani = 10;
        this.mfcr2_max_dnis = 6;
        this.mfcr2_category = "national_subscriber";
        this.mfcr2_call_files = "no";
        this.mfcr2_logdir = null;
        this.mfcr2_logging = "all";
        // The literal -1 is autoboxed into the Integer field; mfcr2_metering_pulse_timeout on the
        // next line gets the same value.
        this.mfcr2_mfback_timeout = -1;
        this.mfcr2_metering_pulse_timeout = -1;
        // mfcr2_skip_category and mfcr2_double_answer are left without a default, unlike the other
        // MFC/R2 yes/no settings, which start as "no".
        this.mfcr2_skip_category = null;
        this.mfcr2_double_answer = null;
    }

    // Every getter returns the stored reference as it is; callers get exactly what the constructor
    // or the last setter stored.
    public String getSpan() {
        return span;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    public Integer getDchan() {
        return dchan;
    }

    public void setDchan(Integer dchan) {
        this.dchan = dchan;
    }

    public String getSignalling() {
        return signalling;
    }

    public void setSignalling(String signalling) {
        this.signalling = signalling;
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

    public String getEchocancel() {
        return echocancel;
    }

    public void setEchocancel(String echocancel) {
        this.echocancel = echocancel;
    }

    public String getSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(String switchtype) {
        this.switchtype = switchtype;
    }

    public String getPridialplan() {
        return pridialplan;
    }

    public void setPridialplan(String pridialplan) {
        this.pridialplan = pridialplan;
    }

    public String getPrilocaldialplan() {
        return prilocaldialplan;
    }

    public void setPrilocaldialplan(String prilocaldialplan) {
        this.prilocaldialplan = prilocaldialplan;
    }

    public String getPricpndialplan() {
        return pricpndialplan;
    }

    public void setPricpndialplan(String pricpndialplan) {
        this.pricpndialplan = pricpndialplan;
    }

    public String getInternationalprefix() {
        return internationalprefix;
    }

    public void setInternationalprefix(String internationalprefix) {
        this.internationalprefix = internationalprefix;
    }

    public String getNationalprefix() {
        return nationalprefix;
    }

    public void setNationalprefix(String nationalprefix) {
        this.nationalprefix = nationalprefix;
    }

    public String getLocalprefix() {
        return localprefix;
    }

    public void setLocalprefix(String localprefix) {
        this.localprefix = localprefix;
    }

    public String getPrivateprefix() {
        return privateprefix;
    }

    public void setPrivateprefix(String privateprefix) {
        this.privateprefix = privateprefix;
    }

    public String getUnknownprefix() {
        return unknownprefix;
    }

    public void setUnknownprefix(String unknownprefix) {
        this.unknownprefix = unknownprefix;
    }

    public String getInband_on_setup_ack() {
        return inband_on_setup_ack;
    }

    public void setInband_on_setup_ack(String inband_on_setup_ack) {
        this.inband_on_setup_ack = inband_on_setup_ack;
    }

    public String getInband_on_proceeding() {
        return inband_on_proceeding;
    }

    public void setInband_on_proceeding(String inband_on_proceeding) {
        this.inband_on_proceeding = inband_on_proceeding;
    }

    public String getOverlapdial() {
        return overlapdial;
    }

    public void setOverlapdial(String overlapdial) {
        this.overlapdial = overlapdial;
    }

    public String getForce_restart_unavailable_chans() {
        return force_restart_unavailable_chans;
    }

    public void setForce_restart_unavailable_chans(String force_restart_unavailable_chans) {
        this.force_restart_unavailable_chans = force_restart_unavailable_chans;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRoute_deviceproto() {
        return route_deviceproto;
    }

    public void setRoute_deviceproto(String route_deviceproto) {
        this.route_deviceproto = route_deviceproto;
    }

    // Returns null until setRoute_deviceid is called, because the constructor assigns no value.
    public String getRoute_deviceid() {
        return route_deviceid;
    }

    public void setRoute_deviceid(String route_deviceid) {
        this.route_deviceid = route_deviceid;
    }

    // Returns "" on a new instance because of the field initializer;
    // setRoute_deviceid_prefix(null) can still make it null.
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

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

    // Returns "cn" by default; the value is not checked against the codes named in the field's
    // comment.
    public String getMfcr2_variant() {
        return mfcr2_variant;
    }

    public void setMfcr2_variant(String mfcr2_variant) {
        this.mfcr2_variant = mfcr2_variant;
    }

    public String getMfcr2_get_ani_first() {
        return mfcr2_get_ani_first;
    }

    public void setMfcr2_get_ani_first(String mfcr2_get_ani_first) {
        this.mfcr2_get_ani_first = mfcr2_get_ani_first;
    }

    public Integer getMfcr2_max_ani() {
        return mfcr2_max_ani;
    }

    public void setMfcr2_max_ani(Integer mfcr2_max_ani) {
        this.mfcr2_max_ani = mfcr2_max_ani;
    }

    public Integer getMfcr2_max_dnis() {
        return mfcr2_max_dnis;
    }

    public void setMfcr2_max_dnis(Integer mfcr2_max_dnis) {
        this.mfcr2_max_dnis = mfcr2_max_dnis;
    }

    public String getMfcr2_category() {
        return mfcr2_category;
    }

    public void setMfcr2_category(String mfcr2_category) {
        this.mfcr2_category = mfcr2_category;
    }

    public String getMfcr2_call_files() {
        return mfcr2_call_files;
    }

    public void setMfcr2_call_files(String mfcr2_call_files) {
        this.mfcr2_call_files = mfcr2_call_files;
    }

    public String getMfcr2_logdir() {
        return mfcr2_logdir;
    }

    public void setMfcr2_logdir(String mfcr2_logdir) {
        this.mfcr2_logdir = mfcr2_logdir;
    }

    public String getMfcr2_logging() {
        return mfcr2_logging;
    }

    public void setMfcr2_logging(String mfcr2_logging) {
        this.mfcr2_logging = mfcr2_logging;
    }

    // An unchanged instance returns -1 here, not null.
    public Integer getMfcr2_mfback_timeout() {
        return mfcr2_mfback_timeout;
    }

    public void setMfcr2_mfback_timeout(Integer mfcr2_mfback_timeout) {
        this.mfcr2_mfback_timeout = mfcr2_mfback_timeout;
    }

    public Integer getMfcr2_metering_pulse_timeout() {
        return mfcr2_metering_pulse_timeout;
    }

    public void setMfcr2_metering_pulse_timeout(Integer mfcr2_metering_pulse_timeout) {
        this.mfcr2_metering_pulse_timeout = mfcr2_metering_pulse_timeout;
    }

    public String getMfcr2_skip_category() {
        return mfcr2_skip_category;
    }

    public void setMfcr2_skip_category(String mfcr2_skip_category) {
        this.mfcr2_skip_category = mfcr2_skip_category;
    }

    public String getMfcr2_double_answer() {
        return mfcr2_double_answer;
    }

    // Returns null on a new instance, since the constructor assigns it null.
    public void setMfcr2_double_answer(String mfcr2_double_answer) {
        this.mfcr2_double_answer = mfcr2_double_answer;
    }
}
