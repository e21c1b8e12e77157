/*
 * Holds one tm_config_r2_local row for MyBatis-Plus and Swagger, with handwritten accessors and no
 * logic of its own. The id is assigned by the database's auto-increment on insert, so it is null
 * on a new object until it is saved. The custom line and register tables and TmConfigR2Point also
 * carry a flowPathSignallingName string, but no relation between these classes is mapped, so
 * keeping the values consistent is left to callers.
 */
package com.zenvilix.system.entity.r2;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("R2中继本局")
@TableName("tm_config_r2_local")
public class TmConfigR2Local {
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer id;   //主键

    @ApiModelProperty("随路信令名称")
    private String flowPathSignallingName; //随路信令名称

    @ApiModelProperty("随路信令类型")
    private String flowPathSignallingType; //随路信令类型

    /**
     * The underscore is kept in the accessor names, so bean tools such as Jackson see the property
     * as lineSignalling_standardType; renaming the field without renaming its accessors would
     * split the two names.
     */
    @ApiModelProperty("线路信令标准类型")
    private String lineSignalling_standardType; //线路信令标准类型

    /**
     * Both flags are Boolean wrappers, so null is a third state besides true and false, and it
     * must be checked before unboxing to boolean.
     */
    @ApiModelProperty("是否使用B组信令")
    private Boolean useBGroupSignalling; //是否使用B组信令

    @ApiModelProperty("是否下发脚本")
    private Boolean issueScript; // 是否下发脚本

    @ApiModelProperty("记发器信令类型")
    private String registerSignallingType; //记发器信令类型

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFlowPathSignallingName() {
        return flowPathSignallingName;
    }

    public void setFlowPathSignallingName(String flowPathSignallingName) {
        this.flowPathSignallingName = flowPathSignallingName;
    }

    public String getFlowPathSignallingType() {
        return flowPathSignallingType;
    }

    public void setFlowPathSignallingType(String flowPathSignallingType) {
        this.flowPathSignallingType = flowPathSignallingType;
    }

    public String getLineSignalling_standardType() {
        return lineSignalling_standardType;
    }

    public void setLineSignalling_standardType(String lineSignalling_standardType) {
        this.lineSignalling_standardType = lineSignalling_standardType;
    }

    public Boolean getUseBGroupSignalling() {
        return useBGroupSignalling;
    }

    public void setUseBGroupSignalling(Boolean useBGroupSignalling) {
        this.useBGroupSignalling = useBGroupSignalling;
    }

    public Boolean getIssueScript() {
        return issueScript;
    }

    public void setIssueScript(Boolean issueScript) {
        this.issueScript = issueScript;
    }

    public String getRegisterSignallingType() {
        return registerSignallingType;
    }

    public void setRegisterSignallingType(String registerSignallingType) {
        this.registerSignallingType = registerSignallingType;
    }
}
