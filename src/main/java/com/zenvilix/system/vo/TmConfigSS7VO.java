/*
 * Bundles SS7 trunk settings: a list of trunk entries, a list of MTP entries, and the call limits
 * and media options that the other trunk VOs also carry. It has no inbound, outbound or two-way
 * fields; TmConfigSS7ExpertVO holds those separately. Every field starts as null.
 */
package com.zenvilix.system.vo;

import com.zenvilix.system.entity.ss7.TmConfigSS7;
import com.zenvilix.system.entity.ss7.TmConfigSS7Mtp;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description SS7中继高级配置
 **/
public class TmConfigSS7VO {

    /**
     * Boxed; null stands for a limit not given, which differs from 0, so check for null before
     * unboxing.
     */
    private Integer maxRestrictedCalls;

    private Integer maxOutRestrictedCalls;

    /**
     * The annotation says yes is the default, but nothing here fills it, so a fresh instance holds
     * null.
     */
    @ApiModelProperty(value = "早期媒体（是/否） process 默认yes")
    private String earlyMedia;

    @ApiModelProperty(value = "播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell;

    /**
     * Both lists are stored by reference and may be null, so callers that iterate them need a null
     * check.
     */
    private List<TmConfigSS7> trunkList;

    private List<TmConfigSS7Mtp> mtpList;

    public List<TmConfigSS7> getTrunkList() {
        return trunkList;
    }

    public void setTrunkList(List<TmConfigSS7> trunkList) {
        this.trunkList = trunkList;
    }

    public List<TmConfigSS7Mtp> getMtpList() {
        return mtpList;
    }

    public void setMtpList(List<TmConfigSS7Mtp> mtpList) {
        this.mtpList = mtpList;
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
