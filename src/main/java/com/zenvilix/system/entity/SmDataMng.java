/*
 * MyBatis-Plus entity for one sm_data_mng record, which names a data file and records when the
 * record was created.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据管理 sm_data_mng
 */
@Data
@TableName("sm_data_mng")
public class SmDataMng implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Only the name is stored; the row holds neither a path nor the file's content.
     */
    private String fileName;

    private Date createTime;
}
