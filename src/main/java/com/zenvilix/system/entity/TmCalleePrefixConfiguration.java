/*
 * Holds one row of the tm_callee_prefix_configuration table as a MyBatis-Plus entity, with each
 * private field mapped to a column and described for the Swagger API docs. The database assigns
 * the id on insert, and the paired accessors only store and return values, so no field is checked
 * here: null, negative lengths or a minimum length above the maximum all pass through. Apart from
 * the id, only prefix, serviceType, callProperty and prefixType lack an IGNORED update strategy,
 * so every other column is written on update even when null. The vuOutgoingRight array goes to and
 * from its column through the Varchar2StringArray type handler. The class is Serializable without
 * a declared serialVersionUID, so the JVM derives one from the class shape and adding or changing
 * fields changes it.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.typeHandler.Varchar2StringArray;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
* @Description: 被叫字冠配置(TmCalleePrefixConfiguration)实体类
*/
@ApiModel("被叫字冠配置对象")
@TableName(value = "tm_callee_prefix_configuration")
public class TmCalleePrefixConfiguration implements Serializable {

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so a new object has a null id
     * until MyBatis-Plus writes the generated key back after insert.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Having no IGNORED strategy, a null prefix is skipped on update under MyBatis-Plus's default
     * NOT_NULL strategy. For example, updating id 5 with prefix null and scriptName null keeps the
     * stored prefix but sets script_name to NULL.
     */
    @ApiModelProperty("字冠")
    private String prefix;

    @ApiModelProperty("业务类型")
    private String serviceType;

    @ApiModelProperty("呼叫属性")
    private String callProperty;

    /**
     * From here on most fields use FieldStrategy.IGNORED, so an update by entity always puts the
     * column in the SET clause and a null field clears the stored value; an update built from a
     * partly filled object erases every IGNORED column it left null.
     */
    @ApiModelProperty("局向选择码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long officeRouteSelectionCode;

    /**
     * The minimum and maximum lengths are boxed Long and never compared with each other, so a
     * minimum of 11 with a maximum of 8 is stored as given.
     */
    @ApiModelProperty("最小号长")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long minimumNumberLength;

    @ApiModelProperty("最大号长")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long maximumNumberLength;

    @ApiModelProperty("主叫号码变换")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String callingNumberChange;

    @ApiModelProperty("主叫号码映射")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String callingNumberMapping;

    @ApiModelProperty("被叫号码变换")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String calledNumberChange;

    @ApiModelProperty("被叫号码映射")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String calledNumberMapping;

    /**
     * This and the other yes/no style fields are free Strings; the entity does not limit them to
     * any set of values.
     */
    @ApiModelProperty("是否显示主叫长号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String displayLongCallingNumber;

    @ApiModelProperty("话务台组号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long softConsoleGroupId;

    /**
     * The Swagger description gives the unit as milliseconds; the field holds the number as given,
     * with no conversion.
     */
    @ApiModelProperty("等待时长(ms)")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long waitingDuration;

    @ApiModelProperty("脚本名称")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String scriptName;

    @ApiModelProperty("是否允许PSTN接入")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String pstnAccess;

    @ApiModelProperty("关联寻呼组")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String associatePagingGroup;

    @ApiModelProperty("VU循环")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String vuLoop;

    @ApiModelProperty("VU循环次数")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Integer vuLoopSize;

    /**
     * The Varchar2StringArray handler converts this array to and from its single column, and
     * because of IGNORED a null array also reaches the column on update.
     */
    @ApiModelProperty("VU出局权限")
    @TableField(updateStrategy = FieldStrategy.IGNORED, typeHandler = Varchar2StringArray.class)
    private String[] vuOutgoingRight;

    @ApiModelProperty("注册组号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long registrationGroupId;

    @ApiModelProperty("寻呼组号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long pagingGroupId;

    @ApiModelProperty("寻线组号")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long huntGroupId;

    @ApiModelProperty("密码限呼")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String passwordCallLimit;

    @ApiModelProperty("用户被叫号码类型")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String userCalledNumberType;

    @ApiModelProperty("用户主叫号码类型")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String userCallingNumberType;

    @ApiModelProperty("是否改变中继被叫号码类型")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String changeTheTrunkCalledNumberType;

    @ApiModelProperty("中继被叫号码类型")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String trunkCalledNumberType;

    @ApiModelProperty("是否改变中继主叫号码类型")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String changeTheTrunkCallingNumberType;

    @ApiModelProperty("中继主叫号码类型")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String trunkCallingNumberType;

    /**
     * The explicit column name is needed because the default camel-to-underscore conversion splits
     * only at capital letters, turning level32CustomizedRights into level32_customized_rights
     * instead of level_32_customized_rights.
     */
    @ApiModelProperty("32级自定义权限")
    @TableField(value = "level_32_customized_rights" , updateStrategy = FieldStrategy.IGNORED)
    private String level32CustomizedRights;

    /**
     * Unlike callSourceNo in the caller prefix entity, this one is IGNORED, so a null here clears
     * the stored code on update.
     */
    @ApiModelProperty("呼叫源编码")
    @TableField( updateStrategy = FieldStrategy.IGNORED)
    private String callSourceNo;

    /**
     * prefixType follows the global update strategy like prefix, so under the NOT_NULL default a
     * null value leaves the stored type unchanged.
     */
    @ApiModelProperty("字冠类型")
    private String prefixType;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
    return id;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
    return prefix;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
    return serviceType;
    }

    public void setCallProperty(String callProperty) {
        this.callProperty = callProperty;
    }

    public String getCallProperty() {
    return callProperty;
    }

    public void setOfficeRouteSelectionCode(Long officeRouteSelectionCode) {
        this.officeRouteSelectionCode = officeRouteSelectionCode;
    }

    public Long getOfficeRouteSelectionCode() {
    return officeRouteSelectionCode;
    }

    public void setMinimumNumberLength(Long minimumNumberLength) {
        this.minimumNumberLength = minimumNumberLength;
    }

    public Long getMinimumNumberLength() {
    return minimumNumberLength;
    }

    public void setMaximumNumberLength(Long maximumNumberLength) {
        this.maximumNumberLength = maximumNumberLength;
    }

    public Long getMaximumNumberLength() {
    return maximumNumberLength;
    }

    public void setCallingNumberChange(String callingNumberChange) {
        this.callingNumberChange = callingNumberChange;
    }

    public String getCallingNumberChange() {
    return callingNumberChange;
    }

    public void setCallingNumberMapping(String callingNumberMapping) {
        this.callingNumberMapping = callingNumberMapping;
    }

    public String getCallingNumberMapping() {
    return callingNumberMapping;
    }

    public void setCalledNumberChange(String calledNumberChange) {
        this.calledNumberChange = calledNumberChange;
    }

    public String getCalledNumberChange() {
    return calledNumberChange;
    }

    public void setCalledNumberMapping(String calledNumberMapping) {
        this.calledNumberMapping = calledNumberMapping;
    }

    public String getCalledNumberMapping() {
    return calledNumberMapping;
    }

    public void setDisplayLongCallingNumber(String displayLongCallingNumber) {
        this.displayLongCallingNumber = displayLongCallingNumber;
    }

    public String getDisplayLongCallingNumber() {
    return displayLongCallingNumber;
    }

    public void setSoftConsoleGroupId(Long softConsoleGroupId) {
        this.softConsoleGroupId = softConsoleGroupId;
    }

    public Long getSoftConsoleGroupId() {
    return softConsoleGroupId;
    }

    public void setWaitingDuration(Long waitingDuration) {
        this.waitingDuration = waitingDuration;
    }

    public Long getWaitingDuration() {
    return waitingDuration;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getScriptName() {
    return scriptName;
    }

    public void setPstnAccess(String pstnAccess) {
        this.pstnAccess = pstnAccess;
    }

    public String getPstnAccess() {
    return pstnAccess;
    }

    public void setAssociatePagingGroup(String associatePagingGroup) {
        this.associatePagingGroup = associatePagingGroup;
    }

    public String getAssociatePagingGroup() {
    return associatePagingGroup;
    }

    public void setVuLoop(String vuLoop) {
        this.vuLoop = vuLoop;
    }

    public String getVuLoop() {
    return vuLoop;
    }

    /**
     * The setter keeps the caller's array itself rather than a copy, so later edits to that array
     * change this entity and what the next insert or update writes.
     */
    public void setVuOutgoingRight(String[] vuOutgoingRight) {
        this.vuOutgoingRight = vuOutgoingRight;
    }

    /**
     * Returns the stored array directly, so changing its elements changes the entity's state.
     */
    public String[] getVuOutgoingRight() {
    return vuOutgoingRight;
    }

    public void setRegistrationGroupId(Long registrationGroupId) {
        this.registrationGroupId = registrationGroupId;
    }

    public Long getRegistrationGroupId() {
    return registrationGroupId;
    }

    public void setPagingGroupId(Long pagingGroupId) {
        this.pagingGroupId = pagingGroupId;
    }

    public Long getPagingGroupId() {
    return pagingGroupId;
    }

    public void setHuntGroupId(Long huntGroupId) {
        this.huntGroupId = huntGroupId;
    }

    public Long getHuntGroupId() {
    return huntGroupId;
    }

    public void setPasswordCallLimit(String passwordCallLimit) {
        this.passwordCallLimit = passwordCallLimit;
    }

    public String getPasswordCallLimit() {
    return passwordCallLimit;
    }

    public void setUserCalledNumberType(String userCalledNumberType) {
        this.userCalledNumberType = userCalledNumberType;
    }

    public String getUserCalledNumberType() {
    return userCalledNumberType;
    }

    public void setUserCallingNumberType(String userCallingNumberType) {
        this.userCallingNumberType = userCallingNumberType;
    }

    public String getUserCallingNumberType() {
    return userCallingNumberType;
    }

    public void setChangeTheTrunkCalledNumberType(String changeTheTrunkCalledNumberType) {
        this.changeTheTrunkCalledNumberType = changeTheTrunkCalledNumberType;
    }

    public String getChangeTheTrunkCalledNumberType() {
        return changeTheTrunkCalledNumberType;
    }

    public void setTrunkCalledNumberType(String trunkCalledNumberType) {
        this.trunkCalledNumberType = trunkCalledNumberType;
    }

    public String getTrunkCalledNumberType() {
    return trunkCalledNumberType;
    }

    public void setChangeTheTrunkCallingNumberType(String changeTheTrunkCallingNumberType) {
        this.changeTheTrunkCallingNumberType = changeTheTrunkCallingNumberType;
    }

    public String getChangeTheTrunkCallingNumberType() {
        return changeTheTrunkCallingNumberType;
    }

    public void setTrunkCallingNumberType(String trunkCallingNumberType) {
        this.trunkCallingNumberType = trunkCallingNumberType;
    }

    public String getTrunkCallingNumberType() {
    return trunkCallingNumberType;
    }

    public void setLevel32CustomizedRights(String level32CustomizedRights) {
        this.level32CustomizedRights = level32CustomizedRights;
    }

    public String getLevel32CustomizedRights() {
    return level32CustomizedRights;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public String getPrefixType() {
        return prefixType;
    }

    public void setPrefixType(String prefixType) {
        this.prefixType = prefixType;
    }

    /**
     * vuLoopSize is an Integer, so an unset count reads back as null rather than 0, and unboxing
     * it to int throws a NullPointerException.
     */
    public Integer getVuLoopSize() {
        return vuLoopSize;
    }

    public void setVuLoopSize(Integer vuLoopSize) {
        this.vuLoopSize = vuLoopSize;
    }

}
