package com.zenvilix.system.service;

import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.SysDevice;

/**
 * Unlike most services here, this one does not extend IService, so it has no built-in CRUD
 * methods.
 */
public interface ISmDeviceMngService  {
    /**
     * 获取IP信息
     * @return IFCFG
     */
    SysDevice getIfcfg();

    /**
     * 更改IP
     * @param sysDevice 要更改的内容
     * @return result
     */
    AjaxResult<Object> updateIpAddr(SysDevice sysDevice);

    /**
     * 获取BaseConfig默认配置的数据
     * @return result
     */
    AjaxResult<Object> getDefaultBaseConfig(String dataType);

    /**
     * 获取IFCFG文件后缀
     * @return String
     */
    String getIfcfgSuffix();

    /**
     * 根据子网前缀长度计算子网掩码
     * @param prefixLength 子网前缀长度
     * @return 子网掩码
     */
    String calcMaskByPrefixLength(int prefixLength);

}
