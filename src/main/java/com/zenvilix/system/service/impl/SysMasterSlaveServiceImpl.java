/*
 * Keeps a single master/slave configuration row and serves the database backups that master keys
 * in Redis database 1 describe. updateMasterSlave replaces the row and then drops all master and
 * slave backup keys. getMasterValue lists each master key as a script name, its stored MD5 and the
 * system version. syncMaster takes those values back with the secret key, checks them against the
 * configuration and Redis, and streams the matching .sql file into the current HTTP response.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.ServletUtils;
import com.zenvilix.common.utils.file.FileUtils;
import com.zenvilix.system.dao.SysMasterSlaveDao;
import com.zenvilix.system.entity.SysMasterSlave;
import com.zenvilix.system.service.SysMasterSlaveService;
import com.zenvilix.system.tool.CmdTool;
import com.zenvilix.system.vo.SyncMasterVo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 主备机配置
 *
 */
@Service
public class SysMasterSlaveServiceImpl extends ServiceImpl<SysMasterSlaveDao, SysMasterSlave>
    implements SysMasterSlaveService {

    private final JedisPool jedisPool;

    @Autowired
    @Lazy
    public SysMasterSlaveServiceImpl(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    /**
     * Runs a query with no condition, so it relies on the table holding at most one row;
     * updateMasterSlave keeps it that way by deleting every row before it saves.
     */
    @Override
    public SysMasterSlave getMasterSlave() {
        return this.getOne(null);
    }

    /**
     * Any exception, including one from the Redis cleanup, rolls back both the delete and the
     * save; Redis deletions already made are not rolled back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateMasterSlave(SysMasterSlave sysMasterSlave) {
        // 删除老数据
        this.remove(null);
        // 生成安全码
        if(StringUtils.equals(sysMasterSlave.getType(), "1")){
            // Type "1" gets a fresh random secret key on each update, so a key handed out earlier
            // stops matching in syncMaster.
            sysMasterSlave.setSecretKey(UUID.randomUUID().toString());
            sysMasterSlave.setIp(null);
            sysMasterSlave.setPort(null);
        }
        // Type "0" stores no key, address or port; any other type keeps them as they were given.
        if(StringUtils.equals(sysMasterSlave.getType(), "0")){
            sysMasterSlave.setSecretKey(null);
            sysMasterSlave.setIp(null);
            sysMasterSlave.setPort(null);
        }
        boolean save = this.save(sysMasterSlave);
        // Backup keys are cleared only after a successful save.
        if(save){
            // 清除redis sql文件的缓存 主备
            try(Jedis jedis = this.jedisPool.getResource()){
                // 切换到备份数据库
                jedis.select(1);
                // 清除主机缓存
                String masterBakUpPidMonitorPrefix = RedisKeyEnum.MASTER_BACK_UP_PREFIX.getKey() + "*";
                // The trailing * matches every key that starts with the prefix; del is skipped for
                // an empty set because Redis DEL needs at least one key.
                Set<String> masterKeys = jedis.keys(masterBakUpPidMonitorPrefix);
                if(CollectionUtils.isNotEmpty(masterKeys)){
                    jedis.del(masterKeys.toArray(new String[0]));
                }
                // 清除备机缓存
                String slaveBakUpPidMonitorPrefix = RedisKeyEnum.SLAVE_BACK_UP_PREFIX.getKey() + "*";
                Set<String> slaveKeys = jedis.keys(slaveBakUpPidMonitorPrefix);
                if(CollectionUtils.isNotEmpty(slaveKeys)){
                    jedis.del(slaveKeys.toArray(new String[0]));
                }
            }
        }
        return save;
    }

    @Override
    public void syncMaster(SyncMasterVo syncMasterVo) {
        // Checks run in this order: parameters, stored configuration (present, type "1", with a
        // key), secret key, Redis MD5, file on disk. Any failure throws CustomException and writes
        // nothing to the response.
        if(StringUtils.isBlank(syncMasterVo.getScriptName()) || StringUtils.isBlank(syncMasterVo.getSecretKey()) || StringUtils.isBlank(syncMasterVo.getMd5Value())){
            throw new CustomException(MessageUtils.message("network.mode.update.params.error"));
        }
        SysMasterSlave masterSlave = getMasterSlave();
        if(ObjectUtils.isEmpty(masterSlave) || !StringUtils.equals("1", masterSlave.getType()) || StringUtils.isBlank(masterSlave.getSecretKey())){
            throw new CustomException(MessageUtils.message("network.mode.update.master.config.error"));
        }
        // 校验安全码
        if(!StringUtils.equals(masterSlave.getSecretKey(), syncMasterVo.getSecretKey())){
            throw new CustomException(MessageUtils.message("network.mode.update.params.error"));
        }
        // 校验md5值
        try (Jedis jedis = this.jedisPool.getResource()){
            // 切换备份数据
            jedis.select(1);
            // Uses the same key form that getMasterValue splits apart; a missing key reads as null
            // and fails the same way as a mismatch.
            String masterRedisKey = RedisKeyEnum.MASTER_BACK_UP_PREFIX.getKey() + syncMasterVo.getScriptName();
            String md5Value = jedis.get(masterRedisKey);
            if(ObjectUtils.isEmpty(md5Value) || !StringUtils.equals(md5Value, syncMasterVo.getMd5Value())){
                throw new CustomException(MessageUtils.message("network.mode.update.master.date.error"));
            }
        }
        // 判断备份文件是否存在
        String backUpSqlFileName = syncMasterVo.getScriptName() + ".sql";
        // For example, script name abc resolves to abc.sql in the backup directory; a directory
        // with that name fails the isFile check.
        String backUpSqlPath = "/datacenter/backup_db/" + backUpSqlFileName;
        File backFile = new File(backUpSqlPath);
        if(!(backFile.exists() && backFile.isFile())){
            throw new CustomException(MessageUtils.message("network.mode.update.master.not.file"));
        }
        // 下载文件
        HttpServletResponse httpServletResponse = ServletUtils.getResponse();
        try {
            FileUtils.download(backUpSqlFileName, backUpSqlPath, httpServletResponse);
        } catch (IOException e) {
            throw new CustomException(MessageUtils.message("data.download.fail"));
        }
    }

    /**
     * Returns an empty list, never null, when there are no master keys or no version can be read.
     */
    @Override
    public List<SyncMasterVo> getMasterValue() {
        try (Jedis jedis = this.jedisPool.getResource()){
            // 切换备份数据库
            jedis.select(1);
            // 主机key
            String backUpPidMonitorPrefix = RedisKeyEnum.MASTER_BACK_UP_PREFIX.getKey() + "*";
            // 获取所有key
            Set<String> keys = jedis.keys(backUpPidMonitorPrefix);
            if(CollectionUtils.isEmpty(keys)){
                return Collections.emptyList();
            }
            // 获取当前系统版本
            String version;
            try {
                // Reads the PANEL entry of the firmware info file through a shell pipeline; a
                // blank result or an IOException empties the whole result, so no entry goes out
                // without a version.
                version = CmdTool.execReadShell("grep \"PANEL\" /uscale/etc/firmware-info.conf | awk -F'=' '{print $2}'");
                if(StringUtils.isBlank(version)){
                    return Collections.emptyList();
                }
            } catch (IOException e) {
                return Collections.emptyList();
            }
            // 初始化返回值
            List<SyncMasterVo> syncMasterVos = new ArrayList<>();
            // 解析key
            for (String key : keys) {
                // 获取数据脚本 唯一标识以及md5值
                String scriptName = key.split(RedisKeyEnum.CONNECTOR.getKey())[1];
                // The script name above is the second piece after splitting on the connector; the
                // MD5 read here may be null if the key was removed after keys() ran.
                String md5Value = jedis.get(key);
                // 封装数据
                SyncMasterVo syncMasterVo = new SyncMasterVo();
                syncMasterVo.setScriptName(scriptName);
                syncMasterVo.setMd5Value(md5Value);
                syncMasterVo.setVersion(version);
                // 添加到返回值
                syncMasterVos.add(syncMasterVo);
            }
            return syncMasterVos;
        }
    }
}
