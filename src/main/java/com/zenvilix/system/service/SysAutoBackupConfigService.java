package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SysAutoBackupConfig;
import com.zenvilix.system.vo.BackUpInfoVo;
import com.zenvilix.system.vo.FTPVo;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Covers auto-backup settings and manual backup, restore, download, upload and delete. Backups are
 * named by fileId. backupDownload returns nothing and writes to the response itself, so the caller
 * must not commit the response first.
 */
public interface SysAutoBackupConfigService extends IService<SysAutoBackupConfig> {
    /**
     * 查询自动备份配置
     * @return SysAutoBackupConfig
     */
    SysAutoBackupConfig getSysAutoBackupConfig();

    /**
     * 编辑自动备份配置
     *
     * @param sysAutoBackupConfig sysAutoBackupConfig
     * @return boolean
     */
    boolean editSysAutoBackupConfig(SysAutoBackupConfig sysAutoBackupConfig);

    /**
     * FTP检查功能
     *
     * @param ftpVo ftpVo
     * @return int
     */
    int checkFTPConnect(FTPVo ftpVo);

    /**
     * 获取备份信息列表
     *
     * @return 备份信息列表
     */
    List<BackUpInfoVo> getBackupInfoList();

    /**
     * 备份数据
     *
     * @return boolean
     */
    boolean backup();

    /**
     * 下载备份文件
     *
     * @param fileId FTP传来的文件名称
     * @param response 响应
     */
    void backupDownload(String fileId, HttpServletResponse response);

    /**
     * 上传备份文件
     *
     * @param file 文件
     * @param ip IP地址
     * @param netMark  子网掩码
     * @param gateWay 网关
     * @return msg
     */
    HashMap<String, Object> uploadBackup(MultipartFile file, String ip, String netMark, String gateWay);

    /**
     * 指定恢复
     *
     * @param fileId FTP传来的文件名称
     * @return boolean
     */
    boolean recovery(String fileId);

    /**
     * 删除备份
     *
     * @param fileId FTP传来的文件名称
     * @return boolean
     */
    boolean deleteBackUp(String fileId);
}
