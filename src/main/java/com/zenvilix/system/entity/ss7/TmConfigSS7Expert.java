/*
 * Holds one row of expert trunk settings for an SS7 route and maps it to the tm_config_ss7_expert
 * table through MyBatis-Plus annotations, while the Swagger annotations describe each field for
 * the API documentation. A row is either built empty through the no-argument constructor and
 * filled by setters, or built from a route id, trunk direction and signalling type with fixed
 * defaults for the rest. equals, hashCode and toString all read every field through its getter, so
 * the three stay in step only while they cover the same field list. Instances are mutable and no
 * setter checks its input.
 */
package com.zenvilix.system.entity.ss7;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The table name binds this class to tm_config_ss7_expert, so renaming the class leaves the table
 * unchanged, but renaming a field changes the column name MyBatis-Plus derives for it.
 */
@ApiModel(value = "SS7中继对局高级配置")
@TableName(value = "tm_config_ss7_expert")
public class TmConfigSS7Expert {

    /**
     * Null in a freshly built object; IdType.AUTO leaves the key to the database's auto-increment
     * column.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "主键")
    private Integer id;
    @ApiModelProperty(value = "选线模式")
    private String selectMode;
    @ApiModelProperty(value = "CIC变换类型")
    private String cicChangeType;
    @ApiModelProperty(value = "CIC变换值")
    private String cicChangeValue;
    /**
     * A boxed Boolean, so besides true and false it can hold null, which equals, hashCode and
     * toString each treat as a distinct value.
     */
    @ApiModelProperty(value = "是否请求主叫号码")
    private Boolean requestCaller;
    @ApiModelProperty(value = "默认被叫号码1")
    private String defaultCallee1;
    @ApiModelProperty(value = "默认被叫号码2")
    private String defaultCallee2;
    @ApiModelProperty(value = "被叫号码类型")
    private String calleeType;
    @ApiModelProperty(value = "主叫号码类型")
    private String callerType;
    @ApiModelProperty(value = "呼叫源编号")
    private String callSourceNo;
    @ApiModelProperty(value = "局向号")
    private String officeRouteId;
    @ApiModelProperty(value = "中继方向")
    private String trunkDirection;
    @ApiModelProperty(value = "信令类型")
    private String signallingType;
    @ApiModelProperty(value = "国际号码前缀")
    private String internationalPrefix;
    @ApiModelProperty(value = "国内号码前缀")
    private String nationalPrefix;
    @ApiModelProperty(value = "用户号码前缀")
    private String subscriberPrefix;
    @ApiModelProperty(value = "未定义号码前缀")
    private String unknownPrefix;
    @ApiModelProperty(value = "网络号码前缀")
    private String networkRoutedPrefix;
    @ApiModelProperty(value = "号码解析")
    private String grs;

    /**
     * Needed because declaring the three-argument constructor removes Java's implicit no-argument
     * one, and frameworks that create objects reflectively, such as MyBatis-Plus when mapping
     * query results, need it; every field starts null here.
     */
    public TmConfigSS7Expert() {

    }

    /**
     * Creates a configuration with default expert settings for the given route.
     */
    public TmConfigSS7Expert(String officeRouteId, String trunkDirection, String signallingType) {
        // Only the three arguments come from the caller; the values below are fixed literal
        // defaults, and changing any of them changes what every route built through this
        // constructor stores.
        this.selectMode = "MASTER_CHOOSE";
        this.cicChangeType = "noChange";
        // The CIC change value is kept as the string "0" rather than a number, so rows compare by
        // string content: "0" and "00" are not equal in equals.
        this.cicChangeValue = "0";
        this.requestCaller = true;
        this.calleeType = "default";
        this.callerType = "default";
        this.callSourceNo = "0";
        // The route arguments are stored as given, with no null or format check, so passing null
        // leaves the field null just as the no-argument constructor would.
        this.officeRouteId = officeRouteId;
        this.trunkDirection = trunkDirection;
        this.signallingType = signallingType;

        // defaultCallee1, defaultCallee2 and the five number prefixes are not set here, so they
        // stay null after this constructor and toString shows them as "null".
        this.grs = "yes";
    }

    public Integer getId() {
        return id;
    }

    public String getSelectMode() {
        return selectMode;
    }

    public String getCicChangeType() {
        return cicChangeType;
    }

    public String getCicChangeValue() {
        return cicChangeValue;
    }

    /**
     * Returns the boxed value as stored; a caller that unboxes it into a boolean throws
     * NullPointerException when the field is null, which is the case for an object built with the
     * no-argument constructor until setRequestCaller is called.
     */
    public Boolean getRequestCaller() {
        return requestCaller;
    }

    public String getDefaultCallee1() {
        return defaultCallee1;
    }

    public String getDefaultCallee2() {
        return defaultCallee2;
    }

    public String getCalleeType() {
        return calleeType;
    }

    public String getCallerType() {
        return callerType;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public String getTrunkDirection() {
        return trunkDirection;
    }

    public String getSignallingType() {
        return signallingType;
    }

    public String getInternationalPrefix() {
        return internationalPrefix;
    }

    public String getNationalPrefix() {
        return nationalPrefix;
    }

    public String getSubscriberPrefix() {
        return subscriberPrefix;
    }

    public String getUnknownPrefix() {
        return unknownPrefix;
    }

    public String getNetworkRoutedPrefix() {
        return networkRoutedPrefix;
    }

    public String getGrs() {
        return grs;
    }

    /**
     * Like every setter here, this overwrites the field with no check; because each field takes
     * part in equals and hashCode, changing one on an object already held in a HashSet or used as
     * a HashMap key leaves it in the wrong bucket.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setSelectMode(String selectMode) {
        this.selectMode = selectMode;
    }

    public void setCicChangeType(String cicChangeType) {
        this.cicChangeType = cicChangeType;
    }

    public void setCicChangeValue(String cicChangeValue) {
        this.cicChangeValue = cicChangeValue;
    }

    public void setRequestCaller(Boolean requestCaller) {
        this.requestCaller = requestCaller;
    }

    public void setDefaultCallee1(String defaultCallee1) {
        this.defaultCallee1 = defaultCallee1;
    }

    public void setDefaultCallee2(String defaultCallee2) {
        this.defaultCallee2 = defaultCallee2;
    }

    public void setCalleeType(String calleeType) {
        this.calleeType = calleeType;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public void setTrunkDirection(String trunkDirection) {
        this.trunkDirection = trunkDirection;
    }

    public void setSignallingType(String signallingType) {
        this.signallingType = signallingType;
    }

    public void setInternationalPrefix(String internationalPrefix) {
        this.internationalPrefix = internationalPrefix;
    }

    public void setNationalPrefix(String nationalPrefix) {
        this.nationalPrefix = nationalPrefix;
    }

    public void setSubscriberPrefix(String subscriberPrefix) {
        this.subscriberPrefix = subscriberPrefix;
    }

    public void setUnknownPrefix(String unknownPrefix) {
        this.unknownPrefix = unknownPrefix;
    }

    public void setNetworkRoutedPrefix(String networkRoutedPrefix) {
        this.networkRoutedPrefix = networkRoutedPrefix;
    }

    public void setGrs(String grs) {
        this.grs = grs;
    }

    /**
     * Compares all 19 fields pairwise, including id, so two rows with identical settings but
     * different keys are unequal, and an unsaved object with a null id equals a saved one only if
     * that one's id is also null. Fields are checked in the order below and the first mismatch
     * returns false; a pair counts as equal when both are null or when equals on the first value
     * returns true.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TmConfigSS7Expert)) return false;
        final TmConfigSS7Expert other = (TmConfigSS7Expert) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass overrides canEqual to reject plain TmConfigSS7Expert instances; without this
        // check a.equals(b) could be true while b.equals(a) is false.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison: null matches only null, otherwise Integer.equals compares values,
        // so two distinct Integer objects both holding 7 are equal.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$requestCaller = this.getRequestCaller();
        final Object other$requestCaller = other.getRequestCaller();
        if (this$requestCaller == null ? other$requestCaller != null : !this$requestCaller.equals(other$requestCaller)) return false;
        final Object this$selectMode = this.getSelectMode();
        final Object other$selectMode = other.getSelectMode();
        if (this$selectMode == null ? other$selectMode != null : !this$selectMode.equals(other$selectMode)) return false;
        final Object this$cicChangeType = this.getCicChangeType();
        final Object other$cicChangeType = other.getCicChangeType();
        if (this$cicChangeType == null ? other$cicChangeType != null : !this$cicChangeType.equals(other$cicChangeType))
            return false;
        final Object this$cicChangeValue = this.getCicChangeValue();
        final Object other$cicChangeValue = other.getCicChangeValue();
        if (this$cicChangeValue == null ? other$cicChangeValue != null : !this$cicChangeValue.equals(other$cicChangeValue))
            return false;
        final Object this$defaultCallee1 = this.getDefaultCallee1();
        final Object other$defaultCallee1 = other.getDefaultCallee1();
        if (this$defaultCallee1 == null ? other$defaultCallee1 != null : !this$defaultCallee1.equals(other$defaultCallee1))
            return false;
        final Object this$defaultCallee2 = this.getDefaultCallee2();
        final Object other$defaultCallee2 = other.getDefaultCallee2();
        if (this$defaultCallee2 == null ? other$defaultCallee2 != null : !this$defaultCallee2.equals(other$defaultCallee2))
            return false;
        final Object this$calleeType = this.getCalleeType();
        final Object other$calleeType = other.getCalleeType();
        if (this$calleeType == null ? other$calleeType != null : !this$calleeType.equals(other$calleeType))
            return false;
        final Object this$callerType = this.getCallerType();
        final Object other$callerType = other.getCallerType();
        if (this$callerType == null ? other$callerType != null : !this$callerType.equals(other$callerType))
            return false;
        final Object this$callSourceNo = this.getCallSourceNo();
        final Object other$callSourceNo = other.getCallSourceNo();
        if (this$callSourceNo == null ? other$callSourceNo != null : !this$callSourceNo.equals(other$callSourceNo))
            return false;
        final Object this$officeRouteId = this.getOfficeRouteId();
        final Object other$officeRouteId = other.getOfficeRouteId();
        if (this$officeRouteId == null ? other$officeRouteId != null : !this$officeRouteId.equals(other$officeRouteId))
            return false;
        final Object this$trunkDirection = this.getTrunkDirection();
        final Object other$trunkDirection = other.getTrunkDirection();
        if (this$trunkDirection == null ? other$trunkDirection != null : !this$trunkDirection.equals(other$trunkDirection))
            return false;
        final Object this$signallingType = this.getSignallingType();
        final Object other$signallingType = other.getSignallingType();
        if (this$signallingType == null ? other$signallingType != null : !this$signallingType.equals(other$signallingType))
            return false;
        final Object this$internationalPrefix = this.getInternationalPrefix();
        final Object other$internationalPrefix = other.getInternationalPrefix();
        if (this$internationalPrefix == null ? other$internationalPrefix != null : !this$internationalPrefix.equals(other$internationalPrefix))
            return false;
        final Object this$nationalPrefix = this.getNationalPrefix();
        final Object other$nationalPrefix = other.getNationalPrefix();
        if (this$nationalPrefix == null ? other$nationalPrefix != null : !this$nationalPrefix.equals(other$nationalPrefix))
            return false;
        final Object this$subscriberPrefix = this.getSubscriberPrefix();
        final Object other$subscriberPrefix = other.getSubscriberPrefix();
        if (this$subscriberPrefix == null ? other$subscriberPrefix != null : !this$subscriberPrefix.equals(other$subscriberPrefix))
            return false;
        final Object this$unknownPrefix = this.getUnknownPrefix();
        final Object other$unknownPrefix = other.getUnknownPrefix();
        if (this$unknownPrefix == null ? other$unknownPrefix != null : !this$unknownPrefix.equals(other$unknownPrefix))
            return false;
        final Object this$networkRoutedPrefix = this.getNetworkRoutedPrefix();
        final Object other$networkRoutedPrefix = other.getNetworkRoutedPrefix();
        if (this$networkRoutedPrefix == null ? other$networkRoutedPrefix != null : !this$networkRoutedPrefix.equals(other$networkRoutedPrefix))
            return false;
        final Object this$grs = this.getGrs();
        final Object other$grs = other.getGrs();
        if (this$grs == null ? other$grs != null : !this$grs.equals(other$grs)) return false;
        // Reached only when none of the 19 comparisons above found a difference.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that overrides it to return false
     * for objects outside that subclass makes the check near the start of equals reject mixed
     * comparisons.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TmConfigSS7Expert;
    }

    /**
     * Folds the same 19 fields that equals compares, in the same order, so equal objects always
     * get equal hash codes. Each step multiplies the running result by 59 and adds the field's
     * hash, or 43 for null; the int arithmetic wraps on overflow rather than failing.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // With id null the result becomes 1 * 59 + 43 = 102; if requestCaller is then
        // Boolean.TRUE, whose hashCode is 1231, it becomes 102 * 59 + 1231 = 7249.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $requestCaller = this.getRequestCaller();
        result = result * PRIME + ($requestCaller == null ? 43 : $requestCaller.hashCode());
        final Object $selectMode = this.getSelectMode();
        result = result * PRIME + ($selectMode == null ? 43 : $selectMode.hashCode());
        final Object $cicChangeType = this.getCicChangeType();
        result = result * PRIME + ($cicChangeType == null ? 43 : $cicChangeType.hashCode());
        final Object $cicChangeValue = this.getCicChangeValue();
        result = result * PRIME + ($cicChangeValue == null ? 43 : $cicChangeValue.hashCode());
        final Object $defaultCallee1 = this.getDefaultCallee1();
        result = result * PRIME + ($defaultCallee1 == null ? 43 : $defaultCallee1.hashCode());
        final Object $defaultCallee2 = this.getDefaultCallee2();
        result = result * PRIME + ($defaultCallee2 == null ? 43 : $defaultCallee2.hashCode());
        final Object $calleeType = this.getCalleeType();
        result = result * PRIME + ($calleeType == null ? 43 : $calleeType.hashCode());
        final Object $callerType = this.getCallerType();
        result = result * PRIME + ($callerType == null ? 43 : $callerType.hashCode());
        final Object $callSourceNo = this.getCallSourceNo();
        result = result * PRIME + ($callSourceNo == null ? 43 : $callSourceNo.hashCode());
        final Object $officeRouteId = this.getOfficeRouteId();
        result = result * PRIME + ($officeRouteId == null ? 43 : $officeRouteId.hashCode());
        final Object $trunkDirection = this.getTrunkDirection();
        result = result * PRIME + ($trunkDirection == null ? 43 : $trunkDirection.hashCode());
        final Object $signallingType = this.getSignallingType();
        result = result * PRIME + ($signallingType == null ? 43 : $signallingType.hashCode());
        final Object $internationalPrefix = this.getInternationalPrefix();
        result = result * PRIME + ($internationalPrefix == null ? 43 : $internationalPrefix.hashCode());
        final Object $nationalPrefix = this.getNationalPrefix();
        result = result * PRIME + ($nationalPrefix == null ? 43 : $nationalPrefix.hashCode());
        final Object $subscriberPrefix = this.getSubscriberPrefix();
        result = result * PRIME + ($subscriberPrefix == null ? 43 : $subscriberPrefix.hashCode());
        final Object $unknownPrefix = this.getUnknownPrefix();
        result = result * PRIME + ($unknownPrefix == null ? 43 : $unknownPrefix.hashCode());
        final Object $networkRoutedPrefix = this.getNetworkRoutedPrefix();
        result = result * PRIME + ($networkRoutedPrefix == null ? 43 : $networkRoutedPrefix.hashCode());
        final Object $grs = this.getGrs();
        result = result * PRIME + ($grs == null ? 43 : $grs.hashCode());
        // Because every field is mutable, the returned hash changes whenever a setter changes any
        // field.
        return result;
    }

    /**
     * Lists every field by name in declaration order and prints null values as the text "null";
     * the id and all number prefixes are included, so any value stored in them appears wherever
     * this object is printed or logged.
     */
    public String toString() {
        return "TmConfigSS7Expert(id=" + this.getId() + ", selectMode=" + this.getSelectMode() + ", cicChangeType=" + this.getCicChangeType() + ", cicChangeValue=" + this.getCicChangeValue() + ", requestCaller=" + this.getRequestCaller() + ", defaultCallee1=" + this.getDefaultCallee1() + ", defaultCallee2=" + this.getDefaultCallee2() + ", calleeType=" + this.getCalleeType() + ", callerType=" + this.getCallerType() + ", callSourceNo=" + this.getCallSourceNo() + ", officeRouteId=" + this.getOfficeRouteId() + ", trunkDirection=" + this.getTrunkDirection() + ", signallingType=" + this.getSignallingType() + ", internationalPrefix=" + this.getInternationalPrefix() + ", nationalPrefix=" + this.getNationalPrefix() + ", subscriberPrefix=" + this.getSubscriberPrefix() + ", unknownPrefix=" + this.getUnknownPrefix() + ", networkRoutedPrefix=" + this.getNetworkRoutedPrefix() + ", grs=" + this.getGrs() + ")";
    }
}
