/*
 * MyBatis-Plus entity for one memory usage sample in re_mem_status: the value as text, the time it
 * was taken, and an id generated by the database.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 内存状态 re_mem_status
 */
@Data
@TableName("re_mem_status")
public class ReMemStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /** Memory usage, as in sys_monitor.mem_value. */
    private String memValue;

    /**
     * The moment the sample was taken; ordering rows by it gives the usage series.
     */
    private Date sampleTime;
}
