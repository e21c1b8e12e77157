/*
 * Holds one row of the tm_config_pra_qsig table, a trunk configuration record shared by PRA and
 * QSIG links, and passes it between MyBatis-Plus persistence and the Swagger-described API. Its
 * state is private fields exposed through matching getters and setters, with no validation or
 * derived values. It repeats the slot, port, office route, call-limit and early-media/ringing
 * fields of the AT0 entity and adds link-level settings: link number, position, timeslot, restart,
 * CRC and direction.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("pra,qsig中继配置实体")
@TableName("tm_config_pra_qsig")
public class TmConfigPraQsig {

    /**
     * Auto-increment key: it is null on a new object until the insert fills it in from the
     * database.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Long id;

    /**
     * The link number is the only Integer among the link-level settings; slot, port, position and
     * timeslot are kept as free text.
     */
    @ApiModelProperty("链路号")
    private Integer link;
    @ApiModelProperty("槽号")
    private String slot;

    @ApiModelProperty("端口号")
    private String port;

    @ApiModelProperty("位置")
    private String position;

    @ApiModelProperty("链路时隙")
    private String linkTime;

    /**
     * Restart, CRC and direction are plain strings rather than Boolean or enum, so the accepted
     * values are whatever callers and stored rows use; nothing here checks them.
     */
    @ApiModelProperty("是否重发Restart信息")
    private String sendRestart;

    @ApiModelProperty("CRC")
    private String crc;

    @ApiModelProperty("中继方向")
    private String trunkDirection;

    @ApiModelProperty("类型")
    private String type;

    @ApiModelProperty("局向号")
    private String officeRouteId;

    /**
     * Both limits are nullable and have no range check. Under MyBatis-Plus's default not-null
     * strategy, a null is skipped on update rather than written.
     */
    @ApiModelProperty("最大限呼数")
    private Integer maxRestrictedCalls;

    @ApiModelProperty("最大呼出限呼数")
    private Integer maxOutRestrictedCalls;

    /**
     * No default is assigned, so a new instance carries null here and in playFakeBell until they
     * are set.
     */
    @ApiModelProperty("早期媒体（是/否） process 默认yes")
    private String earlyMedia;

    @ApiModelProperty("播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLink() {
        return link;
    }

    public void setLink(Integer link) {
        this.link = link;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLinkTime() {
        return linkTime;
    }

    public void setLinkTime(String linkTime) {
        this.linkTime = linkTime;
    }

    public String getSendRestart() {
        return sendRestart;
    }

    public void setSendRestart(String sendRestart) {
        this.sendRestart = sendRestart;
    }

    public String getCrc() {
        return crc;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public String getTrunkDirection() {
        return trunkDirection;
    }

    public void setTrunkDirection(String trunkDirection) {
        this.trunkDirection = trunkDirection;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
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
