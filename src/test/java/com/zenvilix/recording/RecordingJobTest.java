/*
 * Tests the recording services. It deletes recording rows together with their files, replaces the
 * single recording config, and finds and formats the recording disk through the appliance
 * commands. The disk test sets the disc_status key in Redis db 1 before the disk calls. It checks
 * the logged format command and that a second format is refused, then restores the key and any
 * /extstorage directories it created.
 */
package com.zenvilix.recording;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.entity.TmRecordingConfig;
import com.zenvilix.system.entity.UmSipUserRecording;
import com.zenvilix.system.service.IUmSipUserRecordingService;
import com.zenvilix.system.service.RecordingDiscService;
import com.zenvilix.system.service.TmRecordingConfigService;
import com.zenvilix.system.vo.DiskDetailVO;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Recording jobs: recordings with their files, the recording setting, and the recording disk
 * (fdisk and uscale-extssd of the appliance stand-in).
 */
class RecordingJobTest extends JobTest {

    @Autowired
    private IUmSipUserRecordingService recordingService;
    @Autowired
    private TmRecordingConfigService recordingConfigService;
    @Autowired
    private RecordingDiscService discService;
    @Autowired
    private JedisPool jedisPool;

    @Test
    void deleteRecordRemovesRowsAndFiles() throws Exception {
        // Real temporary files, so the test can check that deleteRecord removes them from disk as
        // well as the rows.
        File first = File.createTempFile("j14rec", ".wav");
        File second = File.createTempFile("j14rec", ".wav");
        UmSipUserRecording a = new UmSipUserRecording();
        a.setRecordingFilePath(first.getPath());
        UmSipUserRecording b = new UmSipUserRecording();
        b.setRecordingFilePath(second.getPath());
        recordingService.saveBatch(Arrays.asList(a, b));
        // The id -14 matches no row; the delete must still remove the two real recordings without
        // failing.
        recordingService.deleteRecord(Arrays.asList(a.getId(), b.getId(), -14L));
        assertTrue(recordingService.listByIds(Arrays.asList(a.getId(), b.getId())).isEmpty());
        assertFalse(first.exists() || second.exists());
    }

    @Test
    void recordingConfigIsReplacedWhole() {
        for (String enable : new String[] {"yes", "no"}) {
            TmRecordingConfig config = new TmRecordingConfig();
            config.setEnable(enable);
            assertTrue(recordingConfigService.editTmRecordingConfig(config));
        }
        // Two edits leave one row, holding the values of the last edit.
        assertEquals(1, recordingConfigService.count());
        assertEquals("no", recordingConfigService.getTmRecordingConfig().getEnable());
    }

    @Test
    void recordingDiskIsFoundAndFormattedOnce() throws Exception {
        // Remembers whether /extstorage already existed, so the cleanup only removes directories
        // that formatting created.
        boolean dirs = new File("/extstorage").exists();
        String status;
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            status = jedis.get("disc_status");
            // Setting disc_status to "0" before the calls makes the disk report as not mounted,
            // which is the state formatting starts from.
            jedis.set("disc_status", "0");
        }
        int from = recorded("appliance.jsonl").size();
        try {
            DiskDetailVO disk = discService.getDisk();
            // The name and capacity come from the fdisk output the appliance returns for /dev/sdb.
            assertEquals("/dev/sdb", disk.getDiskName());
            assertEquals("1000.2", disk.getCapacity());
            assertEquals(0, disk.getMountStatus());
            disk = discService.formatDisk();
            assertEquals(1, disk.getMountStatus());
            assertTrue(disk.getDirectoryStatus());
            assertTrue(recordedSince("appliance.jsonl", from).stream().anyMatch(l -> l.contains("\"uscale-extssd\", \"args\": [\"/dev/sdb\"]")));
            // Once the disk has been formatted, a second format throws with the already-formatted
            // message.
            CustomException again = assertThrows(CustomException.class, discService::formatDisk);
            assertEquals(MessageUtils.message("recording.disk.formatted"), again.getMessage());
        } finally {
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                if (status == null) {
                    jedis.del("disc_status");
                } else {
                    jedis.set("disc_status", status);
                }
            }
            // File.delete only removes empty directories, so the two subdirectories go before
            // /extstorage itself.
            if (!dirs) {
                new File("/extstorage/monitor").delete();
                new File("/extstorage/voicemail").delete();
                new File("/extstorage").delete();
            }
        }
    }
}
