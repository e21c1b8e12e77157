/*
 * Maps a row of gs_paging_group through MyBatis-Plus and describes it for Swagger. A row holds a
 * group's number, name, access prefix and multicast media settings, plus four settings typed as
 * project enums. Multicast port, packetization time and payload are Strings, so numeric checks are
 * left to callers. The initiator and receiver entities in this package carry an Integer groupId of
 * the same name, but this class holds no reference to them.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GsPagingGroupIntraOfficeInitiatorsEnum;
import com.zenvilix.system.enums.GsPagingGroupOuterOfficeInitiatorsEnum;
import com.zenvilix.system.enums.GsPagingGroupPlayPrompToneEnum;
import com.zenvilix.system.enums.GsPagingGroupPriorityEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 寻呼组(GsPagingGroup)实体类
 */
@ApiModel("寻呼组")
@TableName("gs_paging_group")
public class GsPagingGroup implements Serializable {
    /**
     * Serialization version; changing it breaks reading instances written with the old value.
     */
    private static final long serialVersionUID = 894252454787482061L;
    /** 主键 */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;
    /** 组号 */
    @ApiModelProperty("组号")
    private Integer groupId;
    /** 名称 */
    @ApiModelProperty("名称")
    private String name;
    /** 接入字冠 */
    @ApiModelProperty("接入字冠")
    private String accessPrefix;
    /** 组播IP地址 */
    @ApiModelProperty("组播IP地址")
    private String multicastIpAddress;
    /** 组播端口号 */
    @ApiModelProperty("组播端口")
    private String multicastPort;
    /** 编解码 */
    @ApiModelProperty("编解码")
    private String codec;
    /** 打包时长 */
    @ApiModelProperty("打包时长")
    private String packetizationTime;
    /** 载荷值 */
    @ApiModelProperty("载荷值")
    private String payload;
    /** 局内发起方 */
    @ApiModelProperty("局内发起方")
    private GsPagingGroupIntraOfficeInitiatorsEnum intraOfficeInitiators;
    /** 局外发起方 */
    @ApiModelProperty("局外发起方")
    private GsPagingGroupOuterOfficeInitiatorsEnum outerOfficeInitiators;
    /** 优先级 */
    @ApiModelProperty("优先级")
    private GsPagingGroupPriorityEnum priority;
    /** 播放开始提示音 */
    @ApiModelProperty("播放开始提示音")
    private GsPagingGroupPlayPrompToneEnum playPromptTone;

    /**
     * The database assigns this key on insert through IdType.AUTO and MyBatis-Plus writes it back
     * here, so it stays null until the row is saved.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * groupId is a business group number, separate from the generated id. The initiator and
     * receiver member entities use a field with this name and type, so a type change here would no
     * longer match theirs.
     */
    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccessPrefix() {
        return accessPrefix;
    }

    public void setAccessPrefix(String accessPrefix) {
        this.accessPrefix = accessPrefix;
    }

    public String getMulticastIpAddress() {
        return multicastIpAddress;
    }

    public void setMulticastIpAddress(String multicastIpAddress) {
        this.multicastIpAddress = multicastIpAddress;
    }

    /**
     * The port is a String, so a value such as "abc" or "70000" is stored as given; parse and
     * range-check it before use.
     */
    public String getMulticastPort() {
        return multicastPort;
    }

    public void setMulticastPort(String multicastPort) {
        this.multicastPort = multicastPort;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getPacketizationTime() {
        return packetizationTime;
    }

    public void setPacketizationTime(String packetizationTime) {
        this.packetizationTime = packetizationTime;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * The four enum-typed settings are stored as enum constants. How each constant is written to
     * its column depends on MyBatis-Plus enum handling configured outside this class, so renaming
     * or reordering constants can change stored values.
     */
    public GsPagingGroupIntraOfficeInitiatorsEnum getIntraOfficeInitiators() {
        return intraOfficeInitiators;
    }

    public void setIntraOfficeInitiators(GsPagingGroupIntraOfficeInitiatorsEnum intraOfficeInitiators) {
        this.intraOfficeInitiators = intraOfficeInitiators;
    }

    public GsPagingGroupOuterOfficeInitiatorsEnum getOuterOfficeInitiators() {
        return outerOfficeInitiators;
    }

    public void setOuterOfficeInitiators(GsPagingGroupOuterOfficeInitiatorsEnum outerOfficeInitiators) {
        this.outerOfficeInitiators = outerOfficeInitiators;
    }

    public GsPagingGroupPriorityEnum getPriority() {
        return priority;
    }

    public void setPriority(GsPagingGroupPriorityEnum priority) {
        this.priority = priority;
    }

    public GsPagingGroupPlayPrompToneEnum getPlayPromptTone() {
        return playPromptTone;
    }

    public void setPlayPromptTone(GsPagingGroupPlayPrompToneEnum playPromptTone) {
        this.playPromptTone = playPromptTone;
    }
}
