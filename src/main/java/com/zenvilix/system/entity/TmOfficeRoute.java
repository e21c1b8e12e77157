/*
 * Holds one row of the tm_office_route table as a MyBatis-Plus entity that Swagger also documents
 * as an API model. It carries no logic: each private field has a plain getter and setter, and
 * MyBatis-Plus reads and writes the columns through them. Every value is therefore only as valid
 * as what the caller sets. Three fields are typed with enums from the enums package; the rest are
 * String, Integer or Long.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.TmOfficeRouteCountCurrentCallsEnum;
import com.zenvilix.system.enums.TmOfficeRouteMediaStreamEncryptionEnum;
import com.zenvilix.system.enums.TmOfficeRouteSelectionCodePolicyEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("局向对象")
@TableName("tm_office_route")
public class TmOfficeRoute implements Serializable {

    /**
     * The id is null on a new object. With IdType.AUTO the database assigns it on insert, and
     * MyBatis-Plus writes the generated key back into this field.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("局向号")
    private Integer officeRouteId;

    /**
     * This selection code is a String here, but TmOfficeRouteSelectionCode keeps its selection
     * code as an Integer. Matching a route to a selection code record therefore needs a
     * conversion, for example "12" against 12.
     */
    @ApiModelProperty("局向选择码")
    private String officeRouteSelectionCode;

    @ApiModelProperty("局向选择策略")
    private TmOfficeRouteSelectionCodePolicyEnum officeRouteSelectionPolicy;

    /**
     * Free text paired with the selection policy enum; nothing in this class checks that the two
     * agree with each other.
     */
    @ApiModelProperty("局向选择策略值")
    private String policyValue;

    @ApiModelProperty("媒体流加密")
    private TmOfficeRouteMediaStreamEncryptionEnum mediaStreamEncryption;

    @ApiModelProperty("统计并发呼叫数")
    private TmOfficeRouteCountCurrentCallsEnum countConcurrentCalls;

    /**
     * Kept as an opaque String, with no format enforced here.
     */
    @ApiModelProperty("目的信令点索引")
    private String dpx;

    @ApiModelProperty("语音编码类型")
    private String voiceEncodingType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(Integer officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public String getOfficeRouteSelectionCode() {
        return officeRouteSelectionCode;
    }

    public void setOfficeRouteSelectionCode(String officeRouteSelectionCode) {
        this.officeRouteSelectionCode = officeRouteSelectionCode;
    }

    public TmOfficeRouteSelectionCodePolicyEnum getOfficeRouteSelectionPolicy() {
        return officeRouteSelectionPolicy;
    }

    public void setOfficeRouteSelectionPolicy(TmOfficeRouteSelectionCodePolicyEnum officeRouteSelectionPolicy) {
        this.officeRouteSelectionPolicy = officeRouteSelectionPolicy;
    }

    public String getPolicyValue() {
        return policyValue;
    }

    public void setPolicyValue(String policyValue) {
        this.policyValue = policyValue;
    }

    public TmOfficeRouteMediaStreamEncryptionEnum getMediaStreamEncryption() {
        return mediaStreamEncryption;
    }

    public void setMediaStreamEncryption(TmOfficeRouteMediaStreamEncryptionEnum mediaStreamEncryption) {
        this.mediaStreamEncryption = mediaStreamEncryption;
    }

    public TmOfficeRouteCountCurrentCallsEnum getCountConcurrentCalls() {
        return countConcurrentCalls;
    }

    public void setCountConcurrentCalls(TmOfficeRouteCountCurrentCallsEnum countConcurrentCalls) {
        this.countConcurrentCalls = countConcurrentCalls;
    }

    public String getDpx() {
        return dpx;
    }

    public void setDpx(String dpx) {
        this.dpx = dpx;
    }

    public String getVoiceEncodingType() {
        return voiceEncodingType;
    }

    public void setVoiceEncodingType(String voiceEncodingType) {
        this.voiceEncodingType = voiceEncodingType;
    }
}
