/*
 * MyBatis-Plus entity for one CPU usage sample in re_cpu_status: the value as text, the time it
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
 * CPU 状态 re_cpu_status
 */
@Data
@TableName("re_cpu_status")
public class ReCpuStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /** CPU usage, as in sys_monitor.cpu_value. */
    private String cpuValue;

    /**
     * The moment the sample was taken; ordering rows by it gives the usage series.
     */
    private Date sampleTime;
}
