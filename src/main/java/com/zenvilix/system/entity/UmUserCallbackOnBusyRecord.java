/*
 * Maps one row of um_user_callback_on_busy_record through MyBatis-Plus, with Lombok's @Data
 * generating accessors, equals, hashCode and toString.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 遇忙回叫记录 um_user_callback_on_busy_record
 */
@Data
@TableName("um_user_callback_on_busy_record")
public class UmUserCallbackOnBusyRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto increment, so id is set only for a row
     * already stored.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String deviceId;
}
