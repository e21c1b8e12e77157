/*
 * Maps one row of tm_pra_qsig_expert_config for MyBatis-Plus as a bare holder of String fields
 * with getters and setters. Unlike the neighbouring entities, it has no Swagger annotations and
 * does not implement Serializable. It is not described in the API model, and Java serialization of
 * it throws NotSerializableException.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("tm_pra_qsig_expert_config")
public class TmPraQsigExpertConfig {

    /**
     * The database assigns this key on insert under IdType.AUTO.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    /**
     * This is a String, while TmOfficeRoute keeps its officeRouteId as an Integer. Joining the two
     * in Java needs a conversion such as Integer.valueOf, which throws for non-numeric text.
     */
    private String  officeRouteId ;
    private String  trunkDirection ;
    private String  selectLineMode ;
    private String  calleeType ;
    private String  defaultCallee1 ;
    private String  defaultCallee2 ;
    private String  callSourceNo ;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getSelectLineMode() {
        return selectLineMode;
    }

    public void setSelectLineMode(String selectLineMode) {
        this.selectLineMode = selectLineMode;
    }

    public String getCalleeType() {
        return calleeType;
    }

    public void setCalleeType(String calleeType) {
        this.calleeType = calleeType;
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

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }
}
