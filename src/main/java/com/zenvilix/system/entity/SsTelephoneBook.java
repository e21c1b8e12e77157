/*
 * MyBatis-Plus entity for one phone-book entry in ss_telephone_book, holding contact details,
 * department and two integer flags.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 电话簿 ss_telephone_book: one entry per phone number.
 */
@Data
@TableName("ss_telephone_book")
public class SsTelephoneBook implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("姓名")
    private String name;

    /**
     * Stored next to name as a separate column; this class does not derive it from name.
     */
    @ApiModelProperty("姓名索引")
    private String nameIndex;

    @ApiModelProperty("电话")
    private String phone;

    @ApiModelProperty("设备标识")
    private String deviceId;

    @ApiModelProperty("手机")
    private String mobilePhone;

    @ApiModelProperty("邮箱")
    private String email;

    @ApiModelProperty("地址")
    private String address;

    /**
     * Like nameIndex, this is a separate stored value that address does not fill in.
     */
    @ApiModelProperty("地址索引")
    private String addressIndex;

    @ApiModelProperty("部门")
    private String department;

    @ApiModelProperty("性别")
    private Integer gender;

    /**
     * An integer flag; the entity itself restricts neither this field nor gender to any set of
     * values.
     */
    @ApiModelProperty("是否保密")
    private Integer isSecrecy;
}
