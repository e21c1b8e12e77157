/*
 * MyBatis-Plus entity for one custom device-management right in sm_device_mng_custom_right,
 * holding only its generated id and an optional name.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 设备管理自定义权限 sm_device_mng_custom_right; a null name takes the translation from
 * sm_device_mng_custom_right_lang.
 */
@Data
@TableName("sm_device_mng_custom_right")
public class SmDeviceMngCustomRight implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * May be null, and a null is not an error: it selects the translated label instead.
     */
    private String name;
}
