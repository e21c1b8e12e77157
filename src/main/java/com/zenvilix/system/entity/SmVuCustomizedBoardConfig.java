/*
 * Maps one row of sm_vu_customized_board_config, recording a stored file by name, size string,
 * encoded name and download address; Lombok supplies the accessors and Swagger documents each
 * field.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
@Setter
@Getter
@ApiModel("自定义总机配置")
@TableName("sm_vu_customized_board_config")
public class SmVuCustomizedBoardConfig implements Serializable {

    /**
     * The database assigns this on insert and MyBatis-Plus writes it back.
     */
    @ApiModelProperty("ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 脚本名
     */
    @ApiModelProperty("脚本名")
    private String fileName;

    /**
     * 文件大小
     */
    @ApiModelProperty("文件大小")
    private String fileSize;

    /**
     * 编码文件名
     */
    @ApiModelProperty("编码文件名")
    private String encodeName;

    /**
     * 文件地址
     */
    @ApiModelProperty("文件地址")
    private String downloadUrl;

}
