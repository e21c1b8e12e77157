/*
 * Carries one batch permission change: an ids string plus two pairs of values. The first pair is a
 * simple business array with its switch string, and the second is an outgoing call permission
 * array with its switch string. Both arrays name Varchar2StringArray as their MyBatis-Plus type
 * handler for column mapping.
 */
package com.zenvilix.system.model.sip;

import com.baomidou.mybatisplus.annotation.TableField;
import com.zenvilix.system.typeHandler.Varchar2StringArray;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("批量权限修改")
public class BatchAuthModify implements Serializable {
    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private String ids;

    /**
     * 简单业务
     */
    @ApiModelProperty("简单业务")
    @TableField(typeHandler = Varchar2StringArray.class)
    private String[] simpleBusiness;

    /**
     * 简单业务开关
     */
    @ApiModelProperty("简单业务开关")
    private String simpleType;
    /**
     * 呼出权限
     */
    @ApiModelProperty("呼出权限")
    @TableField(typeHandler = Varchar2StringArray.class)
    private String[] outAuth;

    /**
     * 呼出权限开关
     */
    @ApiModelProperty("呼出权限开关")
    private String outType;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * simpleType and outType are plain strings, and nothing here restricts them to a fixed set of
     * values.
     */
    public String getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(String simpleType) {
        this.simpleType = simpleType;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    /**
     * Returns the array itself, not a copy, so changing its elements changes this object. The same
     * holds for getOutAuth and for both array setters, which keep the reference they receive.
     */
    public String[] getSimpleBusiness() {
        return simpleBusiness;
    }

    public void setSimpleBusiness(String[] simpleBusiness) {
        this.simpleBusiness = simpleBusiness;
    }

    public String[] getOutAuth() {
        return outAuth;
    }

    public void setOutAuth(String[] outAuth) {
        this.outAuth = outAuth;
    }
}
