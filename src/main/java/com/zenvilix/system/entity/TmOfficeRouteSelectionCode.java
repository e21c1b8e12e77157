/*
 * Maps one row of tm_office_route_selection_code for MyBatis-Plus and describes it to Swagger,
 * with only getters and setters and no logic. Two fields carry an update strategy that changes how
 * an update built from this object treats null values.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.TmOfficeRouteSelectionCodePolicyEnum;
import com.zenvilix.system.enums.TmOfficeRouteSelectionCodeTwoStageDialingToneEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("局向选择码对象")
@TableName("tm_office_route_selection_code")
public class TmOfficeRouteSelectionCode implements Serializable {

    /**
     * The database generates this key on insert under IdType.AUTO, and MyBatis-Plus fills it in
     * afterwards.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("局向选择码")
    private Integer officeRouteSelectionCode;

    /**
     * FieldStrategy.IGNORED makes an update built from this entity always include this column.
     * Leaving policy null therefore writes NULL to the column rather than leaving the stored value
     * in place.
     */
    @ApiModelProperty("局向选择策略")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private TmOfficeRouteSelectionCodePolicyEnum policy;

    @ApiModelProperty("是否二次拨号音")
    private TmOfficeRouteSelectionCodeTwoStageDialingToneEnum twoStageDialingTone;

    /**
     * Uses the same IGNORED strategy as policy, so a null failureProcessingIdx clears the stored
     * value on update. A caller that updates a loaded record must carry this value over to keep
     * it.
     */
    @ApiModelProperty("失败处理索引")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String failureProcessingIdx;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOfficeRouteSelectionCode() {
        return officeRouteSelectionCode;
    }

    public void setOfficeRouteSelectionCode(Integer officeRouteSelectionCode) {
        this.officeRouteSelectionCode = officeRouteSelectionCode;
    }

    public TmOfficeRouteSelectionCodePolicyEnum getPolicy() {
        return policy;
    }

    public void setPolicy(TmOfficeRouteSelectionCodePolicyEnum policy) {
        this.policy = policy;
    }

    public TmOfficeRouteSelectionCodeTwoStageDialingToneEnum getTwoStageDialingTone() {
        return twoStageDialingTone;
    }

    public void setTwoStageDialingTone(TmOfficeRouteSelectionCodeTwoStageDialingToneEnum twoStageDialingTone) {
        this.twoStageDialingTone = twoStageDialingTone;
    }

    public String getFailureProcessingIdx() {
        return failureProcessingIdx;
    }

    public void setFailureProcessingIdx(String failureProcessingIdx) {
        this.failureProcessingIdx = failureProcessingIdx;
    }
}
