/*
 * Maps one row of sm_script_manage, describing a script by its name, encoded name, download path,
 * type and size held as a string; Lombok supplies the accessors.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here, so the JVM derives one from the class shape and field
 * changes alter it.
 */
@Setter
@Getter
@TableName("sm_script_manage")
public class SmScriptManage implements Serializable {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 脚本名
     */
    private String fileName;

    /**
     * 脚本的编码名
     */
    private String encodeName;

    /**
     * 下载路径
     */
    private String downloadUrl;

    /**
     * 脚本类型
     */
    private String scriptType;

    /**
     * 文件大小
     */
    private String fileSize;
}
