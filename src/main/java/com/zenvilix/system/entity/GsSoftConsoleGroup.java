/*
 * Maps a row of gs_soft_console_group through MyBatis-Plus. A row holds a group number;
 * night-service, switchboard, access-prefix, internal and external numbers; a queue waiting time;
 * three policy values and a password. Unlike most entities here it carries no Swagger annotations.
 * Every accessor stores or returns its field with no checks.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * 软调度台组对象 gs_soft_console_group
 */
@TableName(value = "gs_soft_console_group")
public class GsSoftConsoleGroup implements Serializable
{
    /**
     * Fixed at 1L; instances serialized under another value will not deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 组号 */
    private Integer groupNumber;

    /** 夜服务号码 */
    private String nightServiceNumber;

    /** 总机号码 */
    private String switchboardNumber;

    /** 队列等待时长 */
    private Integer queueWaitingTime;

    /** 接入字冠 */
    private String accessPrefix;

    /** 内部号 */
    private String internalNumber;

    /** 外部号 */
    private String externalNumber;

    /** 占线策略 */
    private String busyPolicy;

    /** 脱机策略 */
    private String offlinePolicy;

    /** 全退策略 */
    private String allQuitPolicy;

    /** 密码 */
    private String password;

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * Filled by the database on insert through IdType.AUTO and copied back by MyBatis-Plus, so it
     * is null on a new object until saved.
     */
    public Long getId()
    {
        return id;
    }
    public void setGroupNumber(Integer groupNumber)
    {
        this.groupNumber = groupNumber;
    }

    public Integer getGroupNumber()
    {
        return groupNumber;
    }
    public void setNightServiceNumber(String nightServiceNumber)
    {
        this.nightServiceNumber = nightServiceNumber;
    }

    public String getNightServiceNumber()
    {
        return nightServiceNumber;
    }
    public void setSwitchboardNumber(String switchboardNumber)
    {
        this.switchboardNumber = switchboardNumber;
    }

    public String getSwitchboardNumber()
    {
        return switchboardNumber;
    }
    /**
     * The waiting time is an Integer with no unit fixed in this class; null is allowed and is not
     * replaced by a default.
     */
    public void setQueueWaitingTime(Integer queueWaitingTime)
    {
        this.queueWaitingTime = queueWaitingTime;
    }

    public Integer getQueueWaitingTime()
    {
        return queueWaitingTime;
    }
    public void setAccessPrefix(String accessPrefix)
    {
        this.accessPrefix = accessPrefix;
    }

    public String getAccessPrefix()
    {
        return accessPrefix;
    }
    public void setInternalNumber(String internalNumber)
    {
        this.internalNumber = internalNumber;
    }

    public String getInternalNumber()
    {
        return internalNumber;
    }
    public void setExternalNumber(String externalNumber)
    {
        this.externalNumber = externalNumber;
    }

    public String getExternalNumber()
    {
        return externalNumber;
    }
    /**
     * The three policies are free Strings, not enums, so any value is accepted; callers must agree
     * on the allowed values.
     */
    public void setBusyPolicy(String busyPolicy)
    {
        this.busyPolicy = busyPolicy;
    }

    public String getBusyPolicy()
    {
        return busyPolicy;
    }
    public void setOfflinePolicy(String offlinePolicy)
    {
        this.offlinePolicy = offlinePolicy;
    }

    public String getOfflinePolicy()
    {
        return offlinePolicy;
    }
    public void setAllQuitPolicy(String allQuitPolicy)
    {
        this.allQuitPolicy = allQuitPolicy;
    }

    public String getAllQuitPolicy()
    {
        return allQuitPolicy;
    }
    /**
     * The password is kept and returned exactly as given; this class does no hashing or masking,
     * so the field holds whatever value the caller supplies.
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPassword()
    {
        return password;
    }

}
