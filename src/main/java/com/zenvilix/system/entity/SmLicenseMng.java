/*
 * MyBatis-Plus entity for one imported licence record in sm_license_mng: the file name and when
 * the record was created.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * License 管理记录 sm_license_mng
 */
@Data
@TableName("sm_license_mng")
public class SmLicenseMng implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /** Imported licence file. */
    private String fileName;

    /**
     * When this licence file was recorded.
     */
    private Date createTime;
}
