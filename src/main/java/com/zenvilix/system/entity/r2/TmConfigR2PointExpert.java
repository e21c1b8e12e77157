/*
 * Holds one row of the tm_config_r2_point_expert table: the advanced settings for an R2 trunk.
 * These cover the occupy points, the line selection mode, the caller-number request, two default
 * callee numbers, double-answer support, the call source, the office route and the trunk
 * direction. MyBatis-Plus maps the class to that table through @TableName, and Swagger labels each
 * field through the annotations. Each accessor stores or returns its field unchanged, with no
 * validation and no required call order.
 */
package com.zenvilix.system.entity.r2;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * r2高级配置
 */
@ApiModel(value="R2中继对局高级配置")
@TableName(value="tm_config_r2_point_expert")
public class TmConfigR2PointExpert {
    /**
     * IdType.AUTO leaves key generation to the database, so a new row goes in with a null id and
     * MyBatis-Plus fills the generated key back into this field after insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty(value = "中继占用点")
    private String trunkOccupyPoint;

    @ApiModelProperty(value = "选线模式")
    private String selectMode;

    /**
     * Boxed Boolean, so null means unset and differs from false, and unboxing a null here in a
     * condition throws NullPointerException.
     */
    @ApiModelProperty(value = "是否请求主叫号码")
    private Boolean requestCaller;

    /**
     * Stored independently of requestCaller, and nothing in this class clears it when
     * requestCaller is false or null.
     */
    @ApiModelProperty(value = "请求主叫号码中继占用点")
    private String requestCallerTrunkOccupyPoint;

    /**
     * The default callee numbers are kept as strings, so leading zeros and non-digit characters
     * survive unchanged.
     */
    @ApiModelProperty(value = "默认被叫号码1")
    private String defaultCallee1;

    @ApiModelProperty(value = "默认被叫号码2")
    private String defaultCallee2;

    /**
     * Boxed like requestCaller, so three states exist: true, false and null.
     */
    @ApiModelProperty(value = "是否支持Double Answer")
    private Boolean supportDoubleAnswer;

    @ApiModelProperty(value = "呼叫源编号")
    private String callSourceNo;

    @ApiModelProperty(value = "局向号")
    private String officeRouteId;

    @ApiModelProperty(value = "中继方向")
    private String trunkDirection;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTrunkOccupyPoint() {
        return trunkOccupyPoint;
    }

    public void setTrunkOccupyPoint(String trunkOccupyPoint) {
        this.trunkOccupyPoint = trunkOccupyPoint;
    }

    public String getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(String selectMode) {
        this.selectMode = selectMode;
    }

    public Boolean getRequestCaller() {
        return requestCaller;
    }

    public void setRequestCaller(Boolean requestCaller) {
        this.requestCaller = requestCaller;
    }

    public String getRequestCallerTrunkOccupyPoint() {
        return requestCallerTrunkOccupyPoint;
    }

    /**
     * The parameter name differs from the field, but the value is assigned to
     * requestCallerTrunkOccupyPoint as given.
     */
    public void setRequestCallerTrunkOccupyPoint(String requestCallerTrunk_occupyPoint) {
        this.requestCallerTrunkOccupyPoint = requestCallerTrunk_occupyPoint;
    }

    public String getDefaultCallee1() {
        return defaultCallee1;
    }

    public void setDefaultCallee1(String defaultCallee1) {
        this.defaultCallee1 = defaultCallee1;
    }

    public String getDefaultCallee2() {
        return defaultCallee2;
    }

    public void setDefaultCallee2(String defaultCallee2) {
        this.defaultCallee2 = defaultCallee2;
    }

    public Boolean getSupportDoubleAnswer() {
        return supportDoubleAnswer;
    }

    public void setSupportDoubleAnswer(Boolean supportDoubleAnswer) {
        this.supportDoubleAnswer = supportDoubleAnswer;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public String getTrunkDirection() {
        return trunkDirection;
    }

    public void setTrunkDirection(String trunkDirection) {
        this.trunkDirection = trunkDirection;
    }
}
