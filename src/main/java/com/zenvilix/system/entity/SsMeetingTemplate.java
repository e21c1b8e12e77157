package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 会议模板 ss_meeting_template: one row per member (slave number) of a user's named template.
 */
@Data
@TableName("ss_meeting_template")
public class SsMeetingTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Integer id;

    private String meetingTemplateName;

    /** Owner of the template. */
    private String masterNumber;

    private String slaveNumber;

    private String slaveNumberAlias;

    private Date updateTime;
}
