/*
 * Query condition for office routes that extends the TmOfficeRoute entity, so a query can carry
 * the entity's own fields plus extra filters. It adds a start and end selection code for a range,
 * and single-value filters for rate, time segment index, user right level, percentage and media
 * stream encryption, all held as Strings. Two lists of string maps carry dictionary options for
 * selection codes and time segments. Every accessor only stores or returns its field, with no
 * parsing, validation or copying.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.TmOfficeRoute;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 局向查询条件
 *
 **/
@ApiModel("局向查询条件")
public class OfficeRouteModel extends TmOfficeRoute implements Serializable {
    /**
     * 起始选择码
     */
    @ApiModelProperty("起始选择码")
    private String startOfficeRouteSelectionCode;

    /**
     * 结束选择码
     */
    @ApiModelProperty("结束选择码")
    private String endOfficeRouteSelectionCode;

    /**
     * 费率值
     */
    @ApiModelProperty("费率值")
    private String charingRate;

    /**
     * 时间段索引
     */
    @ApiModelProperty("时间段索引")
    private String timeSegmentIdx;

    /**
     * 用户权限级别
     */
    @ApiModelProperty("用户权限级别")
    private String userRightLevels;

    /**
     * 百分比
     */
    @ApiModelProperty("百分比")
    private String percentage;

    /**
     * 选择码字典
     */
    @ApiModelProperty("选择码字典")
    private List<Map<String, String>> officeRouteSelectionCodeDict;

    /**
     * 时间段索引字段
     */
    @ApiModelProperty("时间段索引字段")
    private List<Map<String, String>> timeSegmentDict;

    /**
     * Unlike the fields above it has no Javadoc; the Swagger label is its only description.
     */
    @ApiModelProperty("媒体流加密")
    private String mediaStreamEncrypt;

    /**
     * Returns the same list reference that the setter stored, so changes the caller makes to it
     * also change this object.
     */
    public List<Map<String, String>> getOfficeRouteSelectionCodeDict() {
        return officeRouteSelectionCodeDict;
    }

    public void setOfficeRouteSelectionCodeDict(List<Map<String, String>> officeRouteSelectionCodeDict) {
        this.officeRouteSelectionCodeDict = officeRouteSelectionCodeDict;
    }

    public List<Map<String, String>> getTimeSegmentDict() {
        return timeSegmentDict;
    }

    public void setTimeSegmentDict(List<Map<String, String>> timeSegmentDict) {
        this.timeSegmentDict = timeSegmentDict;
    }

    /**
     * The start and end codes are independent Strings; nothing here checks that both are set or
     * that the start sorts before the end.
     */
    public String getStartOfficeRouteSelectionCode() {
        return startOfficeRouteSelectionCode;
    }

    public void setStartOfficeRouteSelectionCode(String startOfficeRouteSelectionCode) {
        this.startOfficeRouteSelectionCode = startOfficeRouteSelectionCode;
    }

    public String getEndOfficeRouteSelectionCode() {
        return endOfficeRouteSelectionCode;
    }

    public void setEndOfficeRouteSelectionCode(String endOfficeRouteSelectionCode) {
        this.endOfficeRouteSelectionCode = endOfficeRouteSelectionCode;
    }

    /**
     * The getter and setter are named after the field, so Jackson and Swagger expose this value
     * under the key charingRate.
     */
    public void setCharingRate(String charingRate) {
        this.charingRate = charingRate;
    }

    /**
     * 获取费率值
     *
     * @return
     */
    public String getCharingRate() {
        return charingRate;
    }

    /**
     * 设置时间段索引
     * @param timeSegmentIdx
     */
    public void setTimeSegmentIdx(String timeSegmentIdx) {
        this.timeSegmentIdx = timeSegmentIdx;
    }

    /**
     * 获取的時間段索引
     * @return
     */
    public String getTimeSegmentIdx() {
        return timeSegmentIdx;
    }

    public void setUserRightLevels(String userRightLevels) {
        this.userRightLevels = userRightLevels;
    }

    public String getUserRightLevels() {
        return userRightLevels;
    }

    /**
     * Stored as free text; no numeric parsing or range check happens here.
     */
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getMediaStreamEncrypt() {
        return mediaStreamEncrypt;
    }

    public void setMediaStreamEncrypt(String mediaStreamEncrypt) {
        this.mediaStreamEncrypt = mediaStreamEncrypt;
    }
}
