/*
 * Declares master-slave operations: running a task by type, fetching from and pushing mode to an
 * external node, syncing a table, and comparing data with slave values.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.entity.SysMasterSlave;

import java.util.HashMap;

public interface MasterSlaveService {
	
	/**
	 * 主备任务逻辑
	 * @param type  任务类型
	 */
	void masterSlaveTask(int type);
	
	/**
	 * @description: 获取接口信息
	 */
	SysMasterSlave getMasterSlaveToExternal(String url, String tokenInfo, String ip, String port, String schema);

	/**
	 * @description: 发送自己当前模式信息
	 */
	boolean updateModeToExternal(SysMasterSlave masterSlave);
	
	void syncMasterSlaveData(String tableName);

	/**
	 * @description: 对比数据库当前账套数字信息
	 */
	String getDiffMasterSlaveData(SysMasterSlave masterSlave, HashMap<String, String> slaveData);

}
