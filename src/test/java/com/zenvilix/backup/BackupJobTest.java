/*
 * Tests SysAutoBackupConfigService against the local FTP server and the stub programs. It covers
 * validation of the auto-backup setting, each FTP check result, and a full cycle of creating,
 * downloading, uploading in chunks, recovering and deleting a backup. Appliance actions are
 * checked through the lines the stubs append to appliance.jsonl, counting only lines added after
 * an offset taken at the start. Recovery writes /RESTORE_BACKUP and triggers a reboot, so the test
 * first confirms which reboot runs and afterwards puts the mark file back as it was.
 */
package com.zenvilix.backup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.JobTest;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.FtpUtils;
import com.zenvilix.system.entity.SysAutoBackupConfig;
import com.zenvilix.system.service.ClusterInfoService;
import com.zenvilix.system.service.SysAutoBackupConfigService;
import com.zenvilix.system.vo.BackUpInfoVo;
import com.zenvilix.system.vo.FTPVo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Backup and restore jobs: the auto-backup setting, the FTP check against the local vsftpd
 * (bin/services), and backups under /datacenter/backup made by the uscale-setup stand-in.
 */
class BackupJobTest extends JobTest {

    /**
     * Lives outside the test area, so its original content is saved before recovery and written
     * back afterwards.
     */
    private static final Path RESTORE_MARK = Paths.get("/RESTORE_BACKUP");

    @Autowired
    private SysAutoBackupConfigService backupService;
    @Autowired
    private ClusterInfoService clusterInfoService;

    @Test
    void autoBackupConfigIsValidatedAndApplied() throws Exception {
        // Earlier lines in the log belong to other tests, so only lines after this offset are
        // counted.
        int from = recorded("appliance.jsonl").size();
        SysAutoBackupConfig ftp = new SysAutoBackupConfig();
        ftp.setEnable("yes");
        ftp.setCycleType("day");
        ftp.setCycle("3");
        ftp.setWeek("1");
        ftp.setBackupTime("2");
        ftp.setStorageType("ftp");
        ftp.setFtpHost("127.0.0.1");
        ftp.setFtpPort("2121");
        ftp.setFtpDir("/");
        ftp.setFtpUsername("anonymous");
        // An FTP setting without a password is rejected with CustomException.
        assertThrows(CustomException.class, () -> backupService.editSysAutoBackupConfig(ftp));
        ftp.setFtpPassword("j14@example.com");
        assertTrue(backupService.editSysAutoBackupConfig(ftp));
        // For a daily cycle the stored week is "", even though "1" was given.
        assertEquals("", backupService.getSysAutoBackupConfig().getWeek());

        SysAutoBackupConfig card = new SysAutoBackupConfig();
        card.setEnable("yes");
        card.setCycleType("week");
        card.setWeek("1,3");
        card.setBackupTime("23");
        card.setStorageType("card");
        // A weekly cycle keeps its week list "1,3", and hour 23 is accepted while 24 is rejected.
        assertTrue(backupService.editSysAutoBackupConfig(card));
        SysAutoBackupConfig read = backupService.getSysAutoBackupConfig();
        assertEquals("card", read.getStorageType());
        assertEquals("1,3", read.getWeek());
        card.setBackupTime("24");
        assertThrows(CustomException.class, () -> backupService.editSysAutoBackupConfig(card));

        SysAutoBackupConfig off = new SysAutoBackupConfig();
        off.setEnable("no");
        assertTrue(backupService.editSysAutoBackupConfig(off));
        // There is still exactly one row, so each edit updates the same setting instead of adding
        // a new one.
        assertEquals(1, backupService.count());
        assertEquals("no", backupService.getSysAutoBackupConfig().getEnable());
        // Only the three accepted edits record a uscale-backup-config action; the rejected ones
        // record none.
        assertEquals(3, recordedSince("appliance.jsonl", from).stream().filter(l -> l.contains("uscale-backup-config")).count());
    }

    @Test
    void ftpCheckAgainstTheLocalServer() {
        // A non-anonymous user fails login, a missing directory fails the directory step, and port
        // 1 is expected to refuse the connection. An empty directory throws instead of returning a
        // result code.
        assertEquals(FtpUtils.OK, backupService.checkFTPConnect(ftp("2121", "anonymous", "/")));
        assertEquals(FtpUtils.LOGIN_FAIL, backupService.checkFTPConnect(ftp("2121", "j14user", "/")));
        assertEquals(FtpUtils.DIR_FAIL, backupService.checkFTPConnect(ftp("2121", "anonymous", "/no-such-dir-j14")));
        assertEquals(FtpUtils.CONNECT_FAIL, backupService.checkFTPConnect(ftp("1", "anonymous", "/")));
        assertThrows(CustomException.class, () -> backupService.checkFTPConnect(ftp("2121", "anonymous", "")));
    }

    private static FTPVo ftp(String port, String user, String dir) {
        FTPVo vo = new FTPVo();
        vo.setFtpHost("127.0.0.1");
        vo.setFtpPort(port);
        vo.setFtpUsername(user);
        vo.setFtpPassword("j14@example.com");
        vo.setFtpDir(dir);
        return vo;
    }

    private List<String> backups() {
        return backupService.getBackupInfoList().stream().map(BackUpInfoVo::getFileName).collect(Collectors.toList());
    }

    @Test
    void backupDownloadUploadRecoverAndDelete() throws Exception {
        // recovery ends in reboot: it must reach the stand-in, never this machine.
        Path reboot = Stream.of(System.getenv("PATH").split(File.pathSeparator)).map(d -> Paths.get(d, "reboot"))
                .filter(Files::isExecutable).findFirst().orElseThrow(IllegalStateException::new);
        assertTrue(new String(Files.readAllBytes(reboot)).contains("Stand-in for"), "reboot on PATH is " + reboot);
        // The test expects no cluster members to be configured.
        assertEquals(0, clusterInfoService.getClusterCount());

        List<String> before = backups();
        assertTrue(backupService.backup());
        List<String> made = backups();
        // Removing the names that existed before leaves exactly the file this backup created.
        made.removeAll(before);
        assertEquals(1, made.size());
        String name = made.get(0);
        // The nanoTime suffix gives each run its own upload name.
        String upload = "backup_j14_" + System.nanoTime() + ".bin";
        Path copy = Paths.get("/datacenter/backup/upload", upload);
        // Null records that no mark file existed, so finally deletes it instead of rewriting it.
        byte[] mark = Files.exists(RESTORE_MARK) ? Files.readAllBytes(RESTORE_MARK) : null;
        try {
            MockHttpServletResponse response = new MockHttpServletResponse();
            backupService.backupDownload(name, response);
            assertEquals("stand-in backup\n", response.getContentAsString());
            // A name that climbs out of the backup directory is rejected.
            assertThrows(CustomException.class, () -> backupService.backupDownload("../backup_x.bin", new MockHttpServletResponse()));

            // Chunk 1 of 2 answers "next" and chunk 2 of 2 answers "success". The parts are joined
            // in /datacenter/backup as "hello world".
            Map<String, Object> part = backupService.uploadBackup(new MockMultipartFile("file", "hello ".getBytes()), upload, "1", "2");
            assertEquals("next", part.get("status"));
            part = backupService.uploadBackup(new MockMultipartFile("file", "world".getBytes()), upload, "2", "2");
            assertEquals("success", part.get("status"));
            assertEquals("hello world", new String(Files.readAllBytes(Paths.get("/datacenter/backup", upload))));
            // Uploading again under a name that already exists answers "error".
            assertEquals("error", backupService.uploadBackup(new MockMultipartFile("file", "x".getBytes()), upload, "1", "1").get("status"));
            assertTrue(backups().contains(upload));

            assertThrows(CustomException.class, () -> backupService.recovery("backup_j14_missing.bin"));
            int from = recorded("appliance.jsonl").size();
            // Recovery copies the backup into the upload directory and writes that copy's path
            // into the mark file.
            assertTrue(backupService.recovery(upload));
            assertEquals("hello world", new String(Files.readAllBytes(copy)));
            // The reboot is triggered asynchronously, so the log is polled up to 100 times at 100
            // ms, about 10 seconds in total.
            for (int i = 0; i < 100 && recordedSince("appliance.jsonl", from).stream().noneMatch(l -> l.contains("\"reboot\"")); i++) {
                Thread.sleep(100);
            }
            assertTrue(recordedSince("appliance.jsonl", from).stream().anyMatch(l -> l.contains("\"reboot\"")));
            assertEquals(copy.toString(), new String(Files.readAllBytes(RESTORE_MARK)).trim());
        } finally {
            if (mark == null) {
                Files.deleteIfExists(RESTORE_MARK);
            } else {
                Files.write(RESTORE_MARK, mark);
            }
            Files.deleteIfExists(copy);
            // Both the made and the uploaded backup are deleted even if an assertion failed. The
            // check after the block confirms that neither is listed.
            assertTrue(backupService.deleteBackUp(name));
            assertTrue(backupService.deleteBackUp(upload));
        }
        assertFalse(backups().contains(name) || backups().contains(upload));
    }
}
