/*
 * Holds one device's call-forwarding settings as a row of the um_sip_user_forwarding_service
 * table, mapped by MyBatis-Plus and described for Swagger. The settings form four parallel groups:
 * unconditional, on no reply, on busy and offline. Each group has a priority, a right and a
 * service flag for a voicemail target and for a number target, and the two target numbers. Only
 * the no-reply group adds two wait times. Priorities and target numbers are written on update even
 * when null, so clearing them clears the column. sipNumber travels with the row but has no column.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.UmSipUserForwardingServicePriorityEnum;
import com.zenvilix.system.enums.UmSipUserForwardingServiceRightEnum;
import com.zenvilix.system.enums.UmSipUserForwardingServiceServiceEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 前转业务(UmSipUserForwardingService)实体类
 *
 */
@ApiModel(value = "前转业务")
@TableName(value = "um_sip_user_forwarding_service")
public class UmSipUserForwardingService implements Serializable{

    /**
    * 主键
    */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;
    /**
    * 设备ID
    */
    @ApiModelProperty(value = "设备ID")
    private String deviceId;
    /**
    * 无条件前转优先级
    */
    @ApiModelProperty(value = "无条件前转优先级")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private UmSipUserForwardingServicePriorityEnum forwardingUnconditionalPriority;
    /**
    * 无条件前转语音信箱权限
    */
    @ApiModelProperty(value = "无条件前转语音信箱权限")
    private UmSipUserForwardingServiceRightEnum forwardingUnconditionalVoiceMailboxRight;
    /**
    * 无条件前转语音信箱业务
    */
    @ApiModelProperty(value = "无条件前转语音信箱业务")
    private UmSipUserForwardingServiceServiceEnum forwardingUnconditionalVoiceMailboxService;
    /**
    * 无条件前转语音信箱号
    */
    @ApiModelProperty(value = "无条件前转语音信箱号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingUnconditionalVoiceMailboxNumber;
    /**
    * 无条件前转号码权限
    */
    @ApiModelProperty(value = "无条件前转号码权限")
    private UmSipUserForwardingServiceRightEnum forwardingUnconditionalNumberRight;
    /**
    * 无条件前转号码业务
    */
    @ApiModelProperty(value = "无条件前转号码业务")
    private UmSipUserForwardingServiceServiceEnum forwardingUnconditionalNumberService;
    /**
    * 无条件前转前转号码
    */
    @ApiModelProperty(value = "无条件前转前转号码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingUnconditionalForwardingNumber;
    /**
    * 无应答前转优先级
    */
    @ApiModelProperty(value = "无应答前转优先级")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private UmSipUserForwardingServicePriorityEnum forwardingOnNoReplyPriority;
    /**
    * 无应答前转语音信箱权限
    */
    @ApiModelProperty(value = "无应答前转语音信箱权限")
    private UmSipUserForwardingServiceRightEnum forwardingOnNoReplyVoiceMailboxRight;
    /**
    * 无应答前转语音信箱业务
    */
    @ApiModelProperty(value = "无应答前转语音信箱业务")
    private UmSipUserForwardingServiceServiceEnum forwardingOnNoReplyVoiceMailboxService;
    /**
    * 无应答前转语音信箱号
    */
    @ApiModelProperty(value = "无应答前转语音信箱号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingOnNoReplyVoiceMailboxNumber;
    /**
    * 无应答前转语音信箱等待时长
    */
    @ApiModelProperty(value = "无应答前转语音信箱等待时长")
    private Integer forwardingOnNoReplyVoiceMailboxWaitTime;
    /**
    * 无应答前转号码权限
    */
    @ApiModelProperty(value = "无应答前转号码权限")
    private UmSipUserForwardingServiceRightEnum forwardingOnNoReplyNumberRight;
    /**
    * 无应答前转号码业务
    */
    @ApiModelProperty(value = "无应答前转号码业务")
    private UmSipUserForwardingServiceServiceEnum forwardingOnNoReplyNumberService;
    /**
    * 无应答前转前转号码
    */
    @ApiModelProperty(value = "无应答前转前转号码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingOnNoReplyForwardingNumber;
    /**
    * 无应答前转等待时长(s)
    */
    @ApiModelProperty(value = "无应答前转等待时长(s)")
    private Integer forwardingOnNoReplyNumberWaitTime;
    /**
    * 遇忙前转优先级
    */
    @ApiModelProperty(value = "遇忙前转优先级")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private UmSipUserForwardingServicePriorityEnum forwardingOnBusyPriority;
    /**
    * 遇忙前转语音信箱权限
    */
    @ApiModelProperty(value = "遇忙前转语音信箱权限")
    private UmSipUserForwardingServiceRightEnum forwardingOnBusyVoiceMailboxRight;
    /**
    * 遇忙前转语音信箱业务
    */
    @ApiModelProperty(value = "遇忙前转语音信箱业务")
    private UmSipUserForwardingServiceServiceEnum forwardingOnBusyVoiceMailboxService;
    /**
    * 遇忙前转语音信箱号
    */
    @ApiModelProperty(value = "遇忙前转语音信箱号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingOnBusyVoiceMailboxNumber;
    /**
    * 遇忙前转号码权限
    */
    @ApiModelProperty(value = "遇忙前转号码权限")
    private UmSipUserForwardingServiceRightEnum forwardingOnBusyNumberRight;
    /**
    * 遇忙前转号码业务
    */
    @ApiModelProperty(value = "遇忙前转号码业务")
    private UmSipUserForwardingServiceServiceEnum forwardingOnBusyNumberService;
    /**
    * 遇忙前转前转号码
    */
    @ApiModelProperty(value = "遇忙前转前转号码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingOnBusyForwardingNumber;
    /**
    * 离线前转优先级
    */
    @ApiModelProperty(value = "离线前转优先级")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private UmSipUserForwardingServicePriorityEnum forwardingOfflinePriority;
    /**
    * 离线前转语音信箱权限
    */
    @ApiModelProperty(value = "离线前转语音信箱权限")
    private UmSipUserForwardingServiceRightEnum forwardingOfflineVoiceMailboxRight;
    /**
    * 离线前转语音信箱业务
    */
    @ApiModelProperty(value = "离线前转语音信箱业务")
    private UmSipUserForwardingServiceServiceEnum forwardingOfflineVoiceMailboxService;
    /**
    * 离线前转语音信箱号
    */
    @ApiModelProperty(value = "离线前转语音信箱号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingOfflineVoiceMailboxNumber;
    /**
    * 离线前转号码权限
    */
    @ApiModelProperty(value = "离线前转号码权限")
    private UmSipUserForwardingServiceRightEnum forwardingOfflineNumberRight;
    /**
    * 离线前转号码业务
    */
    @ApiModelProperty(value = "离线前转号码业务")
    private UmSipUserForwardingServiceServiceEnum forwardingOfflineNumberService;
    /**
    * 离线前转前转号码
    */
    @ApiModelProperty(value = "离线前转前转号码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String forwardingOfflineForwardingNumber;
    /**
    * 号码
    */
    @ApiModelProperty(value = "号码")
    @TableField(exist = false)
    private String sipNumber;


    /**
     * Leaves every field null, enums included, so an object built here differs from one built with
     * a deviceId. Because the enum fields start as null rather than PRIORITY_NULL, RIGHT_OFF or
     * SERVICE_DISABLE, callers reading a row built this way must handle null. A NULL column loaded
     * from the table stays null in the same way.
     */
    public UmSipUserForwardingService() {

    }

    /**
     * Builds a not-yet-saved record for one device with all four forwarding groups switched off.
     * Each group gets priority PRIORITY_NULL, both rights RIGHT_OFF and both services
     * SERVICE_DISABLE. The id, every voicemail and forwarding number, both no-reply wait times and
     * sipNumber stay null. On insert the database then assigns the id.
     */
    public UmSipUserForwardingService(String deviceId) {
        this.deviceId = deviceId;
        // Unconditional group defaults. Its voicemail number and forwarding number are not set, so
        // an insert of this object leaves them without a value. They are left to the database's
        // column default.
        this.forwardingUnconditionalPriority = UmSipUserForwardingServicePriorityEnum.PRIORITY_NULL;
        this.forwardingUnconditionalVoiceMailboxRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingUnconditionalVoiceMailboxService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;
        this.forwardingUnconditionalNumberRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingUnconditionalNumberService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;

        // No-reply group defaults, set the same way as the unconditional group.
        // forwardingOnNoReplyVoiceMailboxWaitTime and forwardingOnNoReplyNumberWaitTime are left
        // null here. Nothing in this class supplies a wait time unless a setter is called.
        this.forwardingOnNoReplyPriority = UmSipUserForwardingServicePriorityEnum.PRIORITY_NULL;
        this.forwardingOnNoReplyVoiceMailboxRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingOnNoReplyVoiceMailboxService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;
        this.forwardingOnNoReplyNumberRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingOnNoReplyNumberService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;

        // On-busy group defaults, identical in shape to the unconditional group: priority, two
        // rights and two services are set, and the two target numbers stay null.
        this.forwardingOnBusyPriority = UmSipUserForwardingServicePriorityEnum.PRIORITY_NULL;
        this.forwardingOnBusyVoiceMailboxRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingOnBusyVoiceMailboxService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;
        this.forwardingOnBusyNumberRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingOnBusyNumberService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;


        // Offline group defaults, the last of the four groups, again setting the priority, both
        // rights and both services and leaving both target numbers null.
        this.forwardingOfflinePriority = UmSipUserForwardingServicePriorityEnum.PRIORITY_NULL;
        this.forwardingOfflineVoiceMailboxRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingOfflineVoiceMailboxService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;
        this.forwardingOfflineNumberRight = UmSipUserForwardingServiceRightEnum.RIGHT_OFF;
        this.forwardingOfflineNumberService = UmSipUserForwardingServiceServiceEnum.SERVICE_DISABLE;
    }

    public Long getId() {
        return id;
    }

    /**
     * The id uses IdType.AUTO, so it is produced by the database's auto-increment. Leave it null
     * before an insert. MyBatis-Plus then writes the generated key back into this field, which
     * later updates by id rely on.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * deviceId carries no update strategy of its own. On an update it follows the global strategy,
     * which under MyBatis-Plus defaults skips a null value instead of clearing the column.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public UmSipUserForwardingServicePriorityEnum getForwardingUnconditionalPriority() {
        return forwardingUnconditionalPriority;
    }

    /**
     * The priority column uses FieldStrategy.IGNORED. An update built from this object writes the
     * value even when it is null. Passing null here and then updating therefore sets the column to
     * NULL rather than keeping the stored priority.
     */
    public void setForwardingUnconditionalPriority(UmSipUserForwardingServicePriorityEnum forwardingUnconditionalPriority) {
        this.forwardingUnconditionalPriority = forwardingUnconditionalPriority;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingUnconditionalVoiceMailboxRight() {
        return forwardingUnconditionalVoiceMailboxRight;
    }

    /**
     * Rights have no explicit update strategy, unlike the priorities and numbers. Setting null and
     * updating leaves the stored right unchanged under the default global strategy. To switch a
     * right off, store RIGHT_OFF instead of null.
     */
    public void setForwardingUnconditionalVoiceMailboxRight(UmSipUserForwardingServiceRightEnum forwardingUnconditionalVoiceMailboxRight) {
        this.forwardingUnconditionalVoiceMailboxRight = forwardingUnconditionalVoiceMailboxRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingUnconditionalVoiceMailboxService() {
        return forwardingUnconditionalVoiceMailboxService;
    }

    /**
     * Services behave like rights on update: null is skipped under the default global strategy.
     * SERVICE_DISABLE, the value the deviceId constructor uses, is the explicit off state.
     */
    public void setForwardingUnconditionalVoiceMailboxService(UmSipUserForwardingServiceServiceEnum forwardingUnconditionalVoiceMailboxService) {
        this.forwardingUnconditionalVoiceMailboxService = forwardingUnconditionalVoiceMailboxService;
    }

    public String getForwardingUnconditionalVoiceMailboxNumber() {
        return forwardingUnconditionalVoiceMailboxNumber;
    }

    /**
     * Voicemail numbers are marked IGNORED. For example, after reading a row with a stored number,
     * setting null here and updating clears the column to NULL.
     */
    public void setForwardingUnconditionalVoiceMailboxNumber(String forwardingUnconditionalVoiceMailboxNumber) {
        this.forwardingUnconditionalVoiceMailboxNumber = forwardingUnconditionalVoiceMailboxNumber;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingUnconditionalNumberRight() {
        return forwardingUnconditionalNumberRight;
    }

    public void setForwardingUnconditionalNumberRight(UmSipUserForwardingServiceRightEnum forwardingUnconditionalNumberRight) {
        this.forwardingUnconditionalNumberRight = forwardingUnconditionalNumberRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingUnconditionalNumberService() {
        return forwardingUnconditionalNumberService;
    }

    public void setForwardingUnconditionalNumberService(UmSipUserForwardingServiceServiceEnum forwardingUnconditionalNumberService) {
        this.forwardingUnconditionalNumberService = forwardingUnconditionalNumberService;
    }

    public String getForwardingUnconditionalForwardingNumber() {
        return forwardingUnconditionalForwardingNumber;
    }

    /**
     * Forwarding numbers use the same IGNORED strategy as voicemail numbers, so a null value is
     * written on update and removes the stored target number.
     */
    public void setForwardingUnconditionalForwardingNumber(String forwardingUnconditionalForwardingNumber) {
        this.forwardingUnconditionalForwardingNumber = forwardingUnconditionalForwardingNumber;
    }

    public UmSipUserForwardingServicePriorityEnum getForwardingOnNoReplyPriority() {
        return forwardingOnNoReplyPriority;
    }

    /**
     * No-reply priority is IGNORED like the other three priorities. A null here is written as NULL
     * on update.
     */
    public void setForwardingOnNoReplyPriority(UmSipUserForwardingServicePriorityEnum forwardingOnNoReplyPriority) {
        this.forwardingOnNoReplyPriority = forwardingOnNoReplyPriority;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingOnNoReplyVoiceMailboxRight() {
        return forwardingOnNoReplyVoiceMailboxRight;
    }

    public void setForwardingOnNoReplyVoiceMailboxRight(UmSipUserForwardingServiceRightEnum forwardingOnNoReplyVoiceMailboxRight) {
        this.forwardingOnNoReplyVoiceMailboxRight = forwardingOnNoReplyVoiceMailboxRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingOnNoReplyVoiceMailboxService() {
        return forwardingOnNoReplyVoiceMailboxService;
    }

    public void setForwardingOnNoReplyVoiceMailboxService(UmSipUserForwardingServiceServiceEnum forwardingOnNoReplyVoiceMailboxService) {
        this.forwardingOnNoReplyVoiceMailboxService = forwardingOnNoReplyVoiceMailboxService;
    }

    public String getForwardingOnNoReplyVoiceMailboxNumber() {
        return forwardingOnNoReplyVoiceMailboxNumber;
    }

    public void setForwardingOnNoReplyVoiceMailboxNumber(String forwardingOnNoReplyVoiceMailboxNumber) {
        this.forwardingOnNoReplyVoiceMailboxNumber = forwardingOnNoReplyVoiceMailboxNumber;
    }

    public Integer getForwardingOnNoReplyVoiceMailboxWaitTime() {
        return forwardingOnNoReplyVoiceMailboxWaitTime;
    }

    /**
     * This wait time has no explicit update strategy, so an update with null keeps the stored
     * value. Its unit is not stated, unlike the number wait time beside it.
     */
    public void setForwardingOnNoReplyVoiceMailboxWaitTime(Integer forwardingOnNoReplyVoiceMailboxWaitTime) {
        this.forwardingOnNoReplyVoiceMailboxWaitTime = forwardingOnNoReplyVoiceMailboxWaitTime;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingOnNoReplyNumberRight() {
        return forwardingOnNoReplyNumberRight;
    }

    public void setForwardingOnNoReplyNumberRight(UmSipUserForwardingServiceRightEnum forwardingOnNoReplyNumberRight) {
        this.forwardingOnNoReplyNumberRight = forwardingOnNoReplyNumberRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingOnNoReplyNumberService() {
        return forwardingOnNoReplyNumberService;
    }

    public void setForwardingOnNoReplyNumberService(UmSipUserForwardingServiceServiceEnum forwardingOnNoReplyNumberService) {
        this.forwardingOnNoReplyNumberService = forwardingOnNoReplyNumberService;
    }

    public String getForwardingOnNoReplyForwardingNumber() {
        return forwardingOnNoReplyForwardingNumber;
    }

    /**
     * The no-reply forwarding number is IGNORED on update, so null clears the stored number.
     */
    public void setForwardingOnNoReplyForwardingNumber(String forwardingOnNoReplyForwardingNumber) {
        this.forwardingOnNoReplyForwardingNumber = forwardingOnNoReplyForwardingNumber;
    }

    public Integer getForwardingOnNoReplyNumberWaitTime() {
        return forwardingOnNoReplyNumberWaitTime;
    }

    /**
     * The number wait time is documented in seconds: a value of 20 means twenty seconds. Like the
     * voicemail wait time, it cannot be cleared to NULL through an update with null, because the
     * default strategy skips it.
     */
    public void setForwardingOnNoReplyNumberWaitTime(Integer forwardingOnNoReplyNumberWaitTime) {
        this.forwardingOnNoReplyNumberWaitTime = forwardingOnNoReplyNumberWaitTime;
    }

    public UmSipUserForwardingServicePriorityEnum getForwardingOnBusyPriority() {
        return forwardingOnBusyPriority;
    }

    /**
     * On-busy priority is IGNORED, so null reaches the column on update and overwrites a stored
     * priority.
     */
    public void setForwardingOnBusyPriority(UmSipUserForwardingServicePriorityEnum forwardingOnBusyPriority) {
        this.forwardingOnBusyPriority = forwardingOnBusyPriority;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingOnBusyVoiceMailboxRight() {
        return forwardingOnBusyVoiceMailboxRight;
    }

    public void setForwardingOnBusyVoiceMailboxRight(UmSipUserForwardingServiceRightEnum forwardingOnBusyVoiceMailboxRight) {
        this.forwardingOnBusyVoiceMailboxRight = forwardingOnBusyVoiceMailboxRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingOnBusyVoiceMailboxService() {
        return forwardingOnBusyVoiceMailboxService;
    }

    public void setForwardingOnBusyVoiceMailboxService(UmSipUserForwardingServiceServiceEnum forwardingOnBusyVoiceMailboxService) {
        this.forwardingOnBusyVoiceMailboxService = forwardingOnBusyVoiceMailboxService;
    }

    public String getForwardingOnBusyVoiceMailboxNumber() {
        return forwardingOnBusyVoiceMailboxNumber;
    }

    /**
     * The on-busy voicemail number is IGNORED on update, so a null here clears the stored number.
     */
    public void setForwardingOnBusyVoiceMailboxNumber(String forwardingOnBusyVoiceMailboxNumber) {
        this.forwardingOnBusyVoiceMailboxNumber = forwardingOnBusyVoiceMailboxNumber;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingOnBusyNumberRight() {
        return forwardingOnBusyNumberRight;
    }

    /**
     * The on-busy number right follows the default strategy. Null is skipped on update, so use
     * RIGHT_OFF to turn it off.
     */
    public void setForwardingOnBusyNumberRight(UmSipUserForwardingServiceRightEnum forwardingOnBusyNumberRight) {
        this.forwardingOnBusyNumberRight = forwardingOnBusyNumberRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingOnBusyNumberService() {
        return forwardingOnBusyNumberService;
    }

    public void setForwardingOnBusyNumberService(UmSipUserForwardingServiceServiceEnum forwardingOnBusyNumberService) {
        this.forwardingOnBusyNumberService = forwardingOnBusyNumberService;
    }

    public String getForwardingOnBusyForwardingNumber() {
        return forwardingOnBusyForwardingNumber;
    }

    /**
     * The on-busy forwarding number is IGNORED on update. Null empties the stored value.
     */
    public void setForwardingOnBusyForwardingNumber(String forwardingOnBusyForwardingNumber) {
        this.forwardingOnBusyForwardingNumber = forwardingOnBusyForwardingNumber;
    }

    public UmSipUserForwardingServicePriorityEnum getForwardingOfflinePriority() {
        return forwardingOfflinePriority;
    }

    /**
     * Offline priority is IGNORED on update, matching the other three groups' priorities.
     */
    public void setForwardingOfflinePriority(UmSipUserForwardingServicePriorityEnum forwardingOfflinePriority) {
        this.forwardingOfflinePriority = forwardingOfflinePriority;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingOfflineVoiceMailboxRight() {
        return forwardingOfflineVoiceMailboxRight;
    }

    /**
     * The offline voicemail right is skipped on update when null under the default strategy. Only
     * an enum value changes the stored right.
     */
    public void setForwardingOfflineVoiceMailboxRight(UmSipUserForwardingServiceRightEnum forwardingOfflineVoiceMailboxRight) {
        this.forwardingOfflineVoiceMailboxRight = forwardingOfflineVoiceMailboxRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingOfflineVoiceMailboxService() {
        return forwardingOfflineVoiceMailboxService;
    }

    public void setForwardingOfflineVoiceMailboxService(UmSipUserForwardingServiceServiceEnum forwardingOfflineVoiceMailboxService) {
        this.forwardingOfflineVoiceMailboxService = forwardingOfflineVoiceMailboxService;
    }

    public String getForwardingOfflineVoiceMailboxNumber() {
        return forwardingOfflineVoiceMailboxNumber;
    }

    /**
     * The offline voicemail number is IGNORED on update, so null clears the column.
     */
    public void setForwardingOfflineVoiceMailboxNumber(String forwardingOfflineVoiceMailboxNumber) {
        this.forwardingOfflineVoiceMailboxNumber = forwardingOfflineVoiceMailboxNumber;
    }

    public UmSipUserForwardingServiceRightEnum getForwardingOfflineNumberRight() {
        return forwardingOfflineNumberRight;
    }

    /**
     * The offline number right follows the default strategy, so null is skipped on update and the
     * stored right remains.
     */
    public void setForwardingOfflineNumberRight(UmSipUserForwardingServiceRightEnum forwardingOfflineNumberRight) {
        this.forwardingOfflineNumberRight = forwardingOfflineNumberRight;
    }

    public UmSipUserForwardingServiceServiceEnum getForwardingOfflineNumberService() {
        return forwardingOfflineNumberService;
    }

    public void setForwardingOfflineNumberService(UmSipUserForwardingServiceServiceEnum forwardingOfflineNumberService) {
        this.forwardingOfflineNumberService = forwardingOfflineNumberService;
    }

    public String getForwardingOfflineForwardingNumber() {
        return forwardingOfflineForwardingNumber;
    }

    /**
     * The offline forwarding number is IGNORED on update: null here sets the column to NULL.
     */
    public void setForwardingOfflineForwardingNumber(String forwardingOfflineForwardingNumber) {
        this.forwardingOfflineForwardingNumber = forwardingOfflineForwardingNumber;
    }

    /**
     * sipNumber is marked exist = false, so MyBatis-Plus leaves it out of generated inserts,
     * updates and selects. A row loaded by the generated select has null here until code sets it.
     */
    public String getSipNumber() {
        return sipNumber;
    }

    /**
     * Values stored here are never persisted through the generated statements. Changing sipNumber
     * and then saving leaves the table unchanged.
     */
    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }
}
