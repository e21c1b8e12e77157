/*
 * Maps a row of gs_paging_group_member through MyBatis-Plus: one receiving entry of a paging
 * group. Each row holds a group number, an enum member type, a member number, an enum paging type,
 * a number step and a count. It matches the initiator entity field for field, except that the
 * initiator type is replaced by member and paging types; all accessors pass values through
 * unchanged.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GsPagingGroupMemberPagingTypeEnum;
import com.zenvilix.system.enums.GsPagingGroupMemberTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 寻呼组：接收方成员(GsPagingGroupMember)实体类
 */
@ApiModel("寻呼组")
@TableName("gs_paging_group_member")
public class GsPagingGroupMember implements Serializable {
    /**
     * Serialization version; changing it breaks reading instances written with the old value.
     */
    private static final long serialVersionUID = 957304888667101140L;
    /** 主键 */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;
    /** 组号 */
    @ApiModelProperty("组号")
    private Integer groupId;
    /** 成员类型 */
    @ApiModelProperty("成员类型")
    private GsPagingGroupMemberTypeEnum memberType;
    /** 成员号码 */
    @ApiModelProperty("成员号码")
    private Integer memberNumber;
    /** 寻呼类型 */
    @ApiModelProperty("寻呼类型")
    private GsPagingGroupMemberPagingTypeEnum pagingType;
    /** 号码间隔 */
    @ApiModelProperty("号码间隔")
    private Integer numberStep;
    /** 数量 */
    @ApiModelProperty("数量")
    private Integer count;

    /**
     * Static, so bean tools and Jackson skip it; it only exposes the constant above.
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

    public GsPagingGroupMemberTypeEnum getMemberType() {
        return memberType;
    }

    public void setMemberType(GsPagingGroupMemberTypeEnum memberType) {
        this.memberType = memberType;
    }

    public Integer getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(Integer memberNumber) {
        this.memberNumber = memberNumber;
    }

    public GsPagingGroupMemberPagingTypeEnum getPagingType() {
        return pagingType;
    }

    public void setPagingType(GsPagingGroupMemberPagingTypeEnum pagingType) {
        this.pagingType = pagingType;
    }

    public Integer getNumberStep() {
        return numberStep;
    }

    public void setNumberStep(Integer numberStep) {
        this.numberStep = numberStep;
    }

    /**
     * count is stored as given. A null, zero or negative value is not rejected here, so code
     * reading it must decide what each means.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
