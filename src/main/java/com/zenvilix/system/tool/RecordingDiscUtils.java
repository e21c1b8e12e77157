/*
 * Manages external recording storage. formatDisk runs the format script and, on success, writes
 * "1" under disc_status in Redis database 1, where mountStatus reads it. The check methods scan
 * recording services, voicemail forwarding rights and conditional forwarding. On any match they
 * call returnMountStatus, which throws CustomException while the flag is absent or "0". Other
 * helpers list disks through shell commands and confirm that the monitor and voicemail directories
 * exist.
 */
package com.zenvilix.system.tool;

import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.spring.SpringUtils;
import com.zenvilix.system.entity.UmSipUserCallForwardCondition;
import com.zenvilix.system.entity.UmSipUserForwardingService;
import com.zenvilix.system.enums.UmSipUserForwardingServiceRightEnum;

import java.io.File;
import java.io.IOException;
import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class RecordingDiscUtils {
    public static final String MOUNT_STATUS = "cat /proc/mounts|grep \"/extstorage\"";
    public static final String FORMAT_DISK = "/uscale/bin/uscale-extssd ";
    public static final String RETURN_FORMAT_INFO ="/extstorage ext4 rw";
    public static final String CHECK_DISK = "fdisk -l|grep \"Disk /dev/sd\"";
    public static final String SYSTEM_DISK = "cat /proc/mounts | grep /boot/efi";
    public static final String DISC_STATUS = "disc_status";
    public static final String VOICE_MAIL_BOX ="voiceMailbox";
    public static final String MONITOR = "/extstorage/monitor/";
    public static final String VOICE_MAIL ="/extstorage/voicemail/";

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'', so ab'c becomes
     * 'ab'\''c' and stays one shell word.
     */
    private static String singleQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }


    public static boolean mountStatus() throws IOException {
        JedisPool jedisPool = SpringUtils.getBean(JedisPool.class);
        try (Jedis jedis = jedisPool.getResource()) {
            // The flag is kept in database 1, so both the read and the write select it first.
            jedis.select(1);
            String status = jedis.get(DISC_STATUS);
            // True means the disk is not ready, either because the flag is unset or because it is
            // "0". Any other value, such as "1" written by formatDisk, gives false.
            if ("0".equals(status) || status == null) {
                return true;
            }
            return false;
        }
    }


    public static boolean formatDisk(String diskName) throws IOException {
        String cmd = FORMAT_DISK + singleQuote(diskName);
        String status = CmdTool.execReadShell(cmd);
        //返回的信息包含/extstorage ext4 rw 则格式化成功
        boolean success = status.contains(RETURN_FORMAT_INFO);
        // The flag is written only after a confirmed mount. After that, mountStatus returns false
        // and returnMountStatus lets business settings through.
        if (success) {
            JedisPool jedisPool = SpringUtils.getBean(JedisPool.class);
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                jedis.set(DISC_STATUS, "1");
            }
        }
        return success;
    }


    public static String getDiskInfo() throws IOException {
        return CmdTool.execReadShell(CHECK_DISK);
    }


    public static String getSystemDiskInfo() throws IOException {
        return CmdTool.execReadShell(SYSTEM_DISK);
    }


    public static Boolean getExtstorage() {
        // Both the monitor and voicemail directories must exist; if either is missing the result
        // is false.
        File voicemail = new File(MONITOR);
        File voicemail1 = new File(VOICE_MAIL);
        if (voicemail.exists() && voicemail1.exists()) {
            return true;
        }
        return false;
    }


    public static void checkSimpleBusiness(String[] simpleBusiness) {
        for (String business : simpleBusiness) {
            // Any element matching either recording code triggers the check, and the first time
            // the disk is found not ready it throws and stops the loop.
            if (SipUserBusinessEnum.SIMPLE_RECORD_ON_DEMAND.getCode().equals(business) || SipUserBusinessEnum.SIMPLE_AUTO_RECORD.getCode().equals(business)) {
                returnMountStatus();
            }
        }
    }


    public static void checkForwarding(UmSipUserForwardingService forwardingService) {
        // The disk must be ready if any of the four voicemail forwarding rights is RIGHT_ON.
        UmSipUserForwardingServiceRightEnum rightOn = UmSipUserForwardingServiceRightEnum.RIGHT_ON;
        //无条件、无应答、遇忙、离线状态是否语音信箱为无条件
        if (rightOn.equals(forwardingService.getForwardingUnconditionalVoiceMailboxRight()) || rightOn.equals(forwardingService.getForwardingOnNoReplyVoiceMailboxRight())
                || rightOn.equals(forwardingService.getForwardingOnBusyVoiceMailboxRight()) || rightOn.equals(forwardingService.getForwardingOfflineVoiceMailboxRight())) {
            returnMountStatus();
        }
    }

    public static void checkConditionalForwarding(List<UmSipUserCallForwardCondition> list){
        for (UmSipUserCallForwardCondition condition : list) {
            // Only conditions whose type is voiceMailbox trigger the disk check.
            if (VOICE_MAIL_BOX.equals(condition.getConditionType())){
                returnMountStatus();
            }
        }
    }


    /**
     * Returns normally only when the disk is ready. Otherwise it throws with the
     * recording.disk.failure message, and an IOException becomes the generic system error message.
     */
    public static void returnMountStatus(){
        try {
            if (mountStatus()) {
                throw new CustomException(MessageUtils.message("recording.disk.failure"));
            }
        } catch (IOException e) {
            throw new CustomException(MessageUtils.message("SoftConsoleController.system.error"));
        }
    }




}
