/*
 * Declares reading and updating the master/standby record, returned as one SysMasterSlave object,
 * and syncing master configuration. syncMaster takes one of the same SyncMasterVo type that
 * getMasterValue returns as a list.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SysMasterSlave;
import com.zenvilix.system.vo.SyncMasterVo;

import java.util.List;

public interface SysMasterSlaveService extends IService<SysMasterSlave> {

    /**
     * 查询主备信息
     *
     * @return 主备信息
     */
    SysMasterSlave getMasterSlave();

    /**
     * 更新主备信息
     *
     * @return boolean
     */
    boolean updateMasterSlave(SysMasterSlave sysMasterSlave);

    /**
     * 同步主机配置
     *
     * @param syncMasterVo 同步数据
     */
    void syncMaster(SyncMasterVo syncMasterVo);

    /**
     * 获取主机同步数据
     *
     * @return 主机同步数据
     */
    List<SyncMasterVo> getMasterValue();
}
