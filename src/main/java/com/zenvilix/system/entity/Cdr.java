package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Asterisk call detail record, table cdr (with an integer id).
 */
@Data
@TableName("cdr")
public class Cdr implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Integer id;

    private Date start;

    private String clid;

    private String src;

    private String dst;

    private String dcontext;

    private String channel;

    private String dstchannel;

    private String lastapp;

    private String lastdata;

    /** Seconds from start to hang-up. */
    private Integer duration;

    /** Seconds from answer to hang-up. */
    private Integer billsec;

    private String disposition;

    private String accountcode;

    private String uniqueid;

    private String userfield;

    /** Display form of billsec, set by the service. */
    @TableField(exist = false)
    private String calltime;
}
