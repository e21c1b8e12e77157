/*
 * Row model for spreadsheet import and export of SIP user settings. Each column field carries both
 * an EasyExcel @ExcelProperty and the project's @Excel annotation. The same key string serves as
 * the EasyExcel header value and as the @Excel key, while @Excel also gives a Chinese column name.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString that both libraries
 * and callers rely on. Every value except qualifyFrequency and line is held as a string, so
 * checking and converting those values is left to the code that reads the rows.
 */
package com.zenvilix.system.vo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.zenvilix.common.annotation.Excel;
import lombok.Data;

@Data
public class SipVo {
    @ExcelIgnore
    private Integer line;
    @ExcelProperty(value = "SipUserController.sipTitle1")
    @Excel(name = "起始号码", key = "SipUserController.sipTitle1")
    private String number;
    @ExcelProperty(value = "SipUserController.sipTitle2")
    @Excel(name = "起始长号", key = "SipUserController.sipTitle2")
    private String longNumber;
    @ExcelProperty(value = "SipUserController.sipTitle3")
    @Excel(name = "起始设备标识", key = "SipUserController.sipTitle3")
    private String deviceId;
    @ExcelProperty(value = "SipUserController.sipTitle4")
    @Excel(name = "设备类型", key = "SipUserController.sipTitle4")
    private String deviceType;
    @ExcelProperty(value = "SipUserController.sipTitle5")
    @Excel(name = "鉴权方式", key = "SipUserController.sipTitle5")
    private String authenticationMode;
    /**
     * The keys are not numbered in field order: password uses title7, while the ip field after it
     * uses title6. Any renumbering or reordering must keep each key with its own field.
     */
    @ExcelProperty(value = "SipUserController.sipTitle7")
    @Excel(name = "密码", key = "SipUserController.sipTitle7")
    private String password;
    @ExcelProperty(value = "SipUserController.sipTitle6")
    @Excel(name = "鉴权IP", key = "SipUserController.sipTitle6")
    private String ip;
    @ExcelProperty(value = "SipUserController.sipTitle8")
    @Excel(name = "鉴权IP地址类型", key = "SipUserController.sipTitle8")
    private String addressPoolType;
    @ExcelProperty(value = "SipUserController.sipTitle9")
    @Excel(name = "鉴权IP地址索引", key = "SipUserController.sipTitle9")
    private String addressPoolIndex;
    @ExcelProperty(value = "SipUserController.sipTitle10")
    @Excel(name = "用户权限级别", key = "SipUserController.sipTitle10")
    private String userRightLevel;
    @ExcelProperty(value = "SipUserController.sipTitle11")
    @Excel(name = "业务密码", key = "SipUserController.sipTitle11")
    private String servicePassword;
    @ExcelProperty(value = "SipUserController.sipTitle12")
    @Excel(name = "自助服务登录密码", key = "SipUserController.sipTitle12")
    private String selfServiceLoginPassword;
    @ExcelProperty(value = "SipUserController.sipTitle13")
    @Excel(name = "呼叫源编码", key = "SipUserController.sipTitle13")
    private String callSourceNo;
    @ExcelProperty(value = "SipUserController.sipTitle14")
    @Excel(name = "支持区别振铃", key = "SipUserController.sipTitle14")
    private String distinctiveRingingTone;
    @ExcelProperty(value = "SipUserController.sipTitle15")
    @Excel(name = "媒体流加密方式", key = "SipUserController.sipTitle15")
    private String mediaStreamEncryption;
    @ExcelProperty(value = "SipUserController.sipTitle16")
    @Excel(name = "SIP传输类型", key = "SipUserController.sipTitle16")
    private String transport;
    @ExcelProperty(value = "SipUserController.sipTitle17")
    @Excel(name = "呼出CID", key = "SipUserController.sipTitle17")
    private String cid;
    @ExcelProperty(value = "SipUserController.sipTitle18")
    @Excel(name = "来电显示名", key = "SipUserController.sipTitle18")
    private String callerName;
    @ExcelProperty(value = "SipUserController.sipTitle19")
    @Excel(name = "DTMF传输方式", key = "SipUserController.sipTitle19")
    private String dtmfMode;
    @ExcelProperty(value = "SipUserController.sipTitle20")
    @Excel(name = "连接线识别显示", key = "SipUserController.sipTitle20")
    private String sendConnectedLine;
    @ExcelProperty(value = "SipUserController.sipTitle21")
    @Excel(name = "是否允许订阅", key = "SipUserController.sipTitle21")
    private String allowSubscribe;
    /**
     * Unlike the other columns, this one is typed Integer, so its cell has to hold a whole number.
     * Null means no value was given.
     */
    @ExcelProperty(value = "SipUserController.sipTitle22")
    @Excel(name = "心跳检测时间", key = "SipUserController.sipTitle22")
    private Integer qualifyFrequency;
    @ExcelProperty(value = "SipUserController.sipTitle23")
    @Excel(name = "语音信箱通知", key = "SipUserController.sipTitle23")
    private String mailboxes;

}
