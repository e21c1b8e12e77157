/*
 * MyBatis-Plus entity for one SIP user's ringing setting in um_sip_user_ringing, which holds only
 * the device id.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * SIP 用户振铃配置 um_sip_user_ringing
 */
@Data
@TableName("um_sip_user_ringing")
public class UmSipUserRinging implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * The device this ringing row belongs to.
     */
    private String deviceId;
}
