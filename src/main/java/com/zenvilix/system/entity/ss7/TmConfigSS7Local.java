package com.zenvilix.system.entity.ss7;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Stores the local office signalling configuration in tm_config_ss7_local. There are four
 * networks: international, international backup, internal and internal backup. Each has an enable
 * flag, a structure and a code. The enable flags are boxed and can be null.
 */
@ApiModel(value = "SS7中继本局")
@TableName(value = "tm_config_ss7_local")
public class TmConfigSS7Local {

    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "主键")
    private Integer id;
    @ApiModelProperty(value = "本局信令点索引")
    private String localSignallingPointIndex;
    @ApiModelProperty(value = "本局名称")
    private String localName;
    @ApiModelProperty(value = "启用国际网")
    private Boolean enableInternationNetwork;
    @ApiModelProperty(value = "国际网结构")
    private String internationStruct;
    @ApiModelProperty(value = "国际网编码")
    private String internationCode;
    @ApiModelProperty(value = "启用国际备用网")
    private Boolean enableInternationBackupNetwork;
    @ApiModelProperty(value = "国际备用网结构")
    private String internationBackupStruct;
    @ApiModelProperty(value = "国际备用网编码")
    private String internationBackupCode;
    @ApiModelProperty(value = "启用国内网")
    private Boolean enableInternalNetwork;
    @ApiModelProperty(value = "国内网结构")
    private String internalStruct;
    @ApiModelProperty(value = "国内网编码")
    private String internalCode;
    @ApiModelProperty(value = "启用国内备用网")
    private Boolean enableInternalBackupNetwork;
    @ApiModelProperty(value = "国内备用网结构")
    private String internalBackupStruct;
    @ApiModelProperty(value = "国内备用网编码")
    private String internalBackupCode;

    // Derived from the first enabled network; not persisted
    @TableField(exist = false)
    @JsonIgnore
    private String struct;

    /**
     * TableField(exist = false) keeps this property out of every SQL statement MyBatis-Plus
     * generates. JsonIgnore applies to the whole property, getter included, so the derived value
     * is not serialized.
     */
    @JsonIgnore
    @TableField(exist = false)
    private String netCode;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLocalSignallingPointIndex() {
        return localSignallingPointIndex;
    }

    public void setLocalSignallingPointIndex(String localSignallingPointIndex) {
        this.localSignallingPointIndex = localSignallingPointIndex;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public Boolean getEnableInternationNetwork() {
        return enableInternationNetwork;
    }

    public void setEnableInternationNetwork(Boolean enableInternationNetwork) {
        this.enableInternationNetwork = enableInternationNetwork;
    }

    public String getInternationStruct() {
        return internationStruct;
    }

    public void setInternationStruct(String internationStruct) {
        this.internationStruct = internationStruct;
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

    public String getInternationBackupStruct() {
        return internationBackupStruct;
    }

    public void setInternationBackupStruct(String internationBackupStruct) {
        this.internationBackupStruct = internationBackupStruct;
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

    public String getInternalStruct() {
        return internalStruct;
    }

    public void setInternalStruct(String internalStruct) {
        this.internalStruct = internalStruct;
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

    public String getInternalBackupStruct() {
        return internalBackupStruct;
    }

    public void setInternalBackupStruct(String internalBackupStruct) {
        this.internalBackupStruct = internalBackupStruct;
    }

    public String getInternalBackupCode() {
        return internalBackupCode;
    }

    public void setInternalBackupCode(String internalBackupCode) {
        this.internalBackupCode = internalBackupCode;
    }

    // Structure of the first enabled network, or "" if none is enabled
    public String getStruct() {
        // The flags are checked in a fixed priority order: international, international backup,
        // internal, internal backup. The first true flag wins, even if a later one is also true. A
        // flag is read only when every earlier flag was not true, and a null flag is treated as
        // false. For example, if the international flag is true, no
        // other flag is read. An enabled network whose structure is null returns null, not "".
        if (Boolean.TRUE.equals(enableInternationNetwork)) {
            return internationStruct;
        }
        if (Boolean.TRUE.equals(enableInternationBackupNetwork)) {
            return internationBackupStruct;
        }

        if (Boolean.TRUE.equals(enableInternalNetwork)) {
            return internalStruct;
        }

        if (Boolean.TRUE.equals(enableInternalBackupNetwork)) {
            return internalBackupStruct;
        }
        return "";
    }
    // Code of the first enabled network, or "" if none is enabled
    public String getNetCode() {
        // This must keep the same order as getStruct, so that the code and the structure always
        // describe the same network. As there, a null flag is treated as false, and an
        // enabled network with a null code returns null.
        if (Boolean.TRUE.equals(enableInternationNetwork)) {
            return internationCode;
        }
        if (Boolean.TRUE.equals(enableInternationBackupNetwork)) {
            return internationBackupCode;
        }

        if (Boolean.TRUE.equals(enableInternalNetwork)) {
            return internalCode;
        }

        if (Boolean.TRUE.equals(enableInternalBackupNetwork)) {
            return internalBackupCode;
        }
        return "";
    }
}
