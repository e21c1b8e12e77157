/*
 * Holds one row of the tm_config_at0 table, an AT0 trunk configuration, and carries it between
 * MyBatis-Plus persistence and the Swagger-described API. Its state is private fields reached only
 * through matching getters and setters. There is no validation, default or derived value, so
 * whatever a caller sets is what gets stored. Most settings, including yes/no style options, are
 * strings; the two call limits are Integer and the sharp-deletion flag is Boolean.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("AT0中继配置")
@TableName("tm_config_at0")
public class TmConfigAt0 {

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so id is null on a new object
     * until MyBatis-Plus inserts the row and writes the generated key back.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Long id;

    /**
     * Slot and port are text rather than numbers, so any format check or numeric comparison has to
     * happen in the caller.
     */
    @ApiModelProperty("槽号")
    private String slot;

    @ApiModelProperty("端口号")
    private String port;

    @ApiModelProperty("局向号")
    private String officeRouteId;

    @ApiModelProperty("呼叫源编号")
    private String callSourceNo;

    @ApiModelProperty("选线模式")
    private String selectLineMode;

    @ApiModelProperty("默认被叫号码1")
    private String defaultCalleeNumber1;

    @ApiModelProperty("默认被叫号码2")
    private String defaultCalleeNumber2;

    @ApiModelProperty("专线号码")
    private String privateNumber;

    @ApiModelProperty("类型")
    private String type;

    @ApiModelProperty("组参数配置")
    private String groupConfig;

    /**
     * This is a wrapper Boolean, so null means "not set" rather than false. Under MyBatis-Plus's
     * default not-null field strategy, a null here is left out of insert and update statements
     * instead of clearing the column.
     */
    @ApiModelProperty("#删除配置")
    private Boolean deleteSharp;

    /**
     * Both limits are boxed Integers with no range check here. Null is allowed, and zero or
     * negative values pass through unchanged.
     */
    @ApiModelProperty("最大限呼数")
    private Integer maxRestrictedCalls;

    @ApiModelProperty("最大呼出限呼数")
    private Integer maxOutRestrictedCalls;

    /**
     * The class assigns no default, so a freshly built instance holds null here until a caller
     * sets it.
     */
    @ApiModelProperty("早期媒体（是/否） process 默认yes")
    private String earlyMedia;

    /**
     * Like earlyMedia, this is an unvalidated string that starts as null on a new instance.
     */
    @ApiModelProperty("播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public String getSelectLineMode() {
        return selectLineMode;
    }

    public void setSelectLineMode(String selectLineMode) {
        this.selectLineMode = selectLineMode;
    }

    public String getDefaultCalleeNumber1() {
        return defaultCalleeNumber1;
    }

    public void setDefaultCalleeNumber1(String defaultCalleeNumber1) {
        this.defaultCalleeNumber1 = defaultCalleeNumber1;
    }

    public String getDefaultCalleeNumber2() {
        return defaultCalleeNumber2;
    }

    public void setDefaultCalleeNumber2(String defaultCalleeNumber2) {
        this.defaultCalleeNumber2 = defaultCalleeNumber2;
    }

    public String getPrivateNumber() {
        return privateNumber;
    }

    public void setPrivateNumber(String privateNumber) {
        this.privateNumber = privateNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupConfig() {
        return groupConfig;
    }

    public void setGroupConfig(String groupConfig) {
        this.groupConfig = groupConfig;
    }

    public Boolean getDeleteSharp() {
        return deleteSharp;
    }

    public void setDeleteSharp(Boolean deleteSharp) {
        this.deleteSharp = deleteSharp;
    }

    public Integer getMaxRestrictedCalls() {
        return maxRestrictedCalls;
    }

    public void setMaxRestrictedCalls(Integer maxRestrictedCalls) {
        this.maxRestrictedCalls = maxRestrictedCalls;
    }

    public Integer getMaxOutRestrictedCalls() {
        return maxOutRestrictedCalls;
    }

    public void setMaxOutRestrictedCalls(Integer maxOutRestrictedCalls) {
        this.maxOutRestrictedCalls = maxOutRestrictedCalls;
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
