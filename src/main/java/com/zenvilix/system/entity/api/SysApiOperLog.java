package com.zenvilix.system.entity.api;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Open-API operation log, table sys_api_oper_log.
 */
@Data
@TableName("sys_api_oper_log")
public class SysApiOperLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "oper_id", type = IdType.AUTO)
    private Long operId;

    /** Operation title (an i18n code). */
    private String title;

    private String clientId;

    private String operUrl;

    private String operParam;

    /** 0 success, 1 failure. */
    private Integer status;

    private String errorMsg;

    private Date operTime;

    /** Title translated into lang, filled by the list query. */
    @TableField(exist = false)
    private String val;

    /** Language filter of the list query. */
    @TableField(exist = false)
    private String lang;
}
