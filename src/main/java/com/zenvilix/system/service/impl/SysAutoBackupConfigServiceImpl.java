/*
 * Manages the stored automatic-backup configuration and the backup files kept in
 * /datacenter/backup. Saving a configuration validates it, writes it through MyBatis-Plus and then
 * runs an external configuration script, rolling the transaction back if the script throws.
 * Backups are created by a shell command, listed newest first, downloaded, deleted, or uploaded in
 * numbered chunks that sit beside the final file as "<index>_<name>" until the last chunk triggers
 * a merge. Backup creation and the first upload chunk are refused once the backup file filter
 * counts ten or more files. Recovery copies a backup into an upload subdirectory, writes its path
 * to a marker file and reboots from a background thread.
 */
package com.zenvilix.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.FtpUtils;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.file.FileFilterUtils;
import com.zenvilix.common.utils.file.FileUtils;
import com.zenvilix.system.entity.SysAutoBackupConfig;
import com.zenvilix.system.mapper.SysAutoBackupConfigMapper;
import com.zenvilix.system.service.ClusterInfoService;
import com.zenvilix.system.service.SysAutoBackupConfigService;
import com.zenvilix.system.tool.CmdTool;
import com.zenvilix.system.tool.TimeTool;
import com.zenvilix.system.vo.BackUpInfoVo;
import com.zenvilix.system.vo.FTPVo;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

/**
 * 自动备份配置业务实现类
 *
 */
@Service
public class SysAutoBackupConfigServiceImpl extends ServiceImpl<SysAutoBackupConfigMapper, SysAutoBackupConfig> implements SysAutoBackupConfigService {

    private static final Logger log = LoggerFactory.getLogger(SysAutoBackupConfigServiceImpl.class);
    @Autowired
    private SysAutoBackupConfigMapper sysAutoBackupConfigMapper;
    @Autowired
    private ClusterInfoService clusterInfoService;

    @Override
    public SysAutoBackupConfig getSysAutoBackupConfig() {
        // The mapper returns the stored configuration; editSysAutoBackupConfig treats a non-empty
        // result as the existing row to overwrite.
        return sysAutoBackupConfigMapper.getSysAutoBackupConfig();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean editSysAutoBackupConfig(SysAutoBackupConfig sysAutoBackupConfig) {
        if (ObjectUtil.isEmpty(sysAutoBackupConfig)) {
            throw new CustomException((MessageUtils.message("param.error")));
        }
        if (StrUtil.isBlank(sysAutoBackupConfig.getEnable())) {
            throw new CustomException((MessageUtils.message("param.error")));
        }
        // Only the exact value "yes" triggers the field checks below; any other non-blank value,
        // such as "no" or "off", goes to the else branch and disables backups.
        if (StrUtil.equals(sysAutoBackupConfig.getEnable(), "yes")) {
            if (
                    StrUtil.isBlank(sysAutoBackupConfig.getStorageType())
                            || StrUtil.isBlank(sysAutoBackupConfig.getCycleType())
                            || !StrUtil.equalsAny(sysAutoBackupConfig.getCycleType(), "day", "week")
                            || !StrUtil.equalsAny(sysAutoBackupConfig.getStorageType(), "ftp", "card")) {
                throw new CustomException((MessageUtils.message("param.error")));
            }
            // 需要进行校验
            // 1. 周期类型为day的情况， 天数需要合法（1-31）
            if (StrUtil.equals(sysAutoBackupConfig.getCycleType(), "day")) {
                // isNumeric is checked before parseInt, so "1a" is rejected instead of throwing;
                // numerically, "0" and "32" fail while "15" passes.
                if (StrUtil.isBlank(sysAutoBackupConfig.getCycle()) || !StrUtil.isNumeric(sysAutoBackupConfig.getCycle()) ||
                        Integer.parseInt(sysAutoBackupConfig.getCycle()) < 1 || Integer.parseInt(sysAutoBackupConfig.getCycle()) > 31) {
                    throw new CustomException(MessageUtils.message("backup.cycle.fail"));
                }
                // 周期为天的，则清空星期
                sysAutoBackupConfig.setWeek("");
            }
            // 2. 周期类型为week的情况，星期不能为空
            if (StrUtil.equals(sysAutoBackupConfig.getCycleType(), "week")) {
                // Any non-blank week value is accepted here; its format is not checked.
                if (StrUtil.isBlank(sysAutoBackupConfig.getWeek())) {
                    throw new CustomException(MessageUtils.message("backup.week.fail"));
                }
                // 周期为周的，则清空天
                sysAutoBackupConfig.setCycle("");
            }
            // 3. 备份时间需要合法（0-23）
            if (StrUtil.isBlank(sysAutoBackupConfig.getBackupTime()) ||
                    !StrUtil.isNumeric(sysAutoBackupConfig.getBackupTime()) ||
                    Integer.parseInt(sysAutoBackupConfig.getBackupTime()) < 0 ||
                    Integer.parseInt(sysAutoBackupConfig.getBackupTime()) > 23) {
                throw new CustomException(MessageUtils.message("backup.time.fail"));
            }
            // FTP fields are required only for the "ftp" storage type; with "card" they are saved
            // as given.
            if (StrUtil.equals(sysAutoBackupConfig.getStorageType(), "ftp")) {
                if (StrUtil.isBlank(sysAutoBackupConfig.getFtpHost())) {
                    throw new CustomException(MessageUtils.message("ftp.host.fail"));
                }
                if (StrUtil.isBlank(sysAutoBackupConfig.getFtpPort())) {
                    throw new CustomException(MessageUtils.message("ftp.port.fail"));
                }
                if (StrUtil.isBlank(sysAutoBackupConfig.getFtpDir())) {
                    throw new CustomException(MessageUtils.message("ftp.dir.fail"));
                }
                if (StrUtil.isBlank(sysAutoBackupConfig.getFtpUsername())) {
                    throw new CustomException(MessageUtils.message("ftp.username.fail"));
                }
                if (StrUtil.isBlank(sysAutoBackupConfig.getFtpPassword())) {
                    throw new CustomException(MessageUtils.message("ftp.password.fail"));
                }
            }
        } else {
            // 清空已有配置
            remove(null);
            // The preceding remove clears the existing rows, so the lookup below finds nothing and
            // a fresh row holding only enable="no" is inserted.
            sysAutoBackupConfig = new SysAutoBackupConfig();
            sysAutoBackupConfig.setEnable("no");
        }
        SysAutoBackupConfig config = getSysAutoBackupConfig();
        if (ObjectUtil.isNotEmpty(config)) {
            // Every property except id is copied onto the loaded row, so saveOrUpdate updates that
            // row instead of inserting a second one.
            BeanUtil.copyProperties(sysAutoBackupConfig, config, "id");
        } else {
            config = sysAutoBackupConfig;
        }
        boolean is = saveOrUpdate(config);
        if (is) {
            // 执行备份配置脚本，使新配置生效
            try {
                // The script runs after the row is written but before the transaction commits, so
                // it runs while the commit is still pending.
                CmdTool.execShell("/uscale/bin/uscale-backup-config");
            } catch (Exception e) {
                log.error("backup config script failed", e);
                // No exception leaves the method, so rollback must be requested explicitly;
                // otherwise the new row would commit even though the method returns false.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                is = false;
            }
        }
        return is;
    }

    @Override
    public int checkFTPConnect(FTPVo ftpVo) {
        // All five fields must be non-blank; the port is then parsed with Integer.parseInt, so it
        // must be a decimal integer string.
        if (ObjectUtil.isEmpty(ftpVo) || !StrUtil.isAllNotBlank(ftpVo.getFtpPort(), ftpVo.getFtpHost(), ftpVo.getFtpUsername(), ftpVo.getFtpPassword(), ftpVo.getFtpDir())) {
            throw new CustomException((MessageUtils.message("param.error")));
        }
        FtpUtils ftpUtils = new FtpUtils(ftpVo.getFtpUsername(), ftpVo.getFtpPassword(), ftpVo.getFtpHost(), Integer.parseInt(ftpVo.getFtpPort()), ftpVo.getFtpDir());
        // The connection check result from FtpUtils is returned unchanged to the caller.
        return ftpUtils.checkFtp();
    }

    @Override
    public List<BackUpInfoVo> getBackupInfoList() {
        File backUpFile = new File("/datacenter/backup");
        if (!backUpFile.exists() || !backUpFile.isDirectory()) {
            return Collections.emptyList();
        }
        // Only files accepted by the backup file filter are listed; a missing directory or no
        // matching files both give an empty list.
        File[] fileList = backUpFile.listFiles(new FileFilterUtils.BackFileFilter());
        if (fileList == null || fileList.length <= 0) {
            return Collections.emptyList();
        }
        List<BackUpInfoVo> backUpInfoVoList = new ArrayList<>();
        for (File file : fileList) {
            BackUpInfoVo backUpInfoVo = new BackUpInfoVo(file.getName(), TimeTool.timeFormat(file.lastModified()), file.lastModified());
            backUpInfoVoList.add(backUpInfoVo);
        }
        // Sorted by raw modification millis, descending: files modified at 200 and 100 come out in
        // that order, regardless of the formatted time string.
        return backUpInfoVoList.stream().sorted(Comparator.comparingLong(BackUpInfoVo::getLastTime).reversed()).collect(Collectors.toList());
    }

    @Override
    public boolean backup() {
        // 备份目录中的备份文件达到10个则禁止备份
        int backUpDirFileNumber = getBackUpDirFileNumber();
        if (backUpDirFileNumber >= 10) {
            throw new CustomException(MessageUtils.message("backup.file.max.fail"));
        }
        try {
            // 执行备份脚本，输出写入日志
            CmdTool.execShell("/uscale/bin/uscale-setup backup > /var/log/backup.log 2>&1");
        } catch (Exception e) {
            // Any failure of the backup command is reported only as false; its output is
            // redirected into /var/log/backup.log.
            return false;
        }
        return true;
    }

    @Override
    public void backupDownload(String fileName, HttpServletResponse response) {
        // 判断文件是否合法
        if (StringUtils.isNotBlank(fileName) && fileName.startsWith("backup_") && fileName.endsWith(".bin")) {
            File file = new File("/datacenter/backup" + File.separator + fileName);
            // Comparing the parent directory rejects names that leave the backup directory:
            // "backup_a/../b.bin" has parent "/datacenter/backup/backup_a/..", which is not equal,
            // so it is refused.
            if (!new File("/datacenter/backup").equals(file.getParentFile())
                    || !file.exists() || !file.isFile()) {
                throw new CustomException((MessageUtils.message("network.mode.update.master.not.file")));
            }
        } else {
            throw new CustomException((MessageUtils.message("network.mode.update.params.error")));
        }
        response.setContentType("application/octet-stream");
        response.addHeader("Content-Disposition", "attachment;filename=" + fileName);
        try {
            // The file is streamed straight into the response body; an IOException becomes a
            // data.download.fail CustomException.
            FileUtils.writeBytes("/datacenter/backup" + File.separator + fileName, response.getOutputStream());
        } catch (IOException e) {
            throw new CustomException((MessageUtils.message("data.download.fail")));
        }
    }

    @Override
    public HashMap<String, Object> uploadBackup(MultipartFile file, String fileName, String shardIndex, String shardTotal) {
        HashMap<String, Object> result = new HashMap<>();
        // Each call handles one chunk and reports through "status": "error", "next" (send the
        // following chunk) or "success" (file merged).
        if (file.isEmpty()) {
            result.put("status", "error");
            result.put("msg", MessageUtils.message("data.upload.fail.back.empty"));
            return result;
        }
        // 判断文件是否合法
        if (StringUtils.isBlank(fileName) || StringUtils.isBlank(shardIndex) || StringUtils.isBlank(shardTotal)
                || !fileName.startsWith("backup_") || !fileName.endsWith(".bin")
                || !new File("/datacenter/backup").equals(new File("/datacenter/backup" + File.separator + fileName).getParentFile())) {
            // The same prefix, suffix and parent-directory rules as download apply to the target
            // name.
            result.put("status", "error");
            result.put("msg", MessageUtils.message("data.upload.fail.file.error"));
            return result;
        }
        // 首先判断备份目录是否已经存在该文件，如果存在则禁止上传
        File checkBackUpFile = new File("/datacenter/backup" + File.separator + fileName);
        // Once the merged file exists, every chunk for that name is refused, including chunk 1 of
        // a new attempt.
        if (checkBackUpFile.exists() && checkBackUpFile.isFile()) {
            result.put("status", "error");
            result.put("msg", MessageUtils.message("backup.file.exists"));
            return result;
        }
        File uploadDir = new File("/datacenter/backup");
        try {
            // Only chunk 1 applies the ten-file limit and clears leftover chunks of the same name
            // from an earlier attempt.
            if (Integer.parseInt(shardIndex) == 1) {
                int backUpDirFileNumber = getBackUpDirFileNumber();
                if (backUpDirFileNumber >= 10) {
                    result.put("status", "error");
                    result.put("msg", MessageUtils.message("backup.file.max.fail"));
                    return result;
                }
                // 如果是第一个分片，则删除该文件残留的分片
                File[] files = filterBackupFileName(uploadDir, fileName);
                if (files != null && files.length > 0) {
                    deleteFile(files);
                }
            }
            // 保存当前分片
            String uploadPath = "/datacenter/backup" + File.separator + shardIndex + "_" + fileName;
            // Chunk 2 of "backup_a.bin" is stored as "2_backup_a.bin"; because it does not start
            // with "backup_", the chunk filters pick it up.
            File uploadFile = new File(uploadPath);
            // upload closes the multipart stream itself once copying ends.
            upload(file.getInputStream(), uploadFile);
        } catch (IOException e) {
            // 上传文件失败，删除分片
            File[] files = filterBackupFileName(uploadDir, fileName);
            if (files != null && files.length > 0) {
                deleteFile(files);
            }
            result.put("status", "error");
            result.put("msg", MessageUtils.message("data.upload.fail"));
            return result;
        }
        // Indexes are compared as integers: chunk 3 of 5 asks for the next chunk, and 5 of 5
        // triggers the merge.
        if (Integer.parseInt(shardIndex) < Integer.parseInt(shardTotal)) {
            result.put("status", "next");
            result.put("msg", MessageUtils.message("data.upload.success.continue"));
            return result;
        } else if (Integer.parseInt(shardIndex) == Integer.parseInt(shardTotal)) {
            // 已经上传完成
            File[] files = null;
            try {
                // On success, files holds the merged chunks and the finally block deletes them.
                files = merge("/datacenter/backup", fileName);
            } catch (IOException e) {
                // On merge failure, the chunks are looked up again so the finally block still
                // deletes them, and the partially written merged file is removed.
                files = filterBackupFileName(uploadDir, fileName);
                new File("/datacenter/backup" + File.separator + fileName).delete();
                result.put("status", "error");
                result.put("msg", MessageUtils.message("data.upload.merge.file.fail"));
                return result;
            } finally {
                deleteFile(files);
            }
            result.put("status", "success");
            result.put("msg", MessageUtils.message("upload.success"));
            return result;
        }
        // Reached only when the chunk index is greater than the total.
        return null;
    }

    /**
     * Copies in 1 KB blocks and closes the input stream in the finally block as well, so the
     * caller must not reuse it afterwards.
     */
    public void upload(InputStream fromFileStream, File toFile) throws IOException {
        InputStream fis = fromFileStream;
        try (OutputStream os = new FileOutputStream(toFile)) {

            byte[] b = new byte[1024];
            int length;
            while ((length = fis.read(b)) > 0) { os.write(b, 0, length); }

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public File[] merge(String path, String fileName) throws IOException {
        File file = new File(path);

        // Uses the same chunk predicate as filterBackupFileName: a regular file not starting with
        // "backup_", containing fileName and ending in ".bin".
        File[] files = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // 只筛选该文件的分片（分片不以backup_开头）
                if (pathname.isFile()
                        && !pathname.getName().startsWith("backup_")
                        && pathname.getName().contains(fileName)
                        && pathname.getName().endsWith(".bin")) {
                    return true;
                }
                return false;
            }
        });

        // 先将这些文件进行排序
        List<File> listFiles = Arrays.asList(files);
        // Chunks are ordered by the number before the first underscore, so "10_x.bin" follows
        // "2_x.bin", which a string sort would reverse. Arrays.asList is backed by the array, so
        // the returned files array ends up in the same order.
        listFiles.sort((File o1, File o2) -> {
            String o1Num = o1.getName().split("_")[0];
            String o2Num = o2.getName().split("_")[0];
            return Integer.parseInt(o1Num) - Integer.parseInt(o2Num);
        });

        //创建合并后的文件
        File newFile = new File(path + File.separator + fileName);
        // The stream below opens in append mode, so an old merged file must be deleted first or
        // the chunks would be appended to its content.
        if (newFile.exists()) {
            //合并同一个文件  删除已存在的文件
            newFile.delete();
        }
        // 合并这些文件
        try (FileOutputStream outputStream = new FileOutputStream(newFile, true)) {
            //创建一个临时字节数组,用来分批次缓存数组
            byte[] b = new byte[1024];
            for (File f : listFiles) {
                try (FileInputStream fileInputStream = new FileInputStream(f)) {
                    int length;
                    while ((length = fileInputStream.read(b)) > 0) {
                        //从当前输出流中将指定的byte字节写入此文件输出流
                        outputStream.write(b, 0, length);
                    }
                }
            }
        }
        // The chunk files are returned so the caller can delete them once merging is done.
        return files;
    }

    /**
     * A null array is ignored, and the result of each delete is not checked.
     */
    public void deleteFile(File[] files) {
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Returns null if the directory cannot be listed; callers check for null before deleting.
     */
    public File[] filterBackupFileName(File file, String fileName) {
        File[] files = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // 只筛选该文件的分片（分片不以backup_开头）
                if (pathname.isFile()
                        && !pathname.getName().startsWith("backup_")
                        && pathname.getName().contains(fileName)
                        && pathname.getName().endsWith(".bin")) {
                    return true;
                }
                return false;
            }
        });
        return files;
    }

    @Override
    public boolean recovery(String fileName) {
        // 如果是双机则无法进行恢复操作
        int count = clusterInfoService.getClusterCount();
        // A cluster count of exactly 3 blocks recovery before any file is touched.
        if (count == 3) {
            throw new CustomException(MessageUtils.message("data.recover.two.fail"));
        }

        // The parent-directory check confines recovery to files directly inside the backup
        // directory; unlike download, no name prefix or suffix is required.
        File backUpFile = new File("/datacenter/backup" + File.separator + fileName);
        // 只允许恢复备份目录下的文件
        if (!new File("/datacenter/backup").equals(backUpFile.getParentFile())
                || !backUpFile.exists() || !backUpFile.isFile()) {
            throw new CustomException(MessageUtils.message("data.fail.empty.reupload"));
        }
        // 判断恢复目录中是否已有同名文件
        File recoveryFile = new File("/datacenter/backup/upload" + File.separator + fileName);
        // Removing an existing copy first leaves exactly one copy of this name in the upload
        // directory.
        if (recoveryFile.exists() && recoveryFile.isFile()) {
            // 如果存在则先删除，保证只有一个文件
            recoveryFile.delete();
        }
        File uploadFile = new File("/datacenter/backup/upload");
        if (!uploadFile.exists() || !uploadFile.isDirectory()) {
            // The directory is created on demand, and the mkdirs result is not checked; a failed
            // creation surfaces as the copy IOException below.
            uploadFile.mkdirs();
        }
        // 复制文件至upload目录
        try (InputStream in = new FileInputStream(backUpFile);
             OutputStream out = new FileOutputStream(recoveryFile)) {
            // Copies in 8 KB blocks; any IOException from opening, reading or writing becomes
            // recovery.copy.fail.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            throw new CustomException(MessageUtils.message("recovery.copy.fail"));
        }
        // The copy is checked again after the streams close, and the same message is raised if it
        // is missing.
        if (!recoveryFile.exists() || !recoveryFile.isFile()) {
            throw new CustomException(MessageUtils.message("recovery.copy.fail"));
        }
        // 校验文件是否正确，目前暂无操作
        // 写入恢复标记后重启设备；文件名用单引号包裹并转义，防止被shell解释
        StringBuffer buffer = new StringBuffer();
        buffer.append("echo ");
        buffer.append("'");
        buffer.append("/datacenter/backup/upload");
        buffer.append(File.separator);
        // Each single quote becomes '\'' (close quote, escaped quote, reopen quote), so a name a'b
        // is echoed as 'a'\''b'.
        buffer.append(fileName.replace("'", "'\\''"));
        buffer.append("'");
        buffer.append(" > /RESTORE_BACKUP");
        String[] cmds = {buffer.toString(), "sync", "sync", "reboot"};
        // The method returns true before the thread runs; the commands start 3 seconds later in
        // order, and an exception from any command silently skips the rest.
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                // 依次执行：写入恢复标记、同步磁盘、重启
                for (String cmd : cmds) {
                    CmdTool.execShell(cmd);
                }
            } catch (Exception e) {

            }
        }).start();
        return true;
    }

    @Override
    public boolean deleteBackUp(String fileName) {
        // Returns true even when nothing is deleted: the file may be absent, outside the backup
        // directory, or the delete may fail.
        File backUpFile = new File("/datacenter/backup" + File.separator + fileName);
        // 只允许删除备份目录下的文件
        if (new File("/datacenter/backup").equals(backUpFile.getParentFile())
                && backUpFile.exists() && backUpFile.isFile()) {
            backUpFile.delete();
        }
        return true;
    }

    /**
     * Counts the files the backup filter accepts; returns 0 when the directory is missing or
     * cannot be listed.
     */
    private int getBackUpDirFileNumber() {
        File backUpFile = new File("/datacenter/backup");
        if (backUpFile.exists() && backUpFile.isDirectory()) {
            File[] fileList = backUpFile.listFiles(new FileFilterUtils.BackFileFilter());
            if (fileList != null) {
                return fileList.length;
            }
        }
        return 0;
    }
}
