/*
 * MyBatis-Plus entity for one call record in ss_call_record: the calling and called numbers, the
 * call's length and its start and end times.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 通话记录 ss_call_record
 */
@Data
@TableName("ss_call_record")
public class SsCallRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String callPhone;

    private String calledPhone;

    /** Seconds. */
    private Integer callDuration;

    /**
     * Start and end bracket the call, but callDuration is stored next to them and is not derived
     * from them here.
     */
    private Date startTime;

    private Date endTime;
}
