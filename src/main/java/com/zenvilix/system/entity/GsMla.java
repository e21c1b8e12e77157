/*
 * Maps a row of the gs_mla table through MyBatis-Plus: a main number, one device identifier and
 * five numbered member device slots, all stored as Strings. Getters and setters pass values
 * through unchanged, so nothing here checks that the slots are filled in order, are unique, or
 * differ from memberDeviceId.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 组业务：MLA(GsMla)实体类
 */
@ApiModel("组业务：MLA(GsMla)实体类")
@TableName("gs_mla")
public class GsMla implements Serializable {
    /**
     * Serialization version; altering it breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = -64616417206685351L;

    /**
     * The database generates this key on insert and MyBatis-Plus copies it back into the object,
     * so leave it null when creating a row.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    /** 主号 */
    private String mainNumber;
    /** 设备标识 */
    @ApiModelProperty("设备标识")
    private String memberDeviceId;
    /** 成员一 */
    @ApiModelProperty("成员一")
    private String memberDeviceId1;
    /** 成员二 */
    @ApiModelProperty("成员二")
    private String memberDeviceId2;
    /** 成员三 */
    @ApiModelProperty("成员三")
    private String memberDeviceId3;
    /** 成员四 */
    @ApiModelProperty("成员四")
    private String memberDeviceId4;
    /** 成员五 */
    @ApiModelProperty("成员五")
    private String memberDeviceId5;

    public String getMemberDeviceId() {
        return memberDeviceId;
    }

    public void setMemberDeviceId(String memberDeviceId) {
        this.memberDeviceId = memberDeviceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMainNumber() {
        return mainNumber;
    }

    public void setMainNumber(String mainNumber) {
        this.mainNumber = mainNumber;
    }

    /**
     * The member slots are separate fixed fields, so a row holds at most five members. Supporting
     * more needs another field and column, and callers must handle any slot being null.
     */
    public String getMemberDeviceId1() {
        return memberDeviceId1;
    }

    public void setMemberDeviceId1(String memberDeviceId1) {
        this.memberDeviceId1 = memberDeviceId1;
    }

    public String getMemberDeviceId2() {
        return memberDeviceId2;
    }

    public void setMemberDeviceId2(String memberDeviceId2) {
        this.memberDeviceId2 = memberDeviceId2;
    }

    public String getMemberDeviceId3() {
        return memberDeviceId3;
    }

    public void setMemberDeviceId3(String memberDeviceId3) {
        this.memberDeviceId3 = memberDeviceId3;
    }

    public String getMemberDeviceId4() {
        return memberDeviceId4;
    }

    public void setMemberDeviceId4(String memberDeviceId4) {
        this.memberDeviceId4 = memberDeviceId4;
    }

    public String getMemberDeviceId5() {
        return memberDeviceId5;
    }

    public void setMemberDeviceId5(String memberDeviceId5) {
        this.memberDeviceId5 = memberDeviceId5;
    }
}
