/*
 * Carries R2 peer-office trunk settings: an office route id, the name of the channel-associated
 * signalling link, shared call limits and media options, a list of per-point entries, and three
 * expert configs for inbound, outbound and two-way trunks. It has only the implicit no-argument
 * constructor, so every field starts as null and is filled through setters. Apart from the two
 * identifying strings it follows the layout of TmConfigPraQsigVo, and no setter checks its input.
 */
package com.zenvilix.system.vo;

import com.zenvilix.system.entity.r2.TmConfigR2Point;
import com.zenvilix.system.entity.r2.TmConfigR2PointExpert;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "R2中继对局配置VO")
public class TmConfigR2PointVO {

    /**
     * Kept as a String, so leading zeros and non-digit ids pass through unchanged. Nothing checks
     * the format.
     */
    @ApiModelProperty(value = "局向号")
    private String officeRouteId;

    @ApiModelProperty(value = "随路信令名称（连接的本局名）")
    private String flowPathSignallingName;

    /**
     * Boxed, so null means not given and must be told apart from 0 before unboxing.
     */
    @ApiModelProperty(value = "最大限呼数")
    private Integer maxRestrictedCalls;

    @ApiModelProperty(value = "最大呼出限呼数")
    private Integer maxOutRestrictedCalls;

    /**
     * The annotation documents yes as the default, but the field starts as null and any string is
     * accepted.
     */
    @ApiModelProperty(value = "早期媒体（是/否） process 默认yes")
    private String earlyMedia;

    @ApiModelProperty(value = "播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell;

    @ApiModelProperty(value = "R2中继对局列表")
    private List<TmConfigR2Point> r2PointList;

    /**
     * The inbound, outbound and two-way configs are set independently, and each stays null if its
     * setter is never called.
     */
    @ApiModelProperty(value = "R2中继对局入中继配置")
    private TmConfigR2PointExpert inTrunk;

    @ApiModelProperty(value = "R2中继对局出中继配置")
    private TmConfigR2PointExpert outTrunk;

    @ApiModelProperty(value = "R2中继对局双向中继配置")
    private TmConfigR2PointExpert bothTrunk;

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public String getFlowPathSignallingName() {
        return flowPathSignallingName;
    }

    public void setFlowPathSignallingName(String flowPathSignallingName) {
        this.flowPathSignallingName = flowPathSignallingName;
    }

    /**
     * Stores the caller's list itself, so edits made to it after this call are seen through
     * getR2PointList.
     */
    public void setR2PointList(List<TmConfigR2Point> r2PointList) {
        this.r2PointList = r2PointList;
    }

    public List<TmConfigR2Point> getR2PointList() {
        return r2PointList;
    }

    public TmConfigR2PointExpert getInTrunk() {
        return inTrunk;
    }

    public void setInTrunk(TmConfigR2PointExpert inTrunk) {
        this.inTrunk = inTrunk;
    }

    public TmConfigR2PointExpert getOutTrunk() {
        return outTrunk;
    }

    public void setOutTrunk(TmConfigR2PointExpert outTrunk) {
        this.outTrunk = outTrunk;
    }

    public TmConfigR2PointExpert getBothTrunk() {
        return bothTrunk;
    }

    public void setBothTrunk(TmConfigR2PointExpert bothTrunk) {
        this.bothTrunk = bothTrunk;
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
