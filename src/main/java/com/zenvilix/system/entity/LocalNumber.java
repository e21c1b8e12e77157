/*
 * MyBatis-Plus entity for a row of um_local_number. Besides the Lombok no-arg constructor it has
 * two convenience constructors: one fills the device fields for a number bound to a device, and
 * the other fills a number that has only a service type and a call property.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * 本局号码 um_local_number: every number of the exchange, extensions ("extension") and service
 * prefixes ("prefix"). accountcode holds the device id and is unique.
 */
@Data
@NoArgsConstructor
@TableName("um_local_number")
public class LocalNumber implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String number;

    /** "extension" or "prefix". */
    private String typeof;

    private String deviceNumber;

    /** e.g. "PJSIP". */
    private String deviceProtocol;

    /**
     * Holds the device id; because the column is unique, two device-bound numbers cannot share one
     * value.
     */
    private String accountcode;

    private String serviceType;

    private String callProperty;

    private Date createTime;

    /**
     * Builds a number bound to a device; callProperty and id stay null, and the database fills id
     * on insert.
     */
    public LocalNumber(String number, String typeof, String deviceNumber, String deviceProtocol,
                       String accountcode, String serviceType, Date createTime) {
        this.number = number;
        this.typeof = typeof;
        this.deviceNumber = deviceNumber;
        this.deviceProtocol = deviceProtocol;
        this.accountcode = accountcode;
        this.serviceType = serviceType;
        this.createTime = createTime;
    }

    /**
     * Builds a number with no device, such as a prefix. deviceNumber, deviceProtocol, accountcode
     * and createTime all stay null.
     */
    public LocalNumber(String number, String typeof, String serviceType, String callProperty) {
        this.number = number;
        this.typeof = typeof;
        this.serviceType = serviceType;
        this.callProperty = callProperty;
    }
}
