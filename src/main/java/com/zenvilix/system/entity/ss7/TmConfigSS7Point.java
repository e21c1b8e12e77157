/*
 * Describes one SS7 destination signalling point that MyBatis-Plus maps to table
 * tm_config_ss7_point, with Swagger annotations labelling each field for the API docs. Besides
 * naming the point, its local office and how it connects, it carries four network options, each an
 * enable flag paired with a code: international, international backup, domestic and domestic
 * backup. getNetCode reduces these pairs to one code by a fixed priority, and that derived value
 * is kept out of both the table and JSON.
 */
package com.zenvilix.system.entity.ss7;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * SS7的对局信息
 */
@ApiModel("SS7中继对局")
@TableName("tm_config_ss7_point")
public class TmConfigSS7Point {

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer id;
    /**
     * 目的信令点索引
     */
    @ApiModelProperty("目的信令点索引")
    private String pointSignallingIndex;
    /**
     * 目的信令点名称
     */
    @ApiModelProperty("目的信令点名称")
    private String pointName;
    /**
     * 需要连接的本局
     */
    @ApiModelProperty("需要连接的本局")
    private String localName;
    /**
     * 信令转接点标志
     */
    @ApiModelProperty("信令转接点标志")
    private Boolean signallingSwitchPointFlag;
    /**
     * 连接方式
     */
    @ApiModelProperty("连接方式")
    private String connectMethod;
    /**
     * 需要连接的对局
     */
    @ApiModelProperty("需要连接的对局")
    private String connectPointName;
    /**
     * 启用国际网
     */
    @ApiModelProperty("启用国际网")
    private Boolean enableInternationNetwork;
    /**
     * 国际网编码
     */
    @ApiModelProperty("国际网编码")
    private String internationCode;
    /**
     * 启用国际备用网
     */
    @ApiModelProperty("启用国际备用网")
    private Boolean enableInternationBackupNetwork;
    /**
     * 国际备用网编码
     */
    @ApiModelProperty("国际备用网编码")
    private String internationBackupCode;
    /**
     * 启用国内网
     */
    @ApiModelProperty("启用国内网")
    private Boolean enableInternalNetwork;
    /**
     * 国内网编码
     */
    @ApiModelProperty("国内网编码")
    private String internalCode;
    /**
     * 启用国内备用网
     */
    @ApiModelProperty("启用国内备用网")
    private Boolean enableInternalBackupNetwork;
    /**
     * 国内备用网编码
     */
    @ApiModelProperty("国内备用网编码")
    private String internalBackupCode;

    @TableField(exist = false)
    @JsonIgnore
    private String netCode;

    /**
     * With IdType.AUTO, MyBatis-Plus leaves the key to the column's auto-increment instead of
     * generating one itself.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPointSignallingIndex() {
        return pointSignallingIndex;
    }

    public void setPointSignallingIndex(String pointSignallingIndex) {
        this.pointSignallingIndex = pointSignallingIndex;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public Boolean getSignallingSwitchPointFlag() {
        return signallingSwitchPointFlag;
    }

    public void setSignallingSwitchPointFlag(Boolean signallingSwitchPointFlag) {
        this.signallingSwitchPointFlag = signallingSwitchPointFlag;
    }

    public String getConnectMethod() {
        return connectMethod;
    }

    public void setConnectMethod(String connectMethod) {
        this.connectMethod = connectMethod;
    }

    public String getConnectPointName() {
        return connectPointName;
    }

    public void setConnectPointName(String connectPointName) {
        this.connectPointName = connectPointName;
    }

    /**
     * Held as a Boolean wrapper, so it is null until set; getNetCode reads this flag first and
     * unboxes it, so it must be non-null whenever getNetCode is called, or a NullPointerException
     * results.
     */
    public Boolean getEnableInternationNetwork() {
        return enableInternationNetwork;
    }

    public void setEnableInternationNetwork(Boolean enableInternationNetwork) {
        this.enableInternationNetwork = enableInternationNetwork;
    }

    public String getInternationCode() {
        return internationCode;
    }

    public void setInternationCode(String internationCode) {
        this.internationCode = internationCode;
    }

    public Boolean getEnableInternationBackupNetwork() {
        return enableInternationBackupNetwork;
    }

    public void setEnableInternationBackupNetwork(Boolean enableInternationBackupNetwork) {
        this.enableInternationBackupNetwork = enableInternationBackupNetwork;
    }

    public String getInternationBackupCode() {
        return internationBackupCode;
    }

    public void setInternationBackupCode(String internationBackupCode) {
        this.internationBackupCode = internationBackupCode;
    }

    public Boolean getEnableInternalNetwork() {
        return enableInternalNetwork;
    }

    public void setEnableInternalNetwork(Boolean enableInternalNetwork) {
        this.enableInternalNetwork = enableInternalNetwork;
    }

    public String getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(String internalCode) {
        this.internalCode = internalCode;
    }

    public Boolean getEnableInternalBackupNetwork() {
        return enableInternalBackupNetwork;
    }

    public void setEnableInternalBackupNetwork(Boolean enableInternalBackupNetwork) {
        this.enableInternalBackupNetwork = enableInternalBackupNetwork;
    }

    public String getInternalBackupCode() {
        return internalBackupCode;
    }

    public void setInternalBackupCode(String internalBackupCode) {
        this.internalBackupCode = internalBackupCode;
    }

    /**
     * Checks the flags in the order international, international backup, domestic, domestic backup
     * and returns the code paired with the first one that is true, so lower-priority codes are
     * ignored once a higher flag is on. Example: international false, international backup true,
     * domestic true gives internationBackupCode. Flags after the first true one are never read, so
     * they may be null, but every flag before it is unboxed and a null there throws
     * NullPointerException.
     */
    public String getNetCode() {
        if (enableInternationNetwork) {
            return internationCode;
        } else if (enableInternationBackupNetwork) {
            return internationBackupCode;
        } else if (enableInternalNetwork) {
            return internalCode;
        } else if (enableInternalBackupNetwork) {
            return internalBackupCode;
        } else {
            // No network enabled yields an empty string rather than null, so callers get a
            // non-null result even when all four flags are false.
            return "";
        }
    }

}
