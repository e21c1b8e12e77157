/*
 * Holds one row of the um_hotline table as a plain bean that MyBatis-Plus reads and writes through
 * its getters and setters, and that Swagger describes in the generated API docs. It ties a SIP
 * user number to a hotline number and a hotline type, and no method checks or converts a value.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "热线")
@TableName("um_hotline")
public class Hotline implements Serializable{
    /**
     * Fixed so that serialized instances keep deserializing after rebuilds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 6135948180085890297L;

    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "SIP用户号码")
    private String  number;
    /**
     * 热线号码
     */
    @ApiModelProperty(value = "热线号码")
    private String hotlineNumber;
    /**
     * 热线类型 0:延迟热线 1:立即热线
     */
    @ApiModelProperty(value = "热线类型(0:延迟热线,1:立即热线)")
    private String hotlineType;


    public Long getId() {
        return id;
    }

    /**
     * IdType.AUTO lets the database assign the key on insert, so leave id null when creating a
     * row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHotlineNumber() {
        return hotlineNumber;
    }

    public void setHotlineNumber(String hotlineNumber) {
        this.hotlineNumber = hotlineNumber;
    }

    public String getHotlineType() {
        return hotlineType;
    }

    /**
     * The type is held as text, so comparisons must use strings such as "1", not integers.
     */
    public void setHotlineType(String hotlineType) {
        this.hotlineType = hotlineType;
    }
}
