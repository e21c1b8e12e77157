/*
 * Carries the settings of one UmPotsUser record as a plain Serializable bean: a numeric id plus
 * text fields for numbers, slot and port, passwords, registration and paging data, and status.
 * Unlike the other entities here, it has no MyBatis-Plus or Swagger annotations, so the class
 * declares no table mapping and no field documentation. Values go in and out only through the
 * setter and getter pairs, with no validation and no defaults.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;

public class UmPotsUser implements Serializable {

    /**
     * An explicit version of 1 keeps the serialized form stable across recompiles for as long as
     * the value is not changed.
     */
    private static final long serialVersionUID = 1l;

    // 主键
    private Long id;

    // 设备标识
    private String number;

    // 区号+号码
    private String longNumber;

    // 槽位
    private String slot;

    // 端口
    private String port;

    // 用户管理级别
    private String userRightLevel;

    // 业务密码
    private String servicePassword;

    // 自服务登录密码
    private String selfServiceLoginPassword;

    // 呼叫来源号码
    private String callSourceNo;

    // 区号
    private String ddd;

    // 国际码区号
    private String idd;

    // 代听注册号码
    private String agentRegistrationId;

    // 代听注册密码
    private String proxyRegistrationPassword;

    // 媒体流加密
    private String mediaStreamEncryption;

    // 寻呼组FXS号码
    private String pagingGroupFxs;

    //用户状态
    private String userStatus;

    /**
     * Each accessor stores or returns the reference as given, so null and empty strings pass
     * through untouched and nothing is trimmed.
     */
    public void setId(Long id){this.id = id;}

    public Long getId(){return this.id;}

    public void setNumber(String number){this.number = number;}

    public String getNumber(){return this.number;}

    public void setLongNumber(String longNumber){this.longNumber = longNumber;}

    public String getLongNumber(){return this.longNumber;}

    /**
     * slot and port are strings, so comparing two of them as text orders "10" before "9".
     */
    public void setSlot(String slot){this.slot = slot;}

    public String getSlot(){return this.slot;}

    public void setPort(String port){this.port = port;}

    public String getPort(){return this.port;}

    public void setUserRightLevel(String userRightLevel){this.userRightLevel = userRightLevel;}

    public String getUserRightLevel(){return this.userRightLevel;}

    public void setServicePassword(String servicePassword){this.servicePassword = servicePassword;}

    public String getServicePassword(){return this.servicePassword;}

    public void setSelfServiceLoginPassword(String selfServiceLoginPassword){this.selfServiceLoginPassword = selfServiceLoginPassword;}

    public String getSelfServiceLoginPassword(){return this.selfServiceLoginPassword;}

    public void setCallSourceNo(String callSourceNo){this.callSourceNo = callSourceNo;}

    public String getCallSourceNo(){return this.callSourceNo;}

    /**
     * ddd, idd and longNumber are set independently, and longNumber is not derived from the other
     * two here, so setting one does not update the others.
     */
    public void setDdd(String ddd){this.ddd = ddd;}

    public String getDdd(){return this.ddd;}

    public void setIdd(String idd){this.idd = idd;}

    public String getIdd(){return this.idd;}

    public void setAgentRegistrationId(String agentRegistrationId){this.agentRegistrationId = agentRegistrationId;}

    public String getAgentRegistrationId(){return this.agentRegistrationId;}

    public void setProxyRegistrationPassword(String proxyRegistrationPassword){this.proxyRegistrationPassword = proxyRegistrationPassword;}

    public String getProxyRegistrationPassword(){return this.proxyRegistrationPassword;}

    public void setMediaStreamEncryption(String mediaStreamEncryption){this.mediaStreamEncryption = mediaStreamEncryption;}

    public String getMediaStreamEncryption(){return this.mediaStreamEncryption;}

    public void setPagingGroupFxs(String pagingGroupFxs){this.pagingGroupFxs = pagingGroupFxs;}

    public String getPagingGroupFxs(){return this.pagingGroupFxs;}

    /**
     * userStatus is free text, and the class accepts any value rather than a fixed set of states.
     */
    public void setUserStatus(String userStatus){this.userStatus = userStatus;}

    public String getUserStatus(){return this.userStatus;}
}
