/*
 * Runs primary-to-standby table replication. A scheduled task on the primary first checks its own
 * stored configuration, then fetches the peer's configuration over HTTP and compares the two. If
 * they match, it builds a JSON payload of the tables in MasterSlaveTool.TABLENAMES and posts it,
 * encoded, to the standby. The payload is a full snapshot (mode "0") or, when a backup file from
 * the previous successful push exists, a per-row diff (mode "1"). After a successful push it
 * switches the stored mode to "1" and overwrites the backup file with the new full snapshot, so
 * that file is the baseline shared between runs. syncMasterSlaveData applies such a payload on the
 * receiving node, either wiping and reloading each table or deleting and upserting single rows.
 */
package com.zenvilix.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.common.utils.http.HttpUtils;
import com.zenvilix.system.entity.SysMasterSlave;
import com.zenvilix.system.service.MasterSlaveService;
import com.zenvilix.system.service.SysMasterSlaveService;
import com.zenvilix.system.tool.LicenseUtils;
import com.zenvilix.system.tool.MasterSlaveTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import org.springframework.jdbc.support.rowset.SqlRowSetMetaData;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MasterSlaveServiceImpl implements MasterSlaveService {

	private final Logger LOGGER = LoggerFactory.getLogger(MasterSlaveServiceImpl.class);

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Autowired
	private SysMasterSlaveService sysMasterSlaveService;

	/**
	 * Each early return logs its reason under the task id and then ends the run without any
	 * network call. The closing "结束" line is logged only when all three lookups succeed, whether
	 * or not the check and push happen.
	 */
	@Override
	public void masterSlaveTask(int taskId) {

		// 启动任务
		taskLogInfo(taskId, "启动");
		// 获取本地ip
		String localIp = MasterSlaveTool.getLocalIp();
		if (StringUtils.isBlank(localIp)) {
			taskLogInfo(taskId, "IP NULL");
			return;
		}

		String versionDate = MasterSlaveTool.getVersionDate();
		if (StringUtils.isBlank(versionDate)) {
			taskLogInfo(taskId, "版本错误NULL");
			return;
		}

		LambdaQueryWrapper<SysMasterSlave> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(SysMasterSlave::getType, "1");
		queryWrapper.eq(SysMasterSlave::getMasterIp, localIp);
		// The row must be type "1", carry this machine's IP as master and have the given id, so
		// the task only does work on the node configured as primary for that id.
		queryWrapper.eq(SysMasterSlave::getId, taskId);
		SysMasterSlave localSysMasterSlave = sysMasterSlaveService.getOne(queryWrapper);
		if (ObjectUtils.isEmpty(localSysMasterSlave)) {
			taskLogInfo(taskId, "配置组网模式NULL");
			return;
		}

		// The stored record is overwritten in memory with the running build's version, so the peer
		// comparison uses the live version and not a saved one.
		localSysMasterSlave.setVersionDate(versionDate);

		// 检查主备模式
		if (checkMasterSlaveModel(taskId, localSysMasterSlave)) {

			// 推送主备数据
			pushMasterSlaveData(taskId, localSysMasterSlave);
		}

		taskLogInfo(taskId, "结束");
	}

	/*
	 * 主备模式检查
	 */
	public boolean checkMasterSlaveModel(int taskId, SysMasterSlave localSysMasterSlave) {

		// 先判断mode是否有值
		if (StringUtils.isBlank(localSysMasterSlave.getMode())
				|| !StringUtils.containsAny(localSysMasterSlave.getMode(), "1", "0")) {
			taskLogInfo(taskId, "模式错误");
			return false;
		}

		// 判断其他字段是否有值
		if (StringUtils.isBlank(localSysMasterSlave.getMasterIp())
				|| StringUtils.isBlank(localSysMasterSlave.getMasterPort())
				|| StringUtils.isBlank(localSysMasterSlave.getSlaveIp())
				|| StringUtils.isBlank(localSysMasterSlave.getSlavePort())
				|| StringUtils.isBlank(localSysMasterSlave.getVersionDate())) {
			taskLogInfo(taskId, "配置错误");
			return false;
		}

		// 请求对端地址
		SysMasterSlave slaveInfo = getMasterSlaveToExternal(localSysMasterSlave.getSlaveIp(),
				localSysMasterSlave.getSlavePort(), "1", null, null);
		// The peer is always asked for id "1", not for taskId, and a null reply covers both a
		// failed request and an empty "data" field.
		if (ObjectUtils.isEmpty(slaveInfo)) {
			taskLogInfo(taskId, "未找到对端组网模式配置");
			return false;
		}

		// 主备版本是否一致
		if (!StringUtils.equals(localSysMasterSlave.getVersionDate(), slaveInfo.getVersionDate())) {
			taskLogInfo(taskId, "主备版本不一致");
			return false;
		}

		// 对端类型须为2，且主备IP、端口、版本、模式与本地一致
		if (!StringUtils.equals(slaveInfo.getType(), "2")
				|| !StringUtils.equals(localSysMasterSlave.getMasterIp(), slaveInfo.getMasterIp())
				|| !StringUtils.equals(localSysMasterSlave.getMasterPort(), slaveInfo.getMasterPort())
				|| !StringUtils.equals(localSysMasterSlave.getSlaveIp(), slaveInfo.getSlaveIp())
				|| !StringUtils.equals(localSysMasterSlave.getSlavePort(), slaveInfo.getSlavePort())
				|| !StringUtils.equals(localSysMasterSlave.getVersionDate(), slaveInfo.getVersionDate())
				|| !StringUtils.equals(localSysMasterSlave.getMode(), slaveInfo.getMode())) {
			// The peer must describe itself as type "2" and report exactly the same addresses,
			// ports, version and mode. Otherwise the run ends here without pushing.
			taskLogInfo(taskId, "组网模式错误");
			return false;
		}

		return true;
	}

	/**
	 * Builds the query string only from the non-blank arguments, joined by "&". For example, id
	 * "1" with both IPs null gives "id=1". The reply is expected to be a JSON envelope whose
	 * "data" field holds a SysMasterSlave object.
	 */
	@Override
	public SysMasterSlave getMasterSlaveToExternal(String ip, String port, String id, String masterIP,
			String slaveIP) {

		String url = "http://" + ip + ":" + port + "/masterSlave/getMasterSlaveToExternal";
		StringBuffer params = new StringBuffer();
		if (StringUtils.isNotBlank(id)) {
			params.append("id=").append(id);
		}
		if (StringUtils.isNotBlank(masterIP)) {
			if (params.length() > 0) {
				params.append("&");
			}
			params.append("masterIP=").append(masterIP);
		}
		if (StringUtils.isNotBlank(slaveIP)) {
			if (params.length() > 0) {
				params.append("&");
			}
			params.append("slaveIP=").append(slaveIP);
		}
		try {
			String result = HttpUtils.sendGet(url, params.toString());
			if (StringUtils.isBlank(result)) {
				LOGGER.info("组网模式[远程{},获取组网数据错误,返回为NULL]", ip);
				return null;
			}
			SysMasterSlave slaveInfo = null;
			JSONObject jsonObject = JSONObject.parseObject(result);
			String data = jsonObject.getString("data");
			if (StringUtils.isBlank(data)) {
				LOGGER.info("组网模式[远程{},获取组网数据错误,data为NULL]", ip);
				return null;
			}
			slaveInfo = JSONObject.parseObject(data, SysMasterSlave.class);
			return slaveInfo;
		} catch (Exception e) {
			LOGGER.error("组网模式[远程{},获取组网数据错误]:{}", ip, e.getMessage());
		}
		return null;
	}

	@Override
	public boolean updateModeToExternal(SysMasterSlave sysMasterSlave) {

		// The whole entity is posted as JSON to the master address it carries. Success requires
		// both "code" and "data" to equal "200". Any other reply or exception yields false, with
		// the message logged.
		String url = "http://" + sysMasterSlave.getMasterIp() + ":" + sysMasterSlave.getMasterPort()
				+ "/masterSlave/updateModeToExternal";
		String params = JSONObject.toJSONString(sysMasterSlave);
		try {
			String result = HttpUtils.doPost(url, params);
			if (StringUtils.isBlank(result)) {
				LOGGER.info("更新主节点模式错误[NULL]");
				return false;
			}
			JSONObject jsonObject = JSONObject.parseObject(result);
			String code = jsonObject.getString("code");
			String data = jsonObject.getString("data");
			if (StringUtils.equals(code, "200") && StringUtils.equals(data, "200")) {
				return true;
			} else {
				String msg = jsonObject.getString("msg");
				LOGGER.info("更新主节点模式错误:{}", msg);
				return false;
			}
		} catch (Exception e) {
			LOGGER.error("更新主节点模式错误:{}", e.getMessage());
			return false;
		}
	}

	/**
	 * 推送主备数据
	 *
	 * @param taskId
	 * @param sysMasterSlave
	 * @param json
	 * @return
	 */
	public boolean pushMasterSlaveDataToExternal(int taskId, SysMasterSlave sysMasterSlave, String json) {

		String url = "http://" + sysMasterSlave.getSlaveIp() + ":" + sysMasterSlave.getSlavePort()
				+ "/masterSlave/pushMasterSlaveDataToExternal";
		JSONObject paramsJSONObject = new JSONObject();
		// Both the table payload and the sender's configuration go through LicenseUtils.encoder
		// before being wrapped as "data" and "verifyParam".
		String paramData = LicenseUtils.encoder(json);
		String verifyParamJson = JSONObject.toJSONString(sysMasterSlave);
		String verifyParam = LicenseUtils.encoder(verifyParamJson);
		paramsJSONObject.put("data", paramData);
		paramsJSONObject.put("verifyParam", verifyParam);
		String params = paramsJSONObject.toJSONString();
		try {
			String result = HttpUtils.doPost(url, params);
			if (StringUtils.isBlank(result)) {
				taskLogInfo(taskId, "推送数据出错,返回NULL");
				return false;
			}
			JSONObject jsonObject = JSONObject.parseObject(result);
			String code = jsonObject.getString("code");
			String data = jsonObject.getString("data");
			// A push counts as successful only when the reply has code "200" and data "200". The
			// caller relies on this before it changes the mode or writes the backup file.
			if (StringUtils.equals(code, "200") && StringUtils.equals(data, "200")) {
				return true;
			} else {
				String msg = jsonObject.getString("msg");
				taskLogInfo(taskId, "推送数据出错," + msg);
				return false;
			}
		} catch (Exception e) {
			taskLogInfo(taskId, "推送数据出错," + e.getMessage());
			return false;
		}
	}

	/**
	 * Runs in one transaction that rolls back on any exception. Because the batch helpers rethrow
	 * failures as CustomException, a failure on one table also undoes the deletes and inserts
	 * already done on earlier tables in the same call.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void syncMasterSlaveData(String jsonResult) {

		JSONObject result = JSONObject.parseObject(jsonResult);

		if (!result.containsKey("mode")) {
			LOGGER.info("模式不存在");
			throw new CustomException(MessageUtils.message("MasterSlaveServiceImpl.mode.null"));
		}
		// 同步模式
		String mode = result.getString("mode");
		// The mode is checked once here and is then passed unchanged to syncData for every table.
		if (!StringUtils.containsAny(mode, "0", "1")) {
			LOGGER.info("模式错误");
			throw new CustomException(MessageUtils.message("MasterSlaveServiceImpl.mode.error"));
		}

		// Only tables named in TABLENAMES are touched, in list order. Other keys in the payload
		// are ignored, and a listed table that is absent from the payload is left unchanged, even
		// in full mode.
		for (String tableName : MasterSlaveTool.TABLENAMES) {
			// 首先判断是否由此表
			if (result.containsKey(tableName)) {
				JSONArray tableData = result.getJSONArray(tableName);
				syncData(mode, tableName, tableData);
			} else {
				LOGGER.info("表[{}]无数据同步", tableName);
			}
		}

	}

	/**
	 * The two mode branches are independent ifs. Any mode other than "0" or "1" does nothing,
	 * although the caller has already filtered such values out.
	 */
	public void syncData(String mode, String tableName, JSONArray tableData) {
		if (StringUtils.equals(mode, "0")) {
			// 全量同步

			// 1、先清除历史数据
			String deleteSql = "DELETE FROM " + tableName;
			// The table is cleared before the empty check, so a full payload with an empty or
			// missing array leaves the table empty.
			jdbcTemplate.execute(deleteSql);

			if (ObjectUtils.isEmpty(tableData) || tableData.size() <= 0) {
				LOGGER.info("表[{}]全量无数据", tableName);
				return;
			}

			// 全量插入
			List<Map<String, Object>> tableDataList = (List<Map<String, Object>>) JSONArray.parse(tableData.toJSONString());
			// With isUpdate false a plain INSERT is built, so a duplicate key throws and rolls
			// back the whole sync.
			int batchInsertCount = batchInsertOrUpdate(tableName, tableDataList, false);
			LOGGER.info("表[{}]全量新增[{}]条", tableName, batchInsertCount);
		}

		if (StringUtils.equals(mode, "1")) {
			// 增量同步

			if (ObjectUtils.isEmpty(tableData) || tableData.size() <= 0) {
				LOGGER.info("表[{}]增量无数据", tableName);
				return;
			}

			List<Map<String, Object>> tableDataList = (List<Map<String, Object>>) JSONArray.parse(tableData.toJSONString());

			// 删除集合
			List<String> removeIds = new ArrayList<>();
			// 新增或更新集合
			List<Map<String, Object>> saveOrUpdateTableDataList = new ArrayList<>();

			// The key column defaults to "id" unless PRIMARY_KEYS maps this table to a non-blank
			// name. increment uses the same lookup, so sender and receiver agree on row identity.
			String primary_key = "id";
			if (MasterSlaveTool.PRIMARY_KEYS.containsKey(tableName)) {
				String tableNamePrimarykey = MasterSlaveTool.PRIMARY_KEYS.get(tableName);
				if (StringUtils.isNotBlank(tableNamePrimarykey)) {
					primary_key = tableNamePrimarykey;
				}
			}

			for (Map<String, Object> item : tableDataList) {
				// Rows lacking either is_operations or the key column are skipped silently.
				// is_operations "1" (insert) and "3" (update) are both upserted, "2" is deleted,
				// and any other value is ignored. String.valueOf lets the numeric 1 and the text
				// "1" match alike.
				if (item.containsKey("is_operations") && item.containsKey(primary_key)) {
					String is_operations = String.valueOf(item.get("is_operations"));
					if (StringUtils.equals("1", is_operations) || StringUtils.equals("3", is_operations)) {
						// 新增或更新集合
						saveOrUpdateTableDataList.add(item);
					} else if (StringUtils.equals("2", is_operations)) {
						// 删除集合
						String removeId = String.valueOf(item.get(primary_key));
						if (StringUtils.isNotBlank(removeId)) {
							removeIds.add(removeId);
						}
					}
				}
			}

			// Deletes run before upserts, so if a key appears both as "2" and as "1" or "3" in one
			// payload, the row ends up present.
			if (CollectionUtils.isNotEmpty(removeIds)) {
				int batchRemoveCount = batchRemove(tableName, removeIds, primary_key);
				LOGGER.info("表[{}]增量删除[{}]条", tableName, batchRemoveCount);

			}

			if (CollectionUtils.isNotEmpty(saveOrUpdateTableDataList)) {
				int batchInsertOrUpdateCount = batchInsertOrUpdate(tableName, saveOrUpdateTableDataList, true);
				LOGGER.info("表[{}]增量新增或更新[{}]条", tableName, batchInsertOrUpdateCount);
			}

		}
	}

	/*
	 * 批量删除，主键值均按字符串绑定
	 */
	public int batchRemove(String tableName, List<String> ids, String primary_key) {
		try {
			if (CollectionUtils.isEmpty(ids)) {
				return 0;
			}
			StringBuffer deleteSql = new StringBuffer();
			// The table and key names are concatenated into the SQL and only the key value is
			// bound, giving for example "DELETE FROM t WHERE id  = ? " run once per id.
			deleteSql.append("DELETE FROM").append(" ").append(tableName).append(" ").append("WHERE").append(" ")
					.append(primary_key).append(" ").append(" = ? ");

			// Every id is bound with setString, so numeric keys rely on the database converting
			// the text.
			int[] count = jdbcTemplate.batchUpdate(deleteSql.toString(), new BatchPreparedStatementSetter() {
				@Override
				public void setValues(PreparedStatement ps, int i) throws SQLException {
					// 参数索引从1开始
					ps.setString(1, ids.get(i));
				}

				public int getBatchSize() {
					return ids.size();
				}
			});
			// This is the number of batched statements, one per id, not the number of rows
			// actually deleted.
			return count.length;
		} catch (Exception e) {
			// Rethrown as CustomException so the surrounding transaction in syncMasterSlaveData
			// rolls back.
			LOGGER.error("表[{}]批量删除异常,{}", tableName, e.getMessage());
			throw new CustomException("表[" + tableName + "]批量删除异常");
		}
	}

	/*
	 * 批量插入或更新
	 */
	public int batchInsertOrUpdate(String tableName, List<Map<String, Object>> map, boolean isUpdate) {

		// Columns come from the live table's metadata, not from the row maps. Row keys the table
		// lacks are ignored, and table columns missing from a row are bound as null or "" by the
		// blank rules below.
		HashMap<String, Integer> columnNameAndcolumnTypeMap = getColumnNameAndcolumnTypeMap(tableName);
		if (null == columnNameAndcolumnTypeMap) {
			throw new CustomException("获取表[" + tableName + "]字段和属性异常");
		}
		try {

			// Column order follows HashMap iteration order. The SQL text and the binding loop both
			// use this one list, so placeholders and values stay aligned within a call.
			List<String> columns = new ArrayList<>();
			columnNameAndcolumnTypeMap.forEach((k, v) -> {
				columns.add(k);
			});

			// 创建插入的语句

			/**
			 *
			 * INSERT INTO `table` (`col1`, `col2`, ...)
			 * VALUES (?, ?, ...)
			 * ON DUPLICATE KEY UPDATE `col1` = ? , `col2` = ? , ...
			 */

			StringBuffer insertBuffer = new StringBuffer();
			// 表名
			insertBuffer.append("INSERT INTO `" + tableName + "`(");

			// 字段
			StringBuffer cloumnBuffer = new StringBuffer();
			// 字段对应的占位符
			StringBuffer valueBuffer = new StringBuffer();

			// ON DUPLICATE KEY UPDATE `col` = ? , ...
			StringBuffer valueUpdateBuffer = new StringBuffer();
			for (String column : columns) {

				// 字段
				if (StringUtils.isNotBlank(cloumnBuffer)) {
					cloumnBuffer.append(",");
				}
				cloumnBuffer.append("`").append(column).append("`");

				// 字段对应的占位符
				if (StringUtils.isNotBlank(valueBuffer)) {
					valueBuffer.append(",");
				}
				valueBuffer.append("?");

				if (isUpdate) {
					if (StringUtils.isNotBlank(valueUpdateBuffer)) {
						valueUpdateBuffer.append(",");
					}
					valueUpdateBuffer.append("`").append(column).append("`").append(" = ? ");
				}
			}
			// With columns [id, name] and isUpdate true this yields "INSERT INTO `t`(`id`,`name`)
			// VALUES (?,?) ON DUPLICATE KEY UPDATE `id` = ? ,`name` = ? ", so there are twice as
			// many placeholders as columns.
			insertBuffer.append(cloumnBuffer).append(")").append(" ").append("VALUES").append(" ");
			insertBuffer.append("(");
			insertBuffer.append(valueBuffer);
			insertBuffer.append(")");
			if (isUpdate) {
				insertBuffer.append(" ON DUPLICATE KEY UPDATE ").append(valueUpdateBuffer);
			}

			int[] count = jdbcTemplate.batchUpdate(insertBuffer.toString(), new BatchPreparedStatementSetter() {
				@Override
				public void setValues(PreparedStatement ps, int i) throws SQLException {
					Map<String, Object> item = map.get(i);

					int columnSize = columns.size();

					for (int j = 0; j < columns.size(); j++) {
						int index = j + 1;
						// The insert placeholder is j+1 and the matching UPDATE placeholder is
						// j+1+columnSize. With three columns, the column at j=1 binds to
						// parameters 2 and 5.
						int valueIndex = index + columnSize;
						String key = columns.get(j);
						Object rawValue = item.get(key);
						String value = rawValue == null ? null : String.valueOf(rawValue);
						// true => 1 false => 0
						if (columnNameAndcolumnTypeMap.get(key) == Types.BIT) {
							// Only the exact text "true" becomes "1". Any other value, including
							// null and "1", becomes "0", so a BIT column never reaches the blank
							// handling below.
							value = StringUtils.equals(value, "true") ? "1" : "0";
						}

						// A missing key or a JSON null leaves value null, so it is treated as
						// blank here.
						if (StringUtils.isBlank(value)) {

							// The sender turns nulls and empties into "" (see
							// queryTableDataToJsonArray), so a blank value here is mapped back by
							// column type. Character, integer, date and time types become SQL
							// NULL. Any other type stays "" unless "table_column" is listed in
							// UNIQUE_KEYS, in which case it becomes NULL so that several blank
							// rows do not collide on the unique index.
							if (columnNameAndcolumnTypeMap.get(key) == Types.CHAR) {
								// CHAR 为空值时 设置为null
								value = null;
							} else if (columnNameAndcolumnTypeMap.get(key) == Types.INTEGER
									|| columnNameAndcolumnTypeMap.get(key) == Types.BIGINT) {
								// INTEGER/BIGINT 为空值时 设置为null
								value = null;
							} else if (columnNameAndcolumnTypeMap.get(key) == Types.TINYINT) {
								// TINYINT 为空值时 设置为null
								value = null;
							} else if (columnNameAndcolumnTypeMap.get(key) == Types.TIMESTAMP
									|| columnNameAndcolumnTypeMap.get(key) == Types.DATE
									|| columnNameAndcolumnTypeMap.get(key) == Types.TIME) {
								// 时间 返回为null
								value = null;
							} else {
								String unique_key = tableName + "_" + key;
								/**
								 * UNIQUE_KEY唯一键 值为空时 赋空值 => Error updating database. Cause:
								 * java.sql.SQLIntegrityConstraintViolationException: Duplicate entry '' for
								 * key 'uk_prefixlength'
								 */
								if (MasterSlaveTool.UNIQUE_KEYS.containsKey(unique_key)) {
									value = null;
								} else {
									value = "";
								}
							}
						}
						// All values are bound as strings, leaving type conversion to the
						// database.
						ps.setString(index, value);
						if (isUpdate) {
							ps.setString(valueIndex, value);
						}
					}
				}

				public int getBatchSize() {
					return map.size();
				}
			});
			// The count of batched rows, one per map entry, not the rows the database reports as
			// changed.
			return count.length;
		} catch (Exception e) {
			LOGGER.error("表[{}]批量{}异常,{}", tableName, isUpdate ? "插入/更新" : "插入", e.getMessage());
			throw new CustomException("表[" + tableName + "]批量" + (isUpdate ? "插入/更新" : "插入") + "异常");
		}
	}

	/**
	 * 获取表的列名（属性）和属性所属的类型
	 *
	 * @param tableName 表名
	 * @return HashMap<String, Integer>
	 */
	public HashMap<String, Integer> getColumnNameAndcolumnTypeMap(String tableName) {
		// Runs an unfiltered SELECT only to read the result's column metadata. The returned rows
		// are not used.
		String sql = "SELECT * FROM " + tableName;
		SqlRowSet sqlRowSet = jdbcTemplate.queryForRowSet(sql);
		SqlRowSetMetaData sqlRsmd = sqlRowSet.getMetaData();
		int columnCount = sqlRsmd.getColumnCount();
		// A null return makes batchInsertOrUpdate abort with a CustomException.
		if (columnCount <= 0) {
			return null;
		}
		HashMap<String, Integer> columnNameAndcolumnTypeMap = new HashMap<>();
		for (int i = 1; i <= columnCount; i++) {
			String columnName = sqlRsmd.getColumnName(i);
			// The value is a java.sql.Types code, compared by batchInsertOrUpdate to pick the BIT
			// and blank-value handling.
			int coloumnType = sqlRsmd.getColumnType(i);
			columnNameAndcolumnTypeMap.put(columnName, coloumnType);
		}
		return columnNameAndcolumnTypeMap;
	}

	@Override
	public String getDiffMasterSlaveData(SysMasterSlave sysMasterSlave, HashMap<String, String> backupDataMap) {

		// A blank mode, or any mode other than "0" or "1", returns null, which pushMasterSlaveData
		// reports as nothing to push.
		String mode = sysMasterSlave.getMode();
		if (StringUtils.isBlank(mode)) {
			return null;
		}
		// 备份数据路径
		String backupFilePath = "/datacenter/" + sysMasterSlave.getSlaveIp() + ".txt";

		String resultData = null;

		if (StringUtils.equals("1", mode)) {
			// 增量同步模式
			File backupFile = new File(backupFilePath);
			// In incremental mode with no baseline file, a full snapshot is sent. It carries mode
			// "0", so the receiver wipes and reloads every table.
			if (backupFile.exists()) {
				// 备份文件存在执行增量

				resultData = increment(backupFile, MasterSlaveTool.TABLENAMES, jdbcTemplate, backupDataMap);

			} else {
				// 全量

				resultData = totalQuantity(MasterSlaveTool.TABLENAMES, jdbcTemplate);
				// The full snapshot is kept in backupDataMap so it can become the baseline file,
				// but only after the push succeeds.
				backupDataMap.put("backupData", resultData);
			}

		} else if (StringUtils.equals("0", mode)) {
			// 全量同步模式
			resultData = totalQuantity(MasterSlaveTool.TABLENAMES, jdbcTemplate);
			backupDataMap.put("backupData", resultData);
		}
		return resultData;
	}

	/**
	 * 增量
	 *
	 * @param backupFile
	 * @param tableNames
	 * @param jdbcTemplate
	 * @param backupDataMap
	 * @return
	 */
	public String increment(File backupFile, List<String> tableNames, JdbcTemplate jdbcTemplate,
			HashMap<String, String> backupDataMap) {

		JSONObject resultJSONObject = null;

		JSONObject totalDataJSONObject = null;
		// 总的数据
		String totalDataJson = totalQuantity(tableNames, jdbcTemplate);

		// The fresh full snapshot becomes the next baseline no matter what diff is produced from
		// it.
		backupDataMap.put("backupData", totalDataJson);

		if (StringUtils.isNotBlank(totalDataJson)) {
			totalDataJSONObject = JSONObject.parseObject(totalDataJson);
		}

		// 备份数据
		String backupData = readBackupData(backupFile);

		JSONObject backupDataJSONObject = null;
		if (StringUtils.isNotBlank(backupData)) {
			backupDataJSONObject = JSONObject.parseObject(backupData);
		}

		// A snapshot written by totalQuantity always holds a "mode" key, so any parsed snapshot of
		// that form passes the size check. null comes back only when neither side could be read or
		// parsed.
		if (((totalDataJSONObject != null) && (totalDataJSONObject.size() > 0))
				|| (backupDataJSONObject != null) && (backupDataJSONObject.size() > 0)) {

			// 至少一个JSONObject有数据

			if ((totalDataJSONObject != null) && (totalDataJSONObject.size() > 0)) {

				// 总的数据不为0
				if ((backupDataJSONObject != null) && (backupDataJSONObject.size() > 0)) {

					resultJSONObject = new JSONObject();

					// 备份数据不为空
					resultJSONObject.put("mode", "1");

					// Each table is diffed on its key column. Tables without changes still get an
					// empty array, and the receiver logs that as no data.
					for (String tableName : tableNames) {

						String primary_key = "id";
						if (MasterSlaveTool.PRIMARY_KEYS.containsKey(tableName)) {
							String tableNamePrimarykey = MasterSlaveTool.PRIMARY_KEYS.get(tableName);
							if (StringUtils.isNotBlank(tableNamePrimarykey)) {
								primary_key = tableNamePrimarykey;
							}
						}

						JSONArray backup = null;
						if (backupDataJSONObject.containsKey(tableName)) {
							backup = backupDataJSONObject.getJSONArray(tableName);
						}

						JSONArray total = null;
						if (totalDataJSONObject.containsKey(tableName)) {
							total = totalDataJSONObject.getJSONArray(tableName);
						}

						JSONArray resultJSONArray = diffJSONArray(backup, total, primary_key);
						if (resultJSONArray != null && resultJSONArray.size() > 0) {
							resultJSONObject.put(tableName, resultJSONArray);
						} else {
							resultJSONObject.put(tableName, new JSONArray());
						}
					}

					// 比较结果集
					return resultJSONObject.toJSONString();

				} else {
					// 备份数据为空 全部数据按新增或更新推送
					// is_operations 操作 1新增 2删除 3更新
					resultJSONObject = totalDataJSONObject;
					// With no readable baseline, the fresh snapshot is reused. Its mode is changed
					// from "0" to "1" and every row is tagged "3", so the receiver upserts
					// everything and deletes nothing.
					resultJSONObject.put("mode", "1");

					for (String tableName : tableNames) {
						if (resultJSONObject.containsKey(tableName)) {
							JSONArray totalJSONArray = resultJSONObject.getJSONArray(tableName);
							if (totalJSONArray != null && totalJSONArray.size() > 0) {
								for (int i = 0; i < totalJSONArray.size(); i++) {
									totalJSONArray.getJSONObject(i).put("is_operations", "3");
								}
							}
						}
					}
				}
			} else {

				// total为NULL 各表推送空数组
				resultJSONObject = new JSONObject();
				// Without current data, the payload lists every table with an empty array, which
				// the receiver treats as nothing to apply.
				resultJSONObject.put("mode", "1");
				for (String tableName : tableNames) {
					resultJSONObject.put(tableName, new JSONArray());
				}
				return resultJSONObject.toJSONString();
			}

			return resultJSONObject.toJSONString();
		} else {
			LOGGER.info("无差异数据");
			return null;
		}

	}

	/**
	 * 比较两个数据差异
	 *
	 * @param backup
	 * @param total
	 * @param primary_key
	 * @return
	 */
	public JSONArray diffJSONArray(JSONArray backup, JSONArray total, String primary_key) {
		// is_operations 操作 1新增 2删除 3更新
		// 判断两个是否都为空
		if (((backup != null) && (backup.size() > 0)) || ((total != null) && (total.size() > 0))) {
			// Row tags are "1" for insert, "2" for delete and "3" for update. With only a
			// baseline, every baseline row is tagged "2". With only current data, every row is
			// tagged "1". With both empty the result is null.
			if ((backup != null) && (backup.size() > 0)) {
				if ((total != null) && (total.size() > 0)) {
					// 备份数据和总的数据都不为空

					JSONArray diffJSONArray1 = new JSONArray();

					// removeAll matches whole rows by equality. It leaves the baseline rows that
					// changed or disappeared, and further down the current rows that are new or
					// changed. Because the sender turns every value into a string, rows read from
					// the file and fresh rows compare equally.
					JSONArray backup1 = (JSONArray) backup.clone();
					JSONArray total1 = (JSONArray) total.clone();

					// 互相比较数据
					backup1.removeAll(total1);
					if ((backup1 != null) && (backup1.size() > 0)) {

						// A leftover baseline row is tagged "2" unless its key still exists in the
						// current data, in which case it is tagged "3".
						for (int i = 0; i < backup1.size(); i++) {
							String backupId = backup1.getJSONObject(i).getString(primary_key);
							backup1.getJSONObject(i).put("is_operations", "2");
							for (int j = 0; j < total.size(); j++) {
								String totalId = total.getJSONObject(j).getString(primary_key);
								if (StringUtils.equals(backupId, totalId)) {
									backup1.getJSONObject(i).put("is_operations", "3");
								}
							}
						}

						diffJSONArray1.addAll(backup1);
					}

					JSONArray diffJSONArray2 = new JSONArray();

					JSONArray backup2 = (JSONArray) backup.clone();
					JSONArray total2 = (JSONArray) total.clone();

					// 互相比较数据
					total2.removeAll(backup2);
					if ((total2 != null) && (total2.size() > 0)) {

						// A leftover current row is tagged "1" unless its key existed in the
						// baseline, in which case it is tagged "3".
						for (int i = 0; i < total2.size(); i++) {
							String total2Id = total2.getJSONObject(i).getString(primary_key);
							total2.getJSONObject(i).put("is_operations", "1");
							for (int j = 0; j < backup.size(); j++) {
								String backupId = backup.getJSONObject(j).getString(primary_key);
								if (StringUtils.equals(total2Id, backupId)) {
									total2.getJSONObject(i).put("is_operations", "3");
								}
							}
						}
						diffJSONArray2.addAll(total2);
					}

					// 比较结果集
					JSONArray diffJSONArray = new JSONArray();
					if ((diffJSONArray1 != null) && (diffJSONArray1.size() > 0)) {
						diffJSONArray.addAll(diffJSONArray1);
					}
					if ((diffJSONArray2 != null) && (diffJSONArray2.size() > 0)) {
						diffJSONArray.addAll(diffJSONArray2);
					}

					// 移除主键重复的数据
					for (int i = 0; i < diffJSONArray1.size(); i++) {

						// When a key shows up on both sides, the baseline version is removed. For
						// example, baseline {id 1, name a} and current {id 1, name b} both get tag
						// "3", and only the name-b row is kept.
						String diffId1 = diffJSONArray1.getJSONObject(i).getString(primary_key);
						for (int j = 0; j < diffJSONArray2.size(); j++) {

							String diffId2 = diffJSONArray2.getJSONObject(j).getString(primary_key);
							if (StringUtils.equals(diffId1, diffId2)) {

								diffJSONArray.remove(diffJSONArray1.getJSONObject(i));
								break;
							}
						}
					}

					// 判断是否为空
					if (diffJSONArray != null && diffJSONArray.size() > 0) {
						// The HashSet drops rows that are fully equal. The output order is the
						// set's iteration order, not the table order.
						JSONArray array = JSON.parseArray(diffJSONArray.toJSONString());
						HashSet hs = new HashSet(array);
						JSONArray resultJson = JSONArray.parseArray(JSON.toJSONString(hs));
						return resultJson;
					} else {
						return new JSONArray();
					}

				} else {

					// 备份数据有数据 总的数据为空
					// 全量删除

					// is_operations 操作 1新增 2删除 3更新
					for (int i = 0; i < backup.size(); i++) {
						backup.getJSONObject(i).put("is_operations", "2");
					}
					return backup;
				}
			} else {

				// 备份为空

				// 总的数据不为空 为新增数据

				// is_operations 操作 1新增 2删除 3更新
				for (int i = 0; i < total.size(); i++) {
					total.getJSONObject(i).put("is_operations", "1");
				}
				return total;
			}
		} else {
			// 都为空
			return null;
		}
	}

	/**
	 * 全量
	 *
	 * @param tableNames   要查询的数据库表
	 * @param jdbcTemplate
	 * @return
	 */
	public String totalQuantity(List<String> tableNames, JdbcTemplate jdbcTemplate) {

		// The result has the shape {"mode":"0","table":[rows...]} with one entry per listed table.
		// Tables without rows get an empty array.
		JSONObject result = new JSONObject();
		// 0 全量
		result.put("mode", "0");

		for (String tableName : tableNames) {
			String tableData = queryTableDataToJsonArray(tableName, jdbcTemplate);
			if (StringUtils.isNotBlank(tableData)) {
				JSONArray tableDataJSONArray = JSONArray.parseArray(tableData);
				if (tableDataJSONArray != null && tableDataJSONArray.size() > 0) {
					result.put(tableName, tableDataJSONArray);
				}
			} else {
				result.put(tableName, new JSONArray());
			}
		}
		return result.toJSONString();
	}

	/**
	 * 查询表的数据 封装为jsonArray格式
	 *
	 * @param tableName
	 * @param jdbcTemplate
	 * @return
	 */
	public String queryTableDataToJsonArray(String tableName, JdbcTemplate jdbcTemplate) {
		try {
			String condition = null;
			// A CONDITIONS entry is appended verbatim after the table name, so it must carry its
			// own leading space and SQL keyword.
			if (MasterSlaveTool.CONDITIONS.containsKey(tableName)) {
				condition = MasterSlaveTool.CONDITIONS.get(tableName);
			}
			String sql = "SELECT * FROM " + tableName;
			if (StringUtils.isNotBlank(condition)) {
				sql = sql + condition;
			}
			// 查询
			List<Map<String, Object>> data = jdbcTemplate.queryForList(sql);

			// An empty table returns null, which totalQuantity turns into an empty array.
			if (CollectionUtils.isEmpty(data)) {
				return null;
			}
			for (Map<String, Object> item : data) {
				// ObjectUtils.isEmpty treats null and empty values alike, so both become "". Every
				// other value becomes its string form, making the snapshot text-only and
				// comparable with the stored baseline.
				item.forEach((k, v) -> {
					// 空值转为空字符串，其余转为字符串
					if (ObjectUtils.isEmpty(v)) {
						item.put(k, "");
					} else {
						item.put(k, String.valueOf(v));
					}
				});
			}
			return JSON.toJSONString(data);
		} catch (Exception e) {
			LOGGER.error("查询表[{}]出错,{}", tableName, e.getMessage());
			// Errors are logged and rethrown, so the run stops instead of reporting the table as
			// empty.
			throw new CustomException("查询表[" + tableName + "]出错");
		}
	}

	/**
	 * 查询备份数据
	 *
	 * @param backupFile
	 * @return
	 */
	public String readBackupData(File backupFile) {
		// A missing file or any read error returns null. increment then treats the baseline as
		// empty and tags every current row for upsert.
		if (backupFile.exists()) {
			try (FileInputStream in = new FileInputStream(backupFile)) {
				byte[] buffer = new byte[1024];
				int len = 0;
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				while ((len = in.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
				bos.close();
				// 将字节流按照UTF-8编码转化为字符串
				return new String(bos.toByteArray(), "UTF-8");
			} catch (Exception e) {
				LOGGER.error("读取备份数据出错:{}", e.getMessage());
			}
		}
		return null;
	}

	/**
	 * 推送主备数据
	 *
	 * @param taskId
	 * @param sysMasterSlave
	 */
	public void pushMasterSlaveData(int taskId, SysMasterSlave sysMasterSlave) {

		HashMap<String, String> backupDataMap = new HashMap<>();

		// getDiffMasterSlaveData fills backupDataMap with the full snapshot that should become the
		// new baseline.
		String resultData = getDiffMasterSlaveData(sysMasterSlave, backupDataMap);

		// 当前备份数据
		if (StringUtils.isNotBlank(resultData)) {
			boolean isPush = pushMasterSlaveDataToExternal(taskId, sysMasterSlave, resultData);
			if (isPush) {

				// 推送成功

				taskLogInfo(taskId, "推送成功");

				// 修改主节点本地的该节点模式为增量模式
				LambdaUpdateWrapper<SysMasterSlave> updateWrapper = new LambdaUpdateWrapper<>();
				// The match uses type and the master and standby IPs, not the id, so every primary
				// record for this pair is switched to incremental mode.
				updateWrapper.set(SysMasterSlave::getMode, "1");
				updateWrapper.eq(SysMasterSlave::getType, "1");
				updateWrapper.eq(SysMasterSlave::getMasterIp, sysMasterSlave.getMasterIp());
				updateWrapper.eq(SysMasterSlave::getSlaveIp, sysMasterSlave.getSlaveIp());

				sysMasterSlaveService.update(updateWrapper);

				// The baseline is written only after a successful push and mode change. A failed
				// push leaves the old baseline, so the next run diffs against it again.
				if (backupDataMap.containsKey("backupData")) {
					// 写入数据
					String backupData = backupDataMap.get("backupData");
					if (StringUtils.isNotBlank(backupData)) {
						String backupFilePath = "/datacenter/" + sysMasterSlave.getSlaveIp() + ".txt";
						// If writing fails the mode is already "1", so the next run finds no file
						// and sends a full snapshot.
						boolean isWrite = write(backupFilePath, backupData);
						taskLogInfo(taskId, sysMasterSlave.getSlaveIp() + "备份==>" + isWrite);
					}
				}
			} else {
				taskLogInfo(taskId, "推送失败");
			}
		} else {
			taskLogInfo(taskId, "无数据备份与推送");
		}
	}

	/**
	 * 写数据到备份文件
	 *
	 * @param path
	 * @param jsonData
	 * @return
	 */
	public boolean write(String path, String jsonData) {
		File file = new File(path);

		// FileOutputStream replaces any existing content. A missing parent directory causes a
		// FileNotFoundException, which returns false.
		try (OutputStream outputStream = new FileOutputStream(file)) {
			outputStream.write(jsonData.getBytes("UTF-8"));
			return true;
		} catch (FileNotFoundException e) {
			LOGGER.error("写入文件出错：{},{}", path, e.getMessage());
		} catch (IOException e) {
			LOGGER.error("写入文件出错：{},{}", path, e.getMessage());
		}
		return false;
	}

	/**
	 * 定时任务日志
	 *
	 * @param taskId
	 * @param msg
	 */
	public void taskLogInfo(int taskId, String msg) {
		// Every task message goes through here, prefixed with the task id so the lines from one
		// run can be found together.
		LOGGER.info("MasterSlave任务[{}] => {}", taskId, msg);
	}

}
