/*
 * Holds one row of tm_config_ss7: the settings for one SS7 trunk. These cover its link number,
 * slot and port, signalling type, starting CIC, CRC, trunk direction, office route, destination
 * signalling point index, echo cancel, SLTM, language, two call limits, early media and fake
 * ringing. MyBatis-Plus maps the class to that table, and Swagger labels each field for the API
 * docs. Every getter and setter passes its value through unchanged, so null or out-of-range values
 * reach the persistence layer as they are. Slot, port and CIC are stored as text, so any numeric
 * checks fall to the callers.
 */
package com.zenvilix.system.entity.ss7;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * SS7中继配置
 */
@ApiModel(value="SS7中继配置")
@TableName(value="tm_config_ss7")
public class TmConfigSS7 {
    /**
     * With IdType.AUTO the database generates this key, so inserts leave it null and MyBatis-Plus
     * writes the new value back after the insert.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * The link number is the only numeric identifier besides id, and this class enforces no
     * uniqueness or range on it.
     */
    @ApiModelProperty(value = "编号")
    private Integer link;

    @ApiModelProperty(value = "槽号")
    private String slot;

    @ApiModelProperty(value = "端口号")
    private String port;

    @ApiModelProperty(value = "信令类型")
    private String signallingType;

    /**
     * Kept as a string, so arithmetic on the CIC range, such as startCic plus a channel offset,
     * first needs a parse by the caller.
     */
    @ApiModelProperty(value = "起始CIC")
    private String startCic;

    @ApiModelProperty(value = "冗余校验(CRC)")
    private String crc;

    @ApiModelProperty(value = "中继方向")
    private String trunkDirection;

    @ApiModelProperty(value = "局向号")
    private String officeRouteId;

    @ApiModelProperty(value = "目的信令点索引")
    private String pointSignallingIndex;

    @ApiModelProperty(value = "回声消除")
    private String echocancel;

    @ApiModelProperty(value = "sltm")
    private String sltm;

    @ApiModelProperty(value = "语言")
    private String language;

    /**
     * Both call limits are boxed Integer, so null means unset, and no relation between the two
     * limits is enforced in this class.
     */
    @ApiModelProperty(value = "最大限呼数")
    private Integer maxRestrictedCalls;

    @ApiModelProperty(value = "最大呼出限呼数")
    private Integer maxOutRestrictedCalls;

    /**
     * Stored as text rather than Boolean, and the default named in the label is not applied here,
     * so a new object starts with null.
     */
    @ApiModelProperty(value = "早期媒体（是/否） process 默认yes")
    private String earlyMedia;

    /**
     * As with earlyMedia, the default in the label is documentation only, and the field stays null
     * until it is set.
     */
    @ApiModelProperty(value = "播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public String getSignallingType() {
        return signallingType;
    }

    public void setSignallingType(String signallingType) {
        this.signallingType = signallingType;
    }

    public String getStartCic() {
        return startCic;
    }

    public void setStartCic(String startCic) {
        this.startCic = startCic;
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

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public String getPointSignallingIndex() {
        return pointSignallingIndex;
    }

    public void setPointSignallingIndex(String pointSignallingIndex) {
        this.pointSignallingIndex = pointSignallingIndex;
    }

    public String getEchocancel() {
        return echocancel;
    }

    public void setEchocancel(String echocancel) {
        this.echocancel = echocancel;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSltm() {
        return sltm;
    }

    public void setSltm(String sltm) {
        this.sltm = sltm;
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
