/*
 * Finds a recording data disk by parsing command output from RecordingDiscUtils and reports its
 * name, capacity, mount state and whether the recording directories exist. It can also format that
 * disk on request. getDiskDetails does the parsing and is shared by getDisk and formatDisk.
 * formatDisk first creates the monitor and voicemail directories under /extstorage when they are
 * missing, then rejects a disk already marked as formatted before running the format. Helper
 * failures are turned into CustomException carrying localized messages from MessageUtils.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.service.RecordingDiscService;
import com.zenvilix.system.tool.RecordingDiscUtils;
import com.zenvilix.system.vo.DiskDetailVO;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>磁盘格式化业务实现</p>
 */
@Service
public class RecordingDiscServiceImpl implements RecordingDiscService {

  public static final Logger LOGGER = LoggerFactory.getLogger(RecordingDiscServiceImpl.class);

  /**
   * The lookbehind starts the match right after "Disk" and the lazy ".*?" stops at the first "GB",
   * so "Disk /dev/sdc: 7969 GB" yields " /dev/sdc: 7969 GB".
   */
  public static final String DISK = "(?<=Disk).*?GB";

  @Override
  public DiskDetailVO getDisk() {
    try {
      DiskDetailVO detailVO = getDiskDetails();
      if (detailVO == null) {
        throw new CustomException(MessageUtils.message("recording.disk.not.exist.or.tool.small"));
      }
      boolean status = RecordingDiscUtils.getExtstorage();
      detailVO.setDirectoryStatus(status);
      return detailVO;
    } catch(CustomException e) {
      throw new CustomException(MessageUtils.message("recording.failed.to.retrieve.disk.information"));
    }
  }

  @Override
  public DiskDetailVO formatDisk() {

    // 是否存在 录音关联目录
    if (!RecordingDiscUtils.getExtstorage()) {
      createVoiceFileDirectory();
    }
    DiskDetailVO detailVO =  getDiskDetails();
    if (detailVO == null) {
      throw new CustomException(MessageUtils.message("recording.disk.not.exist.or.tool.small"));
    }

    // A mount status of 1 means mountStatus() returned false in getDiskDetails; a disk in that
    // state is rejected before any format command runs.
    if (detailVO.getMountStatus() == 1) {
      throw new CustomException(MessageUtils.message("recording.disk.formatted"));
    }
    try {
      boolean formatStatus = RecordingDiscUtils.formatDisk(detailVO.getDiskName());
      if (formatStatus) {
        // The status changes only in the returned object and only on a true result; a false result
        // leaves it at 0 without raising an error.
        detailVO.setMountStatus(1);
      }
    } catch (IOException e) {
      throw new CustomException(MessageUtils.message("recording.format.disk.error"));
    }
    // The flag is read again after formatting, so the returned directory status reflects the state
    // after the command ran.
    boolean status = RecordingDiscUtils.getExtstorage();
    detailVO.setDirectoryStatus(status);
    return detailVO;
  }

  /**
   * 创建 录音文件关联目录
   */
  public void createVoiceFileDirectory() {
    // 监听录音目录
    createIfNotExists("/extstorage/monitor/");
    // 语音留言目录
    createIfNotExists("/extstorage/voicemail/");

    LOGGER.info("初始化创建目录: monitor:{} voiceMail:{}", "/extstorage/monitor/", "/extstorage/voicemail/");
  }

  /**
   * mkdirs also creates any missing parent directories, such as /extstorage itself.
   */
  private void createIfNotExists(String path) {
    File dir = new File(path);
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }

  /**
   * 获取磁盘信息 返回数据封装
   * @return data
   */
  public DiskDetailVO getDiskDetails() {
    try {
      DiskDetailVO vo = null;
      // The mapping is inverted: mountStatus() true becomes 0 and false becomes 1, which is the
      // value formatDisk treats as already formatted.
      int mount = RecordingDiscUtils.mountStatus() ? 0 : 1;
      //disk原始参数
      String diskInfo = RecordingDiscUtils.getDiskInfo();

      // Used below to skip any disk whose name appears in the system disk output, so such a disk
      // is not chosen.
      String systemDiskInfo = RecordingDiscUtils.getSystemDiskInfo();

      Pattern pattern = Pattern.compile(DISK);
      Matcher matcher = pattern.matcher(diskInfo);
      while (matcher.find()) {
        String name = matcher.group();
        name = name.replace("GB", "");//获取Disk后面的参数，eg: diskInfo里Disk /dev/sdc: 7969 GB，则name为  /dev/sdc: 7969
        // The length comes from the string with "GB" removed, so the substring of the raw match
        // below ends before "GB". For " /dev/sdc: 7969 GB", index is 9 and length is 16, which
        // gives " 7969 ".
        int length = name.length();
        int index = name.indexOf(":");
        String diskName = name.substring(0, index).trim();//获取磁盘名称
        String capacity = matcher.group().substring(index + 1, length).trim();//获取磁盘容量，eg: diskInfo里Disk /dev/sdc: 7969 GB，则capacity为7969

        // A capacity that is not a plain number throws NumberFormatException, which the catch
        // below reports as a retrieval failure.
        double num = Double.parseDouble(capacity); // 磁盘大小 大于100GB
        // The first disk larger than 100 GB that is not in the system disk output is chosen and
        // the break ends the scan. vo stays null when no disk qualifies, and callers turn that
        // into the not-exist error.
        if (num > 100 && !systemDiskInfo.contains(diskName)) {
          vo = new DiskDetailVO();
          //名称
          vo.setDiskName(diskName);
          //容量
          vo.setCapacity(capacity);
          //是否挂载
          vo.setMountStatus(mount);
          break ;
        }
      }
      return vo;
    } catch (IOException | NumberFormatException e) {
      LOGGER.error("执行命令异常，获取磁盘信息失败！e：{}", e.getMessage());
      throw new CustomException(MessageUtils.message("recording.failed.to.retrieve.disk.information"));
    }
  }

}
