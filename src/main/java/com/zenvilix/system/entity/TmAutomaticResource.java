/*
 * MyBatis-Plus entity for one resource in tm_automatic_resource: a generated id and the resource's
 * name.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 自动系列-映射资源表 tm_automatic_resource: the resources (voice files) automatic menus refer to.
 */
@Data
@TableName("tm_automatic_resource")
public class TmAutomaticResource implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The primary-key column is resource_id rather than id, so the annotation names it; the
     * database assigns its value.
     */
    @TableId(value = "resource_id", type = IdType.AUTO)
    private Long resourceId;

    private String resourceName;
}
