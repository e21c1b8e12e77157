/*
 * Holds one row of tm_caller_prefix_configuration: a caller prefix with its trunk group, number
 * changes, call source code, outgoing rights and prefix type. trunkGroupNo, the two number-change
 * fields and outgoingRight use the IGNORED update strategy, so a null clears them on update.
 * prefix, callSourceNo and prefixType follow the global strategy. serialVersionUID is fixed at 1L,
 * so the serialization id does not change when fields are added or removed.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.typeHandler.Varchar2StringArray;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description: 主叫字冠配置(TmCallerPrefixConfiguration)实体类
 */
@ApiModel("主叫字冠配置对象")
@TableName("tm_caller_prefix_configuration")
public class TmCallerPrefixConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database, so the id stays null until an insert returns the
     * generated value.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("主叫字冠")
    private String prefix;

    @ApiModelProperty("中继群组")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String trunkGroupNo;

    @ApiModelProperty("主叫号码变换")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String callingNumberChange;

    @ApiModelProperty("被叫号码变换")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String calledNumberChange;

    /**
     * 呼叫源编码
     */
    @ApiModelProperty("呼叫源编码")
    private String callSourceNo;

    /**
     * 出局权限
     */
    @ApiModelProperty("出局权限")
    @TableField(updateStrategy = FieldStrategy.IGNORED, typeHandler = Varchar2StringArray.class)
    private String[] outgoingRight;

    /**
     * 字冠类型
     */
    @ApiModelProperty("字冠类型")
    private String prefixType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getTrunkGroupNo() {
        return trunkGroupNo;
    }

    public void setTrunkGroupNo(String trunkGroupNo) {
        this.trunkGroupNo = trunkGroupNo;
    }

    public String getCallingNumberChange() {
        return callingNumberChange;
    }

    public void setCallingNumberChange(String callingNumberChange) {
        this.callingNumberChange = callingNumberChange;
    }

    public String getCalledNumberChange() {
        return calledNumberChange;
    }

    public void setCalledNumberChange(String calledNumberChange) {
        this.calledNumberChange = calledNumberChange;
    }

    /**
     * callSourceNo has no IGNORED strategy here, so unlike the callee entity a null value does not
     * clear it on update under the NOT_NULL default.
     */
    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    /**
     * Returns the stored outgoingRight array directly, and the Varchar2StringArray handler
     * converts it to and from its column.
     */
    public String[] getOutgoingRight() {
        return outgoingRight;
    }

    /**
     * Keeps the caller's array reference, so edits made to that array afterwards are carried into
     * the next insert or update.
     */
    public void setOutgoingRight(String[] outgoingRight) {
        this.outgoingRight = outgoingRight;
    }

    public String getPrefixType() {
        return prefixType;
    }

    public void setPrefixType(String prefixType) {
        this.prefixType = prefixType;
    }
}
