/*
 * Maps a row of gs_paging_group_initiators through MyBatis-Plus: one initiator entry of a paging
 * group, holding a group number, a member number, an enum initiator type, a number step and a
 * count. Values pass through getters and setters unchanged, and nothing here checks or expands the
 * step and count.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GsPagingGroupInitiatorsTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 寻呼组：发起方成员(GsPagingGroupInitiators)实体类
 */
@ApiModel("寻呼组：发起方成员")
@TableName("gs_paging_group_initiators")
public class GsPagingGroupInitiators implements Serializable {
    /**
     * Serialization version; changing it breaks reading instances written with the old value.
     */
    private static final long serialVersionUID = -12010242037016302L;
    /** 主键 */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;
    /** 组号 */
    @ApiModelProperty("组号")
    private Integer groupId;
    /** 成员号码 */
    @ApiModelProperty("成员号码")
    private Integer memberNumber;
    /** 发起方类型 */
    @ApiModelProperty("发起方类型")
    private GsPagingGroupInitiatorsTypeEnum initiatorType;
    /** 号码间隔 */
    @ApiModelProperty("号码间隔")
    private Integer numberStep;
    /** 数量 */
    @ApiModelProperty("数量")
    private Integer count;

    /**
     * Returns the serialization version constant. Because the method is static, bean introspection
     * and Jackson do not treat it as a property, so it never appears as a JSON field.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * memberNumber is an Integer, unlike the String member numbers of GsHuntGroupMember and GsMla,
     * so leading zeros cannot be kept.
     */
    public Integer getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(Integer memberNumber) {
        this.memberNumber = memberNumber;
    }

    public GsPagingGroupInitiatorsTypeEnum getInitiatorType() {
        return initiatorType;
    }

    public void setInitiatorType(GsPagingGroupInitiatorsTypeEnum initiatorType) {
        this.initiatorType = initiatorType;
    }

    public Integer getNumberStep() {
        return numberStep;
    }

    public void setNumberStep(Integer numberStep) {
        this.numberStep = numberStep;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
