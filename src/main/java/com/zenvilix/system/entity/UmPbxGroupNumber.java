/*
 * Maps one row of um_pbx_group_number to a MyBatis-Plus entity, with Swagger annotations labelling
 * the fields for the API docs. It is a plain holder: the setters store values unchanged and the
 * getters return them. No field carries a validation constraint, so any of them may be null.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "小交群组")
@TableName("um_pbx_group_number")
public class UmPbxGroupNumber implements Serializable {
    /**
     * A fixed serialization version lets previously serialized instances still deserialize after
     * the class is recompiled, as long as this value is left unchanged.
     */
    private static final long serialVersionUID = 173981609807169357L;

    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Held as a Long rather than text, so a group number written with a leading zero, such as
     * 0123, would come back as 123.
     */
    @ApiModelProperty(value = "群组号")
    private Long groupNumber;

    @ApiModelProperty(value = "小交群选线模式")
    private String lineSelectionMode;

    @ApiModelProperty(value = "触发类型")
    private String triggerType;

    @ApiModelProperty(value = "主号是否优先选线")
    private String primaryNumberPreferred;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(Long groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getLineSelectionMode() {
        return lineSelectionMode;
    }

    public void setLineSelectionMode(String lineSelectionMode) {
        this.lineSelectionMode = lineSelectionMode;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getPrimaryNumberPreferred() {
        return primaryNumberPreferred;
    }

    public void setPrimaryNumberPreferred(String primaryNumberPreferred) {
        this.primaryNumberPreferred = primaryNumberPreferred;
    }
}
