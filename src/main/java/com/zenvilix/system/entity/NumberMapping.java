/*
 * Maps one row of tm_number_mapping, pairing an internal number with an external number, for
 * MyBatis-Plus persistence, Swagger API docs and the project's Excel annotation. Only the two
 * number fields carry @Excel; id does not.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.common.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 号码映射对象 tm_number_mapping
 */
@ApiModel(value = "号码映射对象")
@TableName("tm_number_mapping")
public class NumberMapping implements Serializable {
    /**
     * A constant serialVersionUID; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 内线号码
     */
    @ApiModelProperty(value = "内线号码")
    @Excel(name = "内线号码")
    private String internalNumber;

    /**
     * 外线号码
     */
    @ApiModelProperty(value = "外线号码")
    @Excel(name = "外线号码")
    private String externalNumber;

    /**
     * Because of IdType.AUTO, the database fills id on insert. Set it yourself only to address an
     * existing row for an update or delete.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setExternalNumber(String externalNumber) {
        this.externalNumber = externalNumber;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

}
