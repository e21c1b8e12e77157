/*
 * Holds one row of the tm_config_sip table, the SIP trunk configuration, for MyBatis-Plus
 * persistence and the Swagger-described API. Unlike the AT0 and PRA/QSIG entities, it implements
 * Serializable and keys on an Integer rather than a Long. Its fields cover peer addressing,
 * transport and TLS, heartbeat, subscription, call limits and number handling, all kept as private
 * state behind matching getters and setters with no validation or defaults. Most switches are
 * strings, while ports, counts, intervals and limits are Integer.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("中继配置 SIP")
@TableName("tm_config_sip")
public class TmConfigSip implements Serializable {
    /**
     * A fixed serialization id lets previously serialized instances still deserialize after
     * compatible field changes; changing the value makes those earlier serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = -80185314422272735L;

    /**
     * The auto-increment key is held as an Integer. It is null until the database assigns it on
     * insert, and it is bounded by Integer.MAX_VALUE rather than the Long range the other trunk
     * entities use.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * The peer domain and the peer IP are separate strings with no format check, so either, both
     * or neither may be set.
     */
    @ApiModelProperty("对局设备域名")
    private String peerDomain;

    @ApiModelProperty("支持订阅")
    private String subscribe;

    @ApiModelProperty("支持区别振铃")
    private String distinctiveRinging;

    @ApiModelProperty("对局IP地址")
    private String peerIp;

    /**
     * Both the peer and the local signalling ports are Integer with no range check. Null means
     * unset, and values outside 1 to 65535 are not rejected here.
     */
    @ApiModelProperty("对局信令端口")
    private Integer peerSignalPort;

    @ApiModelProperty("播放保持音")
    private String playCallHoldTone;

    @ApiModelProperty("局向号")
    private String officeRouteId;

    @ApiModelProperty("主备模式")
    private String activeStandbyMode;

    /**
     * Both call limits are nullable Integers. With MyBatis-Plus's default not-null strategy, a
     * null is left out of updates, so setting null and calling updateById does not clear a stored
     * limit.
     */
    @ApiModelProperty("最大限呼数")
    private Integer maxRestrictedCalls;

    @ApiModelProperty("最大呼出限呼数")
    private Integer maxOutRestrictedCalls;

    @ApiModelProperty("默认订阅expire")
    private Integer defaultSubscriptionExpire;

    @ApiModelProperty("支持内外线显示")
    private String internalExternalLineDisplay;

    /**
     * The protocol type and the TLS authentication mode are independent strings; nothing here ties
     * the TLS mode to the chosen transport.
     */
    @ApiModelProperty("传输协议类型")
    private String protocolType;

    @ApiModelProperty("TLS认证模式")
    private String tlsAuthenticationMode;

    @ApiModelProperty("本局信令端口")
    private Integer localSignalPort;

    @ApiModelProperty("呼叫源编码")
    private String callSourceNo;

    @ApiModelProperty("局向选择码")
    private String officeRouteSelectionCode;

    /**
     * The circuit count is stored as given; nothing here checks it against the call limits.
     */
    @ApiModelProperty("中继电路数")
    private Integer trunkCircuits;

    /**
     * The heartbeat switch is a string, while its interval and failure limit are Integers. The
     * three are stored independently, so an interval can be present while the switch is off.
     */
    @ApiModelProperty("心跳开关")
    private String heartbeatSwitch;

    @ApiModelProperty("心跳周期")
    private Integer heartbeatInterval;

    @ApiModelProperty("心跳最大失败数")
    private Integer heartbeatMaximumFailedTimes;

    /**
     * The column is named explicitly because camel-case mapping would turn defaultCalledNumber1
     * into default_called_number1, with no underscore before the digit, which does not match the
     * table's default_called_number_1.
     */
    @TableField(value = "default_called_number_1")
    @ApiModelProperty("默认主叫号码1")
    private String defaultCalledNumber1;

    /**
     * This uses the same explicit mapping as number 1, pinning the column to
     * default_called_number_2.
     */
    @TableField(value = "default_called_number_2")
    @ApiModelProperty("默认主叫号码2")
    private String defaultCalledNumber2;

    @ApiModelProperty("是否做主叫号码变换")
    private String callingNumberChange;

    @ApiModelProperty("是否屏蔽SIP中继对接会议中对端用户挂起的提示音")
    private String shieldTone;

    @ApiModelProperty("中继模式")
    private String trunkMode;

    @ApiModelProperty("网络模式(外网yes/内网no)")
    private String networkMode;

    /**
     * No default is assigned, so a new instance carries null here and in playFakeBell until they
     * are set.
     */
    @ApiModelProperty("早期媒体（是/否） process 默认yes")
    private String earlyMedia;

    @ApiModelProperty("播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPeerDomain() {
        return peerDomain;
    }

    public void setPeerDomain(String peerDomain) {
        this.peerDomain = peerDomain;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getDistinctiveRinging() {
        return distinctiveRinging;
    }

    public void setDistinctiveRinging(String distinctiveRinging) {
        this.distinctiveRinging = distinctiveRinging;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public Integer getPeerSignalPort() {
        return peerSignalPort;
    }

    public void setPeerSignalPort(Integer peerSignalPort) {
        this.peerSignalPort = peerSignalPort;
    }

    public String getPlayCallHoldTone() {
        return playCallHoldTone;
    }

    public void setPlayCallHoldTone(String playCallHoldTone) {
        this.playCallHoldTone = playCallHoldTone;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public String getActiveStandbyMode() {
        return activeStandbyMode;
    }

    public void setActiveStandbyMode(String activeStandbyMode) {
        this.activeStandbyMode = activeStandbyMode;
    }

    public Integer getMaxRestrictedCalls() {
        return maxRestrictedCalls;
    }

    public void setMaxRestrictedCalls(Integer maxRestrictedCalls) {
        this.maxRestrictedCalls = maxRestrictedCalls;
    }

    public Integer getDefaultSubscriptionExpire() {
        return defaultSubscriptionExpire;
    }

    public void setDefaultSubscriptionExpire(Integer defaultSubscriptionExpire) {
        this.defaultSubscriptionExpire = defaultSubscriptionExpire;
    }

    public String getInternalExternalLineDisplay() {
        return internalExternalLineDisplay;
    }

    public void setInternalExternalLineDisplay(String internalExternalLineDisplay) {
        this.internalExternalLineDisplay = internalExternalLineDisplay;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getTlsAuthenticationMode() {
        return tlsAuthenticationMode;
    }

    public void setTlsAuthenticationMode(String tlsAuthenticationMode) {
        this.tlsAuthenticationMode = tlsAuthenticationMode;
    }

    public Integer getLocalSignalPort() {
        return localSignalPort;
    }

    public void setLocalSignalPort(Integer localSignalPort) {
        this.localSignalPort = localSignalPort;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public String getOfficeRouteSelectionCode() {
        return officeRouteSelectionCode;
    }

    public void setOfficeRouteSelectionCode(String officeRouteSelectionCode) {
        this.officeRouteSelectionCode = officeRouteSelectionCode;
    }

    public Integer getTrunkCircuits() {
        return trunkCircuits;
    }

    public void setTrunkCircuits(Integer trunkCircuits) {
        this.trunkCircuits = trunkCircuits;
    }

    public String getHeartbeatSwitch() {
        return heartbeatSwitch;
    }

    public void setHeartbeatSwitch(String heartbeatSwitch) {
        this.heartbeatSwitch = heartbeatSwitch;
    }

    public Integer getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public void setHeartbeatInterval(Integer heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public Integer getHeartbeatMaximumFailedTimes() {
        return heartbeatMaximumFailedTimes;
    }

    public void setHeartbeatMaximumFailedTimes(Integer heartbeatMaximumFailedTimes) {
        this.heartbeatMaximumFailedTimes = heartbeatMaximumFailedTimes;
    }

    public String getDefaultCalledNumber1() {
        return defaultCalledNumber1;
    }

    public void setDefaultCalledNumber1(String defaultCalledNumber1) {
        this.defaultCalledNumber1 = defaultCalledNumber1;
    }

    public String getDefaultCalledNumber2() {
        return defaultCalledNumber2;
    }

    public void setDefaultCalledNumber2(String defaultCalledNumber2) {
        this.defaultCalledNumber2 = defaultCalledNumber2;
    }

    public String getCallingNumberChange() {
        return callingNumberChange;
    }

    public void setCallingNumberChange(String callingNumberChange) {
        this.callingNumberChange = callingNumberChange;
    }

    public String getShieldTone() {
        return shieldTone;
    }

    public void setShieldTone(String shieldTone) {
        this.shieldTone = shieldTone;
    }

    public String getTrunkMode() {
        return trunkMode;
    }

    public void setTrunkMode(String trunkMode) {
        this.trunkMode = trunkMode;
    }

    public Integer getMaxOutRestrictedCalls() {
        return maxOutRestrictedCalls;
    }

    public void setMaxOutRestrictedCalls(Integer maxOutRestrictedCalls) {
        this.maxOutRestrictedCalls = maxOutRestrictedCalls;
    }

    public String getNetworkMode() {
        return networkMode;
    }

    public void setNetworkMode(String networkMode) {
        this.networkMode = networkMode;
    }

    public String getEarlyMedia() {
        return earlyMedia;
    }

    public void setEarlyMedia(String earlyMedia) {
        this.earlyMedia = earlyMedia;
    }

    public String getPlayFakeBell() {
        return playFakeBell;
    }

    public void setPlayFakeBell(String playFakeBell) {
        this.playFakeBell = playFakeBell;
    }
}
