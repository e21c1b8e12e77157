/*
 * MyBatis-Plus entity for one row of um_user_business_register_state, pairing a device and a
 * business key with an enum registration state.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.UmUserBusinessRegisterStateRegisterEnum;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户业务登记状态 um_user_business_register_state: whether a device has registered (activated)
 * one simple business.
 */
@Data
@TableName("um_user_business_register_state")
public class UmUserBusinessRegisterState implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String deviceId;

    /** SipUserBusinessEnum code. */
    private String businessKey;

    /**
     * Held as an enum, so only that enum's constants can be set.
     */
    private UmUserBusinessRegisterStateRegisterEnum register;
}
