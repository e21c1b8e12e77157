/*
 * Groups PRA and QSIG trunk settings: a list of per-trunk entries, three expert config objects for
 * inbound, outbound and two-way trunks, and shared call limits and media options. An instance is
 * built either empty and then filled by setters, or with the list and the three trunk configs at
 * once. In the second case the limits and media strings stay null until set. Getters return the
 * very objects that were stored, and no field is validated.
 */
package com.zenvilix.system.vo;

import com.zenvilix.system.entity.TmConfigPraQsig;
import com.zenvilix.system.entity.TmPraQsigExpertConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "PRA、QSIG中继配置VO")
public class TmConfigPraQsigVo {
    @ApiModelProperty(value = "PRA、QSIG中继配置集合")
    private List<TmConfigPraQsig> list;

    @ApiModelProperty(value = "PRA、QSIG入中继配置")
    private TmPraQsigExpertConfig inTrunk;

    @ApiModelProperty(value = "PRA、QSIG出中继配置")
    private TmPraQsigExpertConfig outTrunk;

    @ApiModelProperty(value = "PRA、QSIG双向中继配置")
    private TmPraQsigExpertConfig bothTrunk;

    /**
     * Boxed Integer, so null marks a value that was not given, which differs from 0. Check for
     * null before unboxing.
     */
    @ApiModelProperty(value = "最大限呼数")
    private Integer maxRestrictedCalls;

    @ApiModelProperty(value = "最大呼出限呼数")
    private Integer maxOutRestrictedCalls;

    /**
     * The annotation names yes as the default, but the field starts as null and the setter accepts
     * any string.
     */
    @ApiModelProperty(value = "早期媒体（是/否） process 默认yes")
    private String earlyMedia;

    /**
     * Works like earlyMedia: the annotation documents no as the default, yet the field starts as
     * null and takes any string.
     */
    @ApiModelProperty(value = "播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell;

    /**
     * Lets the object be created empty and filled through setters, which bean-style binding needs.
     */
    public TmConfigPraQsigVo() {
    }

    /**
     * Sets only the list and the three trunk configs; maxRestrictedCalls, maxOutRestrictedCalls,
     * earlyMedia and playFakeBell stay null. The list is stored by reference, so later changes the
     * caller makes to it show through getList.
     */
    public TmConfigPraQsigVo(List<TmConfigPraQsig> list, TmPraQsigExpertConfig inTrunk, TmPraQsigExpertConfig outTrunk, TmPraQsigExpertConfig bothTrunk) {
        this.list = list;
        this.inTrunk = inTrunk;
        this.outTrunk = outTrunk;
        this.bothTrunk = bothTrunk;
    }

    public List<TmConfigPraQsig> getList() {
        return list;
    }

    public void setList(List<TmConfigPraQsig> list) {
        this.list = list;
    }

    public TmPraQsigExpertConfig getInTrunk() {
        return inTrunk;
    }

    public void setInTrunk(TmPraQsigExpertConfig inTrunk) {
        this.inTrunk = inTrunk;
    }

    public TmPraQsigExpertConfig getOutTrunk() {
        return outTrunk;
    }

    public void setOutTrunk(TmPraQsigExpertConfig outTrunk) {
        this.outTrunk = outTrunk;
    }

    public TmPraQsigExpertConfig getBothTrunk() {
        return bothTrunk;
    }

    public void setBothTrunk(TmPraQsigExpertConfig bothTrunk) {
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
