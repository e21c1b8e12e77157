/*
 * Holds one row of the um_device_id table as a MyBatis-Plus entity, and its Swagger annotations
 * describe each field in the generated API docs. Callers fill it through the setters and pass it
 * to MyBatis-Plus mappers, which map each field to a column. The database assigns id on insert.
 * Four fields carry @NotNull, which Bean Validation checks only when a validator runs on the
 * object, not inside the setters.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@ApiModel(value = "设备标识对象")
@TableName("um_device_id")
public class UmDeviceId implements Serializable {


    /**
     * Left null before insert, because with IdType.AUTO the database's auto-increment supplies the
     * value.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "设备标识")
    @NotNull
    private String deviceId;

    @ApiModelProperty(value = "设备类型")
    @NotNull
    private String deviceType;

    @ApiModelProperty(value = "鉴权方式")
    @NotNull
    private String authenticationMode;

    /**
     * Neither ip nor password has a constraint, so either may stay null through validation.
     */
    @ApiModelProperty(value = "IP")
    private String ip;

    @ApiModelProperty(value = "密码")
    private String password;

    @ApiModelProperty(value = "区别振铃")
    @NotNull
    private String distinctiveRingingTone;

    public void setId(Long id){
        this.id = id;
    }

    public Long getId(){
        return this.id;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    public String getDeviceId(){
        return this.deviceId;
    }

    public void setDeviceType(String deviceType){
        this.deviceType = deviceType;
    }

    public String getDeviceType(){
        return this.deviceType;
    }

    public void setAuthenticationMode(String authenticationMode){
        this.authenticationMode = authenticationMode;
    }

    public String getAuthenticationMode(){
        return this.authenticationMode;
    }

    public void setIp(String ip){
        this.ip = ip;
    }

    public String getIp(){
        return this.ip;
    }

    public void setPassword(String password){
        this.password = password;
    }

    public String getPassword(){
        return this.password;
    }

    public void setDistinctiveRingingTone(String distinctiveRingingTone){
        this.distinctiveRingingTone = distinctiveRingingTone;
    }

    public String getDistinctiveRingingTone(){
        return this.distinctiveRingingTone;
    }
}
