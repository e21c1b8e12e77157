/*
 * A MyBatis-Plus entity for table tm_failure_processing_index that ties a failure-processing index
 * number to a rerouting policy and number-change settings, also exposed as a Swagger model. Two
 * fields are marked with the IGNORED update strategy, so an update by id writes them even when
 * they are null. The other fields follow MyBatis-Plus's default not-null strategy, where a null
 * field is left out of the UPDATE and the stored value stays.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("失败处理索引对象")
@TableName("tm_failure_processing_index")
public class TmFailureProcessingIndex implements Serializable {

    /**
     * Key assigned by database auto-increment; leave it null on insert and read it back
     * afterwards.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "主键")
    private Long id;

    /**
     * This index is its own column, separate from the generated id.
     */
    @ApiModelProperty(value = "失败处理索引")
    private Integer failureProcessingIndex;

    @ApiModelProperty(value = "失败重路由策略")
    private String reroutingPolicyUponFailure;

    /**
     * IGNORED means a null here is written: calling updateById on an object that has this field
     * unset sets the column to NULL, which is how a standby route selection is cleared, but it
     * also wipes it when a partial object is saved.
     */
    @ApiModelProperty(value = "备用局向选择码")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String selectionNodeOfStandbyOfficeRoute;

    /**
     * Same rule as the field above: if calledNumberChange is null at update time, the stored value
     * is overwritten with NULL.
     */
    @ApiModelProperty(value = "被叫号码变换")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String calledNumberChange;

    /**
     * Default strategy: a null value here is skipped on update, so the previous value remains.
     */
    @ApiModelProperty(value = "被叫号码重分析")
    private String calledNumberReanalysis;

    @ApiModelProperty(value = "主叫号码变换")
    private String callingNumberChange;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFailureProcessingIndex() {
        return failureProcessingIndex;
    }

    public void setFailureProcessingIndex(Integer failureProcessingIndex) {
        this.failureProcessingIndex = failureProcessingIndex;
    }

    public String getReroutingPolicyUponFailure() {
        return reroutingPolicyUponFailure;
    }

    public void setReroutingPolicyUponFailure(String reroutingPolicyUponFailure) {
        this.reroutingPolicyUponFailure = reroutingPolicyUponFailure;
    }

    public String getSelectionNodeOfStandbyOfficeRoute() {
        return selectionNodeOfStandbyOfficeRoute;
    }

    public void setSelectionNodeOfStandbyOfficeRoute(String selectionNodeOfStandbyOfficeRoute) {
        this.selectionNodeOfStandbyOfficeRoute = selectionNodeOfStandbyOfficeRoute;
    }

    public String getCalledNumberChange() {
        return calledNumberChange;
    }

    public void setCalledNumberChange(String calledNumberChange) {
        this.calledNumberChange = calledNumberChange;
    }

    public String getCalledNumberReanalysis() {
        return calledNumberReanalysis;
    }

    public void setCalledNumberReanalysis(String calledNumberReanalysis) {
        this.calledNumberReanalysis = calledNumberReanalysis;
    }

    public String getCallingNumberChange() {
        return callingNumberChange;
    }

    public void setCallingNumberChange(String callingNumberChange) {
        this.callingNumberChange = callingNumberChange;
    }
}
