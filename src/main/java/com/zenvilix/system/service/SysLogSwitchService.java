package com.zenvilix.system.service;

/**
 * Status is a String in both directions, and neither method takes an id.
 */
public interface SysLogSwitchService{
    /**
     * 查询日志开关信息
     *
     */
    String getSysLogSwitchById();

    /**
     * 更新日志开关状态
     *
     * @param status 开关状态
     */
    void updateSysLogSwitchStatusById(String status);
}
