/*
 * Holds one row of tm_caller_called_prefix_routing_conf, combining a caller prefix and a called
 * prefix with fields for call property, number changes and mappings, route selection code, length
 * limits, number types and rights. It has no @TableField annotations, so each column name comes
 * from the default camel-to-underscore mapping. Each field also follows the global update
 * strategy, which under MyBatis-Plus's NOT_NULL default leaves a null field out of an update
 * instead of clearing the column. The accessors only store and return. The class declares no
 * serialVersionUID, so its serialized form depends on the class shape.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
* @Description: 主被叫路由配置(TmCallerCalledPrefixRoutingConf)实体类
*/
@ApiModel("主被叫路由配置对象")
@TableName("tm_caller_called_prefix_routing_conf")
public class TmCallerCalledPrefixRoutingConf implements Serializable {

    /**
     * IdType.AUTO hands key generation to the database, so the id is null on a new object until
     * the generated value is written back after insert.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("主叫字冠")
    private String callerPrefix;

    @ApiModelProperty("被叫字冠")
    private String calledPrefix;

    @ApiModelProperty("呼叫属性")
    private String callProperty;

    @ApiModelProperty("主叫号码变换")
    private String callingNumberChange;

    @ApiModelProperty("被叫号码变换")
    private String calledNumberChange;

    /**
     * Integer here, while TmCalleePrefixConfiguration keeps the same code as Long, so copying
     * between the two needs a conversion and a value above Integer.MAX_VALUE cannot be held here.
     */
    @ApiModelProperty("局向选择码")
    private Integer officeRouteSelectionCode;

    @ApiModelProperty("主叫号码映射")
    private String callingNumberMapping;

    @ApiModelProperty("是否显示主叫长号")
    private String displayLongCallingNumber;

    @ApiModelProperty("被叫号码映射")
    private String calledNumberMapping;

    /**
     * The number lengths are Strings here, not Long as in the callee entity, so non-numeric text
     * is accepted and min and max must be parsed before comparing; as text, "9" sorts after "10".
     */
    @ApiModelProperty("最小号长")
    private String minimumNumberLength;

    @ApiModelProperty("最大号长")
    private String maximumNumberLength;

    @ApiModelProperty("用户被叫号码类型")
    private String userCalledNumberType;

    @ApiModelProperty("用户主叫号码类型")
    private String userCallingNumberType;

    @ApiModelProperty("是否改变中继被叫号码类型")
    private String changeTrunkCalledType;

    @ApiModelProperty("中继被叫号码类型")
    private String trunkCalledType;

    @ApiModelProperty("是否改变中继主叫号码类型")
    private String changeTrunkCalleeType;

    @ApiModelProperty("中继主叫号码类型")
    private String trunkCalleeType;

    /**
     * With no explicit column name this maps to customized_rights under the default conversion,
     * not to the level_32_customized_rights column named in the callee entity.
     */
    @ApiModelProperty("32级自定义权限")
    private String customizedRights;

    /**
     * Returns null for an object that has not been inserted, because the database assigns the key.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCallerPrefix() {
        return callerPrefix;
    }

    public void setCallerPrefix(String callerPrefix) {
        this.callerPrefix = callerPrefix;
    }

    public String getCalledPrefix() {
        return calledPrefix;
    }

    public void setCalledPrefix(String calledPrefix) {
        this.calledPrefix = calledPrefix;
    }

    public String getCallProperty() {
        return callProperty;
    }

    public void setCallProperty(String callProperty) {
        this.callProperty = callProperty;
    }

    public String getCallingNumberChange() {
        return callingNumberChange;
    }

    public void setCallingNumberChange(String callingNumberChange) {
        this.callingNumberChange = callingNumberChange;
    }

    public String getCalledNumberChange() {
        return calledNumberChange;
    }

    public void setCalledNumberChange(String calledNumberChange) {
        this.calledNumberChange = calledNumberChange;
    }

    public Integer getOfficeRouteSelectionCode() {
        return officeRouteSelectionCode;
    }

    public void setOfficeRouteSelectionCode(Integer officeRouteSelectionCode) {
        this.officeRouteSelectionCode = officeRouteSelectionCode;
    }

    public String getCallingNumberMapping() {
        return callingNumberMapping;
    }

    public void setCallingNumberMapping(String callingNumberMapping) {
        this.callingNumberMapping = callingNumberMapping;
    }

    public String getDisplayLongCallingNumber() {
        return displayLongCallingNumber;
    }

    public void setDisplayLongCallingNumber(String displayLongCallingNumber) {
        this.displayLongCallingNumber = displayLongCallingNumber;
    }

    public String getCalledNumberMapping() {
        return calledNumberMapping;
    }

    public void setCalledNumberMapping(String calledNumberMapping) {
        this.calledNumberMapping = calledNumberMapping;
    }

    public String getMinimumNumberLength() {
        return minimumNumberLength;
    }

    public void setMinimumNumberLength(String minimumNumberLength) {
        this.minimumNumberLength = minimumNumberLength;
    }

    public String getMaximumNumberLength() {
        return maximumNumberLength;
    }

    public void setMaximumNumberLength(String maximumNumberLength) {
        this.maximumNumberLength = maximumNumberLength;
    }

    public String getUserCalledNumberType() {
        return userCalledNumberType;
    }

    public void setUserCalledNumberType(String userCalledNumberType) {
        this.userCalledNumberType = userCalledNumberType;
    }

    public String getUserCallingNumberType() {
        return userCallingNumberType;
    }

    public void setUserCallingNumberType(String userCallingNumberType) {
        this.userCallingNumberType = userCallingNumberType;
    }

    public String getChangeTrunkCalledType() {
        return changeTrunkCalledType;
    }

    public void setChangeTrunkCalledType(String changeTrunkCalledType) {
        this.changeTrunkCalledType = changeTrunkCalledType;
    }

    public String getTrunkCalledType() {
        return trunkCalledType;
    }

    public void setTrunkCalledType(String trunkCalledType) {
        this.trunkCalledType = trunkCalledType;
    }

    public String getChangeTrunkCalleeType() {
        return changeTrunkCalleeType;
    }

    public void setChangeTrunkCalleeType(String changeTrunkCalleeType) {
        this.changeTrunkCalleeType = changeTrunkCalleeType;
    }

    public String getTrunkCalleeType() {
        return trunkCalleeType;
    }

    public void setTrunkCalleeType(String trunkCalleeType) {
        this.trunkCalleeType = trunkCalleeType;
    }

    public String getCustomizedRights() {
        return customizedRights;
    }

    public void setCustomizedRights(String customizedRights) {
        this.customizedRights = customizedRights;
    }

}
