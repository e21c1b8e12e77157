package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SysConfigInfo;
import com.zenvilix.system.vo.IpAddrVo;
import com.zenvilix.system.vo.IpAliasVo;
import com.zenvilix.system.vo.NTPDateTimeVo;
import com.zenvilix.system.vo.NtpInfoVo;

/**
 * Holds IP, NTP, alias and date-time settings. getByName returns the whole record, and
 * getSysConfigInfoValueByName returns only its value.
 */
public interface SysConfigInfoService extends IService<SysConfigInfo> {

    /**
     * 查询ip地址
     *
     * @return ip地址集
     */
    IpAddrVo getIpAddr();

    /**
     * 编辑ip地址
     *
     * @param ipAddrVo ip地址
     * @return boolean
     */
    boolean saveOrUpdateIpAddr(IpAddrVo ipAddrVo);

    /**
     * 查询Ntp信息数据
     *
     * @return Ntp信息数据
     */
    NtpInfoVo getNtpInfo();

    /**
     * 更新Ntp信息
     *
     * @param ntpInfoVo Ntp信息
     * @return boolean
     */
    boolean saveOrUpdateNtpInfo(NtpInfoVo ntpInfoVo);

    /**
     * aliasInfo returns the same IpAliasVo type that updateIpAlias accepts.
     */
    IpAliasVo aliasInfo();

    boolean updateIpAlias(IpAliasVo ipAliasVo);

    /**
     * 查询系统日期时间
     *
     * @return 系统日期时间
     */
    NTPDateTimeVo getDateTime();

    /**
     * 设置系统日期时间
     *
     * @return boolean
     */
    boolean setDateTime(NTPDateTimeVo ntpDateTimeVo);

    /**
     * 获取配置信息值
     *
     * @param name 配置名称
     * @return String
     */
    String getSysConfigInfoValueByName(String name);

    /**
     * 根据名称查询配置
     *
     * @param name string
     * @return SysConfigInfo
     */
    SysConfigInfo getByName(String name);
}
