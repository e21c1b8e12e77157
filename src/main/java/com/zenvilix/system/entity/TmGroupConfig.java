/*
 * A MyBatis-Plus entity for table tm_group_config that describes one trunk group: its group
 * number, the id of a row in another table it configures, the transmission protocol type,
 * direction, number changes, permissions and error-code behaviour. The two argument constructors
 * fill the same default values, so new rows built through them start with bidirectional or chosen
 * direction, the outgoing right "intraOfficeCall,localCall", flags of "0" and domain type
 * "common". outgoingRight and domainType carry FieldFill.UPDATE, so a MyBatis-Plus meta-object
 * handler, if registered, can set them when an update runs. trunkGroupNo, callingNumberChange and
 * calledNumberChange are set by no constructor and stay null until assigned.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * autoResultMap = true makes MyBatis-Plus build a result map from this class's field mappings for
 * the table's queries.
 */
@ApiModel("中继群组配置对象")
@TableName(value ="tm_group_config",autoResultMap = true)
public class TmGroupConfig implements Serializable {
    /**
     * 主键
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 中继群组号
     */
    @ApiModelProperty("中继群组号")
    private Long trunkGroupNo;

    /**
     * 群组配置对向表ID
     */
    @ApiModelProperty("群组配置对向表ID")
    private Integer foreignTableId;

    /**
     * 传输协议类型 <p>
     * 取值：SIP/CASSIGNAL等
     */
    @ApiModelProperty("传输协议类型,取值：SIP/CASSIGNAL等")
    private String transmissionProtocolType;

    /**
     * 电路方向
     */
    @ApiModelProperty("电路方向")
    private String direction;

    /**
     * 主叫号码变换
     */
    @ApiModelProperty("主叫号码变换")
    private String callingNumberChange;

    /**
     * 被叫号码变换
     */
    @ApiModelProperty("被叫号码变换")
    private String calledNumberChange;

    /**
     * 出局权限
     */
    @ApiModelProperty("出局权限")
    @TableField(fill = FieldFill.UPDATE)
    private String outgoingRight;

    /**
     * 中继域类型
     */
    @ApiModelProperty("中继域类型")
    @TableField(fill = FieldFill.UPDATE)
    private String domainType;

    /**
     * 权限级别
     */
    @ApiModelProperty("权限级别")
    private String rightLevel;

    /**
     * 允许中继强插强拆
     */
    @ApiModelProperty("允许中继强插强拆")
    private String bargeForcedReleaseAllow;

    /**
     * 是否回复错误码
     */
    @ApiModelProperty("是否回复错误码")
    private String errorCodeReturned;


    /**
     * Leaves every field null, including the defaults the other constructors fill, so an insert
     * built this way stores none of them.
     */
    public TmGroupConfig() {

    }

    /**
     * Direction is fixed to "BiDirection"; use the three-argument constructor for any other
     * direction.
     */
    public TmGroupConfig(Integer foreignTableId,
                         String transmissionProtocolType) {
        this.foreignTableId = foreignTableId;
        this.transmissionProtocolType = transmissionProtocolType;
        this.direction = "BiDirection";
        // Several rights are kept as one comma-separated string in a single column.
        this.outgoingRight = "intraOfficeCall,localCall";
        // rightLevel, bargeForcedReleaseAllow and errorCodeReturned all default to the string "0".
        this.rightLevel = "0";
        this.bargeForcedReleaseAllow = "0";
        this.errorCodeReturned = "0";
        this.domainType = "common";
    }

    /**
     * Same defaults as the two-argument constructor except that direction comes from the caller;
     * when changing a default, change it in both constructors.
     */
    public TmGroupConfig(Integer foreignTableId,
                         String direction,
                         String transmissionProtocolType) {
        this.foreignTableId = foreignTableId;
        this.transmissionProtocolType = transmissionProtocolType;
        this.direction = direction;
        this.outgoingRight = "intraOfficeCall,localCall";
        this.rightLevel = "0";
        this.bargeForcedReleaseAllow = "0";
        this.errorCodeReturned = "0";
        this.domainType = "common";
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    /**
     * No constructor sets trunkGroupNo, so it must be set explicitly before the row carries a
     * group number.
     */
    public void setTrunkGroupNo(Long trunkGroupNo) {
        this.trunkGroupNo = trunkGroupNo;
    }

    public Long getTrunkGroupNo() {
        return trunkGroupNo;
    }

    public void setForeignTableId(Integer foreignTableId) {
        this.foreignTableId = foreignTableId;
    }

    public Integer getForeignTableId() {
        return foreignTableId;
    }

    public void setTransmissionProtocolType(String transmissionProtocolType) {
        this.transmissionProtocolType = transmissionProtocolType;
    }

    public String getTransmissionProtocolType() {
        return transmissionProtocolType;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

    public void setCallingNumberChange(String callingNumberChange) {
        this.callingNumberChange = callingNumberChange;
    }

    public String getCallingNumberChange() {
        return callingNumberChange;
    }

    public void setCalledNumberChange(String calledNumberChange) {
        this.calledNumberChange = calledNumberChange;
    }

    public String getCalledNumberChange() {
        return calledNumberChange;
    }

    /**
     * Overrides the constructor default; because of FieldFill.UPDATE, a registered fill handler
     * can still replace this value during an update.
     */
    public void setOutgoingRight(String outgoingRight) {
        this.outgoingRight = outgoingRight;
    }

    public String getOutgoingRight() {
        return outgoingRight;
    }

    public void setRightLevel(String rightLevel) {
        this.rightLevel = rightLevel;
    }

    public String getRightLevel() {
        return rightLevel;
    }

    public void setBargeForcedReleaseAllow(String bargeForcedReleaseAllow) {
        this.bargeForcedReleaseAllow = bargeForcedReleaseAllow;
    }

    public String getBargeForcedReleaseAllow() {
        return bargeForcedReleaseAllow;
    }

    public void setErrorCodeReturned(String errorCodeReturned) {
        this.errorCodeReturned = errorCodeReturned;
    }

    public String getErrorCodeReturned() {
        return errorCodeReturned;
    }

    public String getDomainType() {
        return domainType;
    }

    /**
     * Like outgoingRight, this field can be auto-filled on update, so a value set here may not be
     * the one stored.
     */
    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }
}
