/*
 * Holds one link-set configuration entry as twenty string settings, each either pre-filled with a
 * default or left null, and fastjson writes them in the fixed key order given in the annotation.
 * Callers create an instance, override values through the setters, and pass it to fastjson. No
 * setter checks or normalizes its input, so any string, including null, is stored as given.
 * Equality, hashing and the text form all read every field through its getter, so two entries are
 * equal exactly when all twenty values match, with null matching only null.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * The orders list fixes the position of each key in the JSON text. A field added to the class but
 * not listed here is still written, but this list no longer decides its position, so new fields
 * belong in the list too.
 */
@JSONType(orders = {"enabled", "enable_st", "hunting_policy", "context", "language", "subservice",
        "variant", "opc", "dpc", "route_deviceproto", "route_deviceid", "protocol",
        "called_nai", "calling_nai", "internationalprefix", "nationalprefix", "subscriberprefix",
        "unknownprefix", "networkroutedprefix", "grs"
})
public class UiadSyncDigitalChanss7LinkSet {
    // Flag-like settings are stored as the literal strings "yes" and "no" rather than booleans, so
    // equals treats "yes" and "Yes" as different values.
    private String enabled = "yes";
    private String enable_st = "no";
    private String hunting_policy = "even_mru";
    private String context = "ss7";
    private String language = "cn";
    private String subservice = "auto";
    // variant, opc, dpc and route_deviceid start as null with no other default. Until they are
    // set, they compare equal only to null and print as "null" in toString. Under fastjson's
    // default settings, null properties are left out of the JSON.
    private String variant = null;
    private String opc = null;
    private String dpc = null;
    private String route_deviceproto = "pjsip";
    private String route_deviceid = null;
    // protocol has no initializer, so it is null by default like the explicitly nulled fields
    // above.
    private String protocol;
    private String called_nai = "national";
    private String calling_nai = "national";
    // The five prefix settings default to the empty string rather than null. equals and hashCode
    // treat the two differently, so an entry whose prefix is untouched is not equal to one whose
    // prefix was set to null.
    private String internationalprefix = "";
    private String nationalprefix = "";
    private String subscriberprefix = "";
    private String unknownprefix = "";
    private String networkroutedprefix = "";
    // grs is the last key in the annotation's order and the last field folded into equals,
    // hashCode and toString.
    private String grs = "yes";

    public String getEnabled() {
        return enabled;
    }

    public String getEnable_st() {
        return enable_st;
    }

    public String getHunting_policy() {
        return hunting_policy;
    }

    public String getContext() {
        return context;
    }

    public String getLanguage() {
        return language;
    }

    public String getSubservice() {
        return subservice;
    }

    public String getVariant() {
        return variant;
    }

    public String getOpc() {
        return opc;
    }

    public String getDpc() {
        return dpc;
    }

    public String getRoute_deviceproto() {
        return route_deviceproto;
    }

    public String getRoute_deviceid() {
        return route_deviceid;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getCalled_nai() {
        return called_nai;
    }

    public String getCalling_nai() {
        return calling_nai;
    }

    public String getInternationalprefix() {
        return internationalprefix;
    }

    public String getNationalprefix() {
        return nationalprefix;
    }

    public String getSubscriberprefix() {
        return subscriberprefix;
    }

    public String getUnknownprefix() {
        return unknownprefix;
    }

    public String getNetworkroutedprefix() {
        return networkroutedprefix;
    }

    public String getGrs() {
        return grs;
    }

    // Setters store the argument with no check, so passing null replaces a default such as "yes"
    // and changes the entry's hash.
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setEnable_st(String enable_st) {
        this.enable_st = enable_st;
    }

    public void setHunting_policy(String hunting_policy) {
        this.hunting_policy = hunting_policy;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSubservice(String subservice) {
        this.subservice = subservice;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setOpc(String opc) {
        this.opc = opc;
    }

    public void setDpc(String dpc) {
        this.dpc = dpc;
    }

    public void setRoute_deviceproto(String route_deviceproto) {
        this.route_deviceproto = route_deviceproto;
    }

    public void setRoute_deviceid(String route_deviceid) {
        this.route_deviceid = route_deviceid;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setCalled_nai(String called_nai) {
        this.called_nai = called_nai;
    }

    public void setCalling_nai(String calling_nai) {
        this.calling_nai = calling_nai;
    }

    public void setInternationalprefix(String internationalprefix) {
        this.internationalprefix = internationalprefix;
    }

    public void setNationalprefix(String nationalprefix) {
        this.nationalprefix = nationalprefix;
    }

    public void setSubscriberprefix(String subscriberprefix) {
        this.subscriberprefix = subscriberprefix;
    }

    public void setUnknownprefix(String unknownprefix) {
        this.unknownprefix = unknownprefix;
    }

    public void setNetworkroutedprefix(String networkroutedprefix) {
        this.networkroutedprefix = networkroutedprefix;
    }

    public void setGrs(String grs) {
        this.grs = grs;
    }

    // Compares field by field in declaration order and returns false at the first mismatch. The
    // instanceof test rejects null and unrelated types. The reverse canEqual call lets a subclass
    // that overrides canEqual refuse equality with a plain instance, which keeps a.equals(b) and
    // b.equals(a) in agreement.
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UiadSyncDigitalChanss7LinkSet)) return false;
        final UiadSyncDigitalChanss7LinkSet other = (UiadSyncDigitalChanss7LinkSet) o;
        // Called on other with this as the argument, so the check also runs from the other side.
        // If other is a subclass that narrows canEqual, the comparison fails here even though the
        // instanceof test above passed.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through getters rather than fields, so a subclass that overrides a
        // getter changes what is compared. Each test treats two nulls as equal and a null against
        // a non-null as different; otherwise it uses String.equals.
        final Object this$enabled = this.getEnabled();
        final Object other$enabled = other.getEnabled();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled))
            return false;
        final Object this$enable_st = this.getEnable_st();
        final Object other$enable_st = other.getEnable_st();
        if (this$enable_st == null ? other$enable_st != null : !this$enable_st.equals(other$enable_st))
            return false;
        final Object this$hunting_policy = this.getHunting_policy();
        final Object other$hunting_policy = other.getHunting_policy();
        if (this$hunting_policy == null ? other$hunting_policy != null : !this$hunting_policy.equals(other$hunting_policy))
            return false;
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context))
            return false;
        final Object this$language = this.getLanguage();
        final Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language))
            return false;
        final Object this$subservice = this.getSubservice();
        final Object other$subservice = other.getSubservice();
        if (this$subservice == null ? other$subservice != null : !this$subservice.equals(other$subservice))
            return false;
        final Object this$variant = this.getVariant();
        final Object other$variant = other.getVariant();
        if (this$variant == null ? other$variant != null : !this$variant.equals(other$variant))
            return false;
        final Object this$opc = this.getOpc();
        final Object other$opc = other.getOpc();
        if (this$opc == null ? other$opc != null : !this$opc.equals(other$opc)) return false;
        final Object this$dpc = this.getDpc();
        final Object other$dpc = other.getDpc();
        if (this$dpc == null ? other$dpc != null : !this$dpc.equals(other$dpc)) return false;
        final Object this$route_deviceproto = this.getRoute_deviceproto();
        final Object other$route_deviceproto = other.getRoute_deviceproto();
        if (this$route_deviceproto == null ? other$route_deviceproto != null : !this$route_deviceproto.equals(other$route_deviceproto))
            return false;
        final Object this$route_deviceid = this.getRoute_deviceid();
        final Object other$route_deviceid = other.getRoute_deviceid();
        if (this$route_deviceid == null ? other$route_deviceid != null : !this$route_deviceid.equals(other$route_deviceid))
            return false;
        // A freshly built instance holds null here, so two new instances are equal on this field
        // until one of them sets it.
        final Object this$protocol = this.getProtocol();
        final Object other$protocol = other.getProtocol();
        if (this$protocol == null ? other$protocol != null : !this$protocol.equals(other$protocol))
            return false;
        final Object this$called_nai = this.getCalled_nai();
        final Object other$called_nai = other.getCalled_nai();
        if (this$called_nai == null ? other$called_nai != null : !this$called_nai.equals(other$called_nai))
            return false;
        final Object this$calling_nai = this.getCalling_nai();
        final Object other$calling_nai = other.getCalling_nai();
        if (this$calling_nai == null ? other$calling_nai != null : !this$calling_nai.equals(other$calling_nai))
            return false;
        final Object this$internationalprefix = this.getInternationalprefix();
        final Object other$internationalprefix = other.getInternationalprefix();
        if (this$internationalprefix == null ? other$internationalprefix != null : !this$internationalprefix.equals(other$internationalprefix))
            return false;
        final Object this$nationalprefix = this.getNationalprefix();
        final Object other$nationalprefix = other.getNationalprefix();
        if (this$nationalprefix == null ? other$nationalprefix != null : !this$nationalprefix.equals(other$nationalprefix))
            return false;
        final Object this$subscriberprefix = this.getSubscriberprefix();
        final Object other$subscriberprefix = other.getSubscriberprefix();
        if (this$subscriberprefix == null ? other$subscriberprefix != null : !this$subscriberprefix.equals(other$subscriberprefix))
            return false;
        final Object this$unknownprefix = this.getUnknownprefix();
        final Object other$unknownprefix = other.getUnknownprefix();
        if (this$unknownprefix == null ? other$unknownprefix != null : !this$unknownprefix.equals(other$unknownprefix))
            return false;
        final Object this$networkroutedprefix = this.getNetworkroutedprefix();
        final Object other$networkroutedprefix = other.getNetworkroutedprefix();
        if (this$networkroutedprefix == null ? other$networkroutedprefix != null : !this$networkroutedprefix.equals(other$networkroutedprefix))
            return false;
        final Object this$grs = this.getGrs();
        final Object other$grs = other.getGrs();
        if (this$grs == null ? other$grs != null : !this$grs.equals(other$grs)) return false;
        // Reached only when all twenty fields matched.
        return true;
    }

    // Returns true for this class and any subclass. A subclass that overrides it to accept only
    // its own type makes equals fail in both directions against plain instances.
    protected boolean canEqual(Object other) {
        return other instanceof UiadSyncDigitalChanss7LinkSet;
    }

    // Folds the same twenty getters as equals, in the same order, so equal entries always get
    // equal hashes. Each step multiplies the running value by 59 and adds the field's hash, or 43
    // for null. Int overflow wraps around, and the wrapped value is still a valid hash.
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $enabled = this.getEnabled();
        // Worked start: result is 1, and enabled holds its default "yes". Its String hash is
        // 121*961 + 101*31 + 115 = 119527, so the result becomes 1*59 + 119527 = 119586 before
        // enable_st is folded in.
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $enable_st = this.getEnable_st();
        result = result * PRIME + ($enable_st == null ? 43 : $enable_st.hashCode());
        final Object $hunting_policy = this.getHunting_policy();
        result = result * PRIME + ($hunting_policy == null ? 43 : $hunting_policy.hashCode());
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        final Object $subservice = this.getSubservice();
        result = result * PRIME + ($subservice == null ? 43 : $subservice.hashCode());
        final Object $variant = this.getVariant();
        // With variant at its default null, this step adds the constant 43 instead of calling
        // hashCode, which would throw on null.
        result = result * PRIME + ($variant == null ? 43 : $variant.hashCode());
        final Object $opc = this.getOpc();
        result = result * PRIME + ($opc == null ? 43 : $opc.hashCode());
        final Object $dpc = this.getDpc();
        result = result * PRIME + ($dpc == null ? 43 : $dpc.hashCode());
        final Object $route_deviceproto = this.getRoute_deviceproto();
        result = result * PRIME + ($route_deviceproto == null ? 43 : $route_deviceproto.hashCode());
        final Object $route_deviceid = this.getRoute_deviceid();
        result = result * PRIME + ($route_deviceid == null ? 43 : $route_deviceid.hashCode());
        final Object $protocol = this.getProtocol();
        result = result * PRIME + ($protocol == null ? 43 : $protocol.hashCode());
        final Object $called_nai = this.getCalled_nai();
        result = result * PRIME + ($called_nai == null ? 43 : $called_nai.hashCode());
        final Object $calling_nai = this.getCalling_nai();
        result = result * PRIME + ($calling_nai == null ? 43 : $calling_nai.hashCode());
        final Object $internationalprefix = this.getInternationalprefix();
        result = result * PRIME + ($internationalprefix == null ? 43 : $internationalprefix.hashCode());
        final Object $nationalprefix = this.getNationalprefix();
        result = result * PRIME + ($nationalprefix == null ? 43 : $nationalprefix.hashCode());
        final Object $subscriberprefix = this.getSubscriberprefix();
        result = result * PRIME + ($subscriberprefix == null ? 43 : $subscriberprefix.hashCode());
        final Object $unknownprefix = this.getUnknownprefix();
        result = result * PRIME + ($unknownprefix == null ? 43 : $unknownprefix.hashCode());
        final Object $networkroutedprefix = this.getNetworkroutedprefix();
        result = result * PRIME + ($networkroutedprefix == null ? 43 : $networkroutedprefix.hashCode());
        final Object $grs = this.getGrs();
        result = result * PRIME + ($grs == null ? 43 : $grs.hashCode());
        // Because the folding order matters, swapping two field values, such as opc and dpc,
        // generally yields a different hash.
        return result;
    }

    // Builds a text form naming every field in declaration order. Null fields appear as the word
    // null through string concatenation, so an unset field and a field holding the text "null"
    // print the same.
    @Override
    public String toString() {
        return "UiadSyncDigitalChanss7LinkSet(enabled=" + this.getEnabled() + ", enable_st=" + this.getEnable_st() + ", hunting_policy=" + this.getHunting_policy() + ", context=" + this.getContext() + ", language=" + this.getLanguage() + ", subservice=" + this.getSubservice() + ", variant=" + this.getVariant() + ", opc=" + this.getOpc() + ", dpc=" + this.getDpc() + ", route_deviceproto=" + this.getRoute_deviceproto() + ", route_deviceid=" + this.getRoute_deviceid() + ", protocol=" + this.getProtocol() + ", called_nai=" + this.getCalled_nai() + ", calling_nai=" + this.getCalling_nai() + ", internationalprefix=" + this.getInternationalprefix() + ", nationalprefix=" + this.getNationalprefix() + ", subscriberprefix=" + this.getSubscriberprefix() + ", unknownprefix=" + this.getUnknownprefix() + ", networkroutedprefix=" + this.getNetworkroutedprefix() + ", grs=" + this.getGrs() + ")";
    }
}
