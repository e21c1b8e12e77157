/*
 * Holds one row of the um_sip_user table, the configuration of one SIP or POTS line, as a
 * MyBatis-Plus entity that Swagger also describes as an API model. Most fields map to columns by
 * MyBatis-Plus default naming, and two fields keep explicit column names. The two String arrays
 * pass through a custom type handler, and four fields are marked as non-columns, so they live only
 * in memory. Every accessor is a plain get or set with no validation, conversion or cross-field
 * update, so callers own all consistency between related fields.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.typeHandler.Varchar2StringArray;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("SIP、POST用户")
@TableName("um_sip_user")
public class SipUser implements Serializable {
    /**
     * Java compares this value when it reads serialized instances back. Keeping it at 1 lets
     * streams written before a compatible field change still load, while changing it makes older
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The primary key comes from the database's auto-increment. It is null on a new object until
     * an insert writes the generated value back, and id-based update and delete calls pick the row
     * by it.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;
    @ApiModelProperty("号码")
    private String number;
    @ApiModelProperty("长号")
    private String longNumber;
    @ApiModelProperty("设备ID")
    private String deviceId;
    @ApiModelProperty("设备类型")
    private String deviceType;
    @ApiModelProperty("鉴权方式")
    private String authenticationMode;
    @ApiModelProperty("鉴权IP")
    private String ip;
    @ApiModelProperty("鉴权IP地址类型")
    private String addressPoolType;
    @ApiModelProperty("鉴权IP地址索引")
    private String addressPoolIndex;
    @ApiModelProperty("用户权限")
    private String userRightLevel;
    @ApiModelProperty("服务密码")
    private String servicePassword;
    @ApiModelProperty("自助服务登录密码")
    private String selfServiceLoginPassword;
    @ApiModelProperty("呼叫源")
    private String callSourceNo;
    @ApiModelProperty("支持区别振铃")
    private String distinctiveRingingTone;
    @ApiModelProperty("注册终端类型")
    private String registeredTerminalType;
    @ApiModelProperty("本地通话")
    private String local;
    @ApiModelProperty("国内长途")
    private String ddd;
    @ApiModelProperty("国际长途")
    private String idd;
    @ApiModelProperty("用户状态")
    private String userStatus;
    @ApiModelProperty("密码限呼")
    private String passwordLimitCall;
    @ApiModelProperty("呼出权限")
    private String callOutAuth;
    @ApiModelProperty("前转呼出权限")
    private String forwardCallOutAuth;
    @ApiModelProperty("被叫付费权限")
    private String collectCallRight;
    /**
     * The explicit name is needed because the default camel-case conversion puts underscores only
     * before capital letters, which would give named_call_group1 with no underscore before the
     * digit. Unlike the String flags around it, this group is an Integer, and it has no Swagger
     * description.
     */
    @TableField("named_call_group_1")
    private Integer namedCallGroup1;
    /**
     * The name is pinned for the same reason as namedCallGroup1, here to named_call_group_2.
     */
    @TableField("named_call_group_2")
    private Integer namedCallGroup2;
    /**
     * The value is held as an array but persisted in one column through the Varchar2StringArray
     * type handler named here. The entity starts with null, not an empty array, so readers must
     * handle null.
     */
    @ApiModelProperty("简单业务配置")
    @TableField(typeHandler = Varchar2StringArray.class)
    private String[] simpleBusiness;
    /**
     * This array uses the same handler as simpleBusiness. The two arrays are independent, and
     * nothing here keeps their entries apart.
     */
    @ApiModelProperty("复杂业务配置")
    @TableField(typeHandler = Varchar2StringArray.class)
    private String[] complexBusiness;
    /**
     * Hour and minute are separate Strings with no range or format check, so a value such as "25"
     * is stored exactly as given.
     */
    @ApiModelProperty("闹钟：时")
    private String clockHour;
    @ApiModelProperty("闹钟：分")
    private String clockMinute;
    @ApiModelProperty("移机改号：新号码")
    private String changeNumberNewNumber;
    @ApiModelProperty("移机改号：是否自动呼叫")
    private String changeNumberAutoCall;
    @ApiModelProperty("秘书-来电静音")
    private String muteCall;
    @ApiModelProperty("秘书-自动接听")
    private String automaticAnswer;
    @ApiModelProperty("秘书-共享线路模式")
    private String shareLineMode;
    @ApiModelProperty("秘书-私线号码")
    private String privateLineNumber;
    @ApiModelProperty("秘书-对端私线号码")
    private String peerPrivateLineNumber;
    /**
     * The replaceOld fields and the changeNumber fields above are separate columns, and setting
     * one group never touches the other.
     */
    @ApiModelProperty("同机改号：新号码")
    private String replaceOldNumber;
    @ApiModelProperty("同机改号：新长号")
    private String replaceOldLongNumber;
    @ApiModelProperty("同机改号：是否自动呼叫")
    private String replaceNumberAutoCall;
    @ApiModelProperty("一号通：话机振铃次序")
    private String onlyServiceRingSequence;
    @ApiModelProperty("一号通：先振铃的话机继续振铃")
    private String onlyServiceKeepsRinging;
    @ApiModelProperty("一号通：忙时来电处理方式")
    private String onlyServiceIncomingCall;
    @ApiModelProperty("一号通：话机振铃间隔时间")
    private String onlyServiceRingingInterval;
    @ApiModelProperty("一号通：触发类型")
    private String onlyServiceTriggerType;
    @ApiModelProperty("呼出限制：呼出限制类型")
    private String callOutRestrictionType;
    @ApiModelProperty("传真：传真开关")
    private String faxSwitch;
    @ApiModelProperty("传真：传真模式")
    private String faxMode;
    @ApiModelProperty("媒体流加密方式")
    private String mediaStreamEncryption;
    /**
     * Slot and port are persisted in separate columns, and the combined slotPort below is not
     * derived from them.
     */
    @ApiModelProperty("槽号")
    private String slot;
    @ApiModelProperty("端口号")
    private String port;

    /**
     * Because exist is false, MyBatis-Plus leaves this field out of every insert, update and
     * select it generates. It is null on loaded rows until a caller fills it, and setSlot or
     * setPort never refresh it.
     */
    @TableField(exist = false)
    private String slotPort; // 槽号+端口号，不入库

    @ApiModelProperty("代理注册标识")
    private String agentRegistrationId;
    @ApiModelProperty("代理注册密码")
    private String proxyRegistrationPassword;
    @ApiModelProperty("寻呼广播")
    private String pagingGroupFxs;
    /**
     * The field is free text, and nothing here restricts it to the two values its description
     * names.
     */
    @ApiModelProperty("类型：SIP、POTS")
    private String type;

    /**
     * Like slotPort, this field is left out of all generated SQL. Transport, allow and callerName
     * come back null from the table and hold values only while set in memory.
     */
    @ApiModelProperty("SIP传输类型")
    @TableField(exist = false)
    private String transport;
    @ApiModelProperty("编码")
    @TableField(exist = false)
    private String allow;
    /**
     * Unlike the neighbouring transport, allow and callerName, cid has no exist=false and is
     * persisted in its own column.
     */
    @ApiModelProperty("呼出CID")
    private String cid;
    @ApiModelProperty("来电显示名")
    @TableField(exist = false)
    private String callerName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLongNumber() {
        return longNumber;
    }

    public void setLongNumber(String longNumber) {
        this.longNumber = longNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAuthenticationMode() {
        return authenticationMode;
    }

    public void setAuthenticationMode(String authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAddressPoolType() {
        return addressPoolType;
    }

    public void setAddressPoolType(String addressPoolType) {
        this.addressPoolType = addressPoolType;
    }

    public String getAddressPoolIndex() {
        return addressPoolIndex;
    }

    public void setAddressPoolIndex(String addressPoolIndex) {
        this.addressPoolIndex = addressPoolIndex;
    }

    public String getUserRightLevel() {
        return userRightLevel;
    }

    public void setUserRightLevel(String userRightLevel) {
        this.userRightLevel = userRightLevel;
    }

    public String getServicePassword() {
        return servicePassword;
    }

    public void setServicePassword(String servicePassword) {
        this.servicePassword = servicePassword;
    }

    public String getSelfServiceLoginPassword() {
        return selfServiceLoginPassword;
    }

    public void setSelfServiceLoginPassword(String selfServiceLoginPassword) {
        this.selfServiceLoginPassword = selfServiceLoginPassword;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public String getDistinctiveRingingTone() {
        return distinctiveRingingTone;
    }

    public void setDistinctiveRingingTone(String distinctiveRingingTone) {
        this.distinctiveRingingTone = distinctiveRingingTone;
    }

    public String getRegisteredTerminalType() {
        return registeredTerminalType;
    }

    public void setRegisteredTerminalType(String registeredTerminalType) {
        this.registeredTerminalType = registeredTerminalType;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getDdd() {
        return ddd;
    }

    public void setDdd(String ddd) {
        this.ddd = ddd;
    }

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getPasswordLimitCall() {
        return passwordLimitCall;
    }

    public void setPasswordLimitCall(String passwordLimitCall) {
        this.passwordLimitCall = passwordLimitCall;
    }

    /**
     * The getter returns the boxed Integer, so an unset group comes back null, and unboxing it
     * into an int throws NullPointerException.
     */
    public Integer getNamedCallGroup1() {
        return namedCallGroup1;
    }

    public void setNamedCallGroup1(Integer namedCallGroup1) {
        this.namedCallGroup1 = namedCallGroup1;
    }

    public Integer getNamedCallGroup2() {
        return namedCallGroup2;
    }

    public void setNamedCallGroup2(Integer namedCallGroup2) {
        this.namedCallGroup2 = namedCallGroup2;
    }

    /**
     * This static accessor reads no instance state and always returns the constant 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * The getter returns the stored array itself, not a copy, so changing an element through the
     * result changes this entity's value before the next save.
     */
    public String[] getSimpleBusiness() {
        return simpleBusiness;
    }

    /**
     * The setter keeps the caller's array by reference, so later changes the caller makes to that
     * array show up in this entity.
     */
    public void setSimpleBusiness(String[] simpleBusiness) {
        this.simpleBusiness = simpleBusiness;
    }

    /**
     * The getter shares the stored array with the caller, just as getSimpleBusiness does.
     */
    public String[] getComplexBusiness() {
        return complexBusiness;
    }

    /**
     * The setter stores the reference without copying, so the caller and the entity share one
     * array.
     */
    public void setComplexBusiness(String[] complexBusiness) {
        this.complexBusiness = complexBusiness;
    }

    public String getClockHour() {
        return clockHour;
    }

    public void setClockHour(String clockHour) {
        this.clockHour = clockHour;
    }

    public String getClockMinute() {
        return clockMinute;
    }

    public void setClockMinute(String clockMinute) {
        this.clockMinute = clockMinute;
    }

    public String getChangeNumberNewNumber() {
        return changeNumberNewNumber;
    }

    public void setChangeNumberNewNumber(String changeNumberNewNumber) {
        this.changeNumberNewNumber = changeNumberNewNumber;
    }

    public String getChangeNumberAutoCall() {
        return changeNumberAutoCall;
    }

    public void setChangeNumberAutoCall(String changeNumberAutoCall) {
        this.changeNumberAutoCall = changeNumberAutoCall;
    }

    public String getMuteCall() {
        return muteCall;
    }

    public void setMuteCall(String muteCall) {
        this.muteCall = muteCall;
    }

    public String getAutomaticAnswer() {
        return automaticAnswer;
    }

    public void setAutomaticAnswer(String automaticAnswer) {
        this.automaticAnswer = automaticAnswer;
    }

    public String getShareLineMode() {
        return shareLineMode;
    }

    public void setShareLineMode(String shareLineMode) {
        this.shareLineMode = shareLineMode;
    }

    public String getPrivateLineNumber() {
        return privateLineNumber;
    }

    public void setPrivateLineNumber(String privateLineNumber) {
        this.privateLineNumber = privateLineNumber;
    }

    public String getPeerPrivateLineNumber() {
        return peerPrivateLineNumber;
    }

    public void setPeerPrivateLineNumber(String peerPrivateLineNumber) {
        this.peerPrivateLineNumber = peerPrivateLineNumber;
    }

    public String getReplaceOldNumber() {
        return replaceOldNumber;
    }

    public void setReplaceOldNumber(String replaceOldNumber) {
        this.replaceOldNumber = replaceOldNumber;
    }

    public String getReplaceOldLongNumber() {
        return replaceOldLongNumber;
    }

    public void setReplaceOldLongNumber(String replaceOldLongNumber) {
        this.replaceOldLongNumber = replaceOldLongNumber;
    }

    public String getReplaceNumberAutoCall() {
        return replaceNumberAutoCall;
    }

    public void setReplaceNumberAutoCall(String replaceNumberAutoCall) {
        this.replaceNumberAutoCall = replaceNumberAutoCall;
    }

    public String getOnlyServiceRingSequence() {
        return onlyServiceRingSequence;
    }

    public void setOnlyServiceRingSequence(String onlyServiceRingSequence) {
        this.onlyServiceRingSequence = onlyServiceRingSequence;
    }

    public String getOnlyServiceKeepsRinging() {
        return onlyServiceKeepsRinging;
    }

    public void setOnlyServiceKeepsRinging(String onlyServiceKeepsRinging) {
        this.onlyServiceKeepsRinging = onlyServiceKeepsRinging;
    }

    public String getOnlyServiceIncomingCall() {
        return onlyServiceIncomingCall;
    }

    public void setOnlyServiceIncomingCall(String onlyServiceIncomingCall) {
        this.onlyServiceIncomingCall = onlyServiceIncomingCall;
    }

    public String getOnlyServiceRingingInterval() {
        return onlyServiceRingingInterval;
    }

    public void setOnlyServiceRingingInterval(String onlyServiceRingingInterval) {
        this.onlyServiceRingingInterval = onlyServiceRingingInterval;
    }

    public String getOnlyServiceTriggerType() {
        return onlyServiceTriggerType;
    }

    public void setOnlyServiceTriggerType(String onlyServiceTriggerType) {
        this.onlyServiceTriggerType = onlyServiceTriggerType;
    }

    public String getCallOutRestrictionType() {
        return callOutRestrictionType;
    }

    public void setCallOutRestrictionType(String callOutRestrictionType) {
        this.callOutRestrictionType = callOutRestrictionType;
    }

    public String getFaxSwitch() {
        return faxSwitch;
    }

    public void setFaxSwitch(String faxSwitch) {
        this.faxSwitch = faxSwitch;
    }

    public String getFaxMode() {
        return faxMode;
    }

    public void setFaxMode(String faxMode) {
        this.faxMode = faxMode;
    }

    public String getCallOutAuth() {
        return callOutAuth;
    }

    public void setCallOutAuth(String callOutAuth) {
        this.callOutAuth = callOutAuth;
    }

    public String getForwardCallOutAuth() {
        return forwardCallOutAuth;
    }

    public void setForwardCallOutAuth(String forwardCallOutAuth) {
        this.forwardCallOutAuth = forwardCallOutAuth;
    }

    public String getCollectCallRight() {
        return collectCallRight;
    }

    public void setCollectCallRight(String collectCallRight) {
        this.collectCallRight = collectCallRight;
    }

    public String getMediaStreamEncryption() {
        return mediaStreamEncryption;
    }

    public void setMediaStreamEncryption(String mediaStreamEncryption) {
        this.mediaStreamEncryption = mediaStreamEncryption;
    }

    public String getSlot() {
        return slot;
    }

    /**
     * The setter changes only slot; slotPort keeps whatever it held, so callers that rely on
     * slotPort must set it themselves.
     */
    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getPort() {
        return port;
    }

    /**
     * Like setSlot, this leaves slotPort unchanged.
     */
    public void setPort(String port) {
        this.port = port;
    }

    public String getAgentRegistrationId() {
        return agentRegistrationId;
    }

    public void setAgentRegistrationId(String agentRegistrationId) {
        this.agentRegistrationId = agentRegistrationId;
    }

    public String getProxyRegistrationPassword() {
        return proxyRegistrationPassword;
    }

    public void setProxyRegistrationPassword(String proxyRegistrationPassword) {
        this.proxyRegistrationPassword = proxyRegistrationPassword;
    }

    public String getPagingGroupFxs() {
        return pagingGroupFxs;
    }

    public void setPagingGroupFxs(String pagingGroupFxs) {
        this.pagingGroupFxs = pagingGroupFxs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The getter returns only what setSlotPort stored and does not combine slot and port. For an
     * entity read from the table it is null.
     */
    public String getSlotPort() {
        return slotPort;
    }

    public void setSlotPort(String slotPort) {
        this.slotPort = slotPort;
    }

    /**
     * The getter is null after a load from the table, because transport is not a column.
     */
    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getAllow() {
        return allow;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }

    /**
     * The value survives a save and reload, unlike the non-column fields on either side.
     */
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * The getter is null after a load from the table, because callerName is not a column.
     */
    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }
}
