/*
 * Runs the alarm and monitoring services against the real database through the shared JobTest
 * context. The first test inserts two alarms under a run-specific tag. It then pages and filters
 * them, confirms, clears and remarks one, reads it back, and deletes both by alarm id. The second
 * test writes sys_monitor rows directly, checks the last-N and last-24-hours reads, and saves CPU
 * and memory samples. Each test removes its own rows in finally, so repeated runs do not pile up
 * data.
 */
package com.zenvilix.alarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.system.entity.AlarmManagement;
import com.zenvilix.system.entity.ReCpuStatus;
import com.zenvilix.system.entity.ReMemStatus;
import com.zenvilix.system.entity.SysMonitor;
import com.zenvilix.system.model.AlarmManagementModel;
import com.zenvilix.system.service.AlarmManagementService;
import com.zenvilix.system.service.IReCpuStatusService;
import com.zenvilix.system.service.IReMemStatusService;
import com.zenvilix.system.service.SysMonitorService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** J24: alarms (page, list, confirm, clear, remark, delete) and monitoring samples. */
class AlarmMonitorJobTest extends JobTest {

    @Autowired private AlarmManagementService alarmService;
    @Autowired private SysMonitorService monitorService;
    @Autowired private IReCpuStatusService cpuService;
    @Autowired private IReMemStatusService memService;

    /**
     * The tag has at most 8 digits. It is used as the alarm id and inside the device type and CPU
     * value, so the queries pick out only this run's rows.
     */
    private final long tag = System.nanoTime() % 100000000;

    @Test
    void alarmsPagedConfirmedClearedRemarkedDeleted() {
        // The logged-in caller is what the service records as the acknowledger, checked as
        // "admin16" further down.
        login("admin16", 16L);
        List<AlarmManagement> alarms = new ArrayList<>();
        for (String name : new String[] {"fan", "temperature"}) {
            AlarmManagement a = new AlarmManagement();
            a.setAlarmId(tag);
            a.setDeviceType("board-" + tag);
            a.setAlarmName(name);
            a.setAlarmLevel("Major");
            a.setAlarmTime(new Date());
            alarms.add(a);
        }
        // saveBatch writes the generated ids back into the entities, which the next line and the
        // cleanup rely on.
        alarmService.saveBatch(alarms);
        Long first = alarms.get(0).getId();
        try {
            AlarmManagementModel model = new AlarmManagementModel();
            // Only the bare tag is given, yet both "board-<tag>" rows are expected, so the service
            // must match the device type by substring.
            model.setDeviceType(String.valueOf(tag));
            model.setAlarmTimeStart("2000-01-01 00:00:00");
            model.setAlarmTimeEnd("2100-01-01 00:00:00");
            model.setPageNum(1);
            // With a page size of 1 and a total of 2, the single record returned must be the
            // later-inserted "temperature" alarm.
            model.setPageSize(1);
            Page<AlarmManagement> page = alarmService.listAlarmManagementPage(new Page<>(1, 1), model);
            assertEquals(2, page.getTotal());
            assertEquals("temperature", page.getRecords().get(0).getAlarmName());
            // Both alarms were stamped with the current time, so an end time one day after the
            // year-2000 start leaves none in range.
            model.setAlarmTimeEnd("2000-01-02 00:00:00");
            assertEquals(0, alarmService.listAlarmManagementPage(new Page<>(1, 1), model).getTotal());
            // The selection data is expected to be a map with exactly four entries.
            assertEquals(4, ((Map<?, ?>) alarmService.listSelection().getData()).size());

            // Type 1 and then type 2 on the same row. The read-back shows that type 2 sets the
            // clear time to the given string and sets the clear flag to 1.
            assertTrue(alarmService.saveConfirmAndClearAlarm(first, 1, "2024-01-02 03:04:05"));
            assertTrue(alarmService.saveConfirmAndClearAlarm(first, 2, "2024-01-02 03:05:00"));
            // A time string that does not parse as yyyy-MM-dd HH:mm:ss makes the service throw.
            assertThrows(RuntimeException.class, () -> alarmService.saveConfirmAndClearAlarm(first, 2, "yesterday"));
            AlarmManagementModel remark = new AlarmManagementModel();
            remark.setId(first);
            remark.setRemarks("fan replaced");
            assertTrue(alarmService.saveAlarmRemark(remark));

            AlarmManagementModel byId = new AlarmManagementModel();
            // With the id set, event type "1" returns this one row. Event type "0" returns at
            // least both inserted rows, and "2" returns none.
            byId.setEventType("1");
            byId.setId(first);
            AlarmManagement stored = alarmService.selectAlarmManagementList(byId).get(0);
            assertEquals("admin16", stored.getAcknowledgeBy());
            assertEquals("2024-01-02 03:05:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(stored.getClearTime()));
            assertEquals(1, stored.getClearFlag());
            assertEquals("fan replaced", stored.getRemarks());
            assertEquals("fan", stored.getAlarmName());
            byId.setEventType("0");
            assertTrue(alarmService.selectAlarmManagementList(byId).size() >= 2);
            byId.setEventType("2");
            assertTrue(alarmService.selectAlarmManagementList(byId).isEmpty());

            // Deletes every alarm carrying this alarm id. The cleanup in finally still runs and
            // then finds nothing left to remove.
            assertTrue(alarmService.deleteAlarmManagementByAlamId(tag));
            assertNull(alarmService.getById(first));
        } finally {
            alarmService.removeByIds(alarms.stream().map(AlarmManagement::getId).collect(Collectors.toList()));
        }
    }

    @Test
    void monitorSamplesLastLinesAndLastDay() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The appliance's sampler writes these rows; the service only reads them.
        for (String time : new String[] {"2000-01-01 00:00:00", now, now}) {
            // One sample far in the past and two at the current time, so the time window below
            // keeps exactly two of them.
            jdbcTemplate.update("insert into sys_monitor(cpu_value, mem_value, sample_time) values (?, '1', ?)", "c" + tag, time);
        }
        // The ids are sorted ascending, so index 0 is the old sample and indexes 1 and 2 are the
        // current ones.
        List<Integer> ids = jdbcTemplate.queryForList("select id from sys_monitor where cpu_value = ? order by id", Integer.class, "c" + tag);
        ReCpuStatus cpu = new ReCpuStatus();
        cpu.setCpuValue("c" + tag);
        cpu.setSampleTime(new Date());
        ReMemStatus mem = new ReMemStatus();
        mem.setMemValue("m" + tag);
        mem.setSampleTime(new Date());
        try {
            // The two newest rows are expected to be this run's last two inserts. This holds only
            // if nothing else writes sys_monitor rows during the test.
            List<SysMonitor> last = monitorService.lastToLine(2);
            assertEquals(ids.subList(1, 3), last.stream().map(SysMonitor::getId).collect(Collectors.toList()));
            // The 24-hour read leaves out the year-2000 row, so it keeps two of the three tagged
            // samples.
            assertEquals(2, monitorService.get24HourSysMonitor().stream()
                    .filter(m -> m.getCpuValue().equals("c" + tag)).count());
            // save fills in the ids that the reads and the cleanup use.
            assertTrue(cpuService.save(cpu) && memService.save(mem));
            assertEquals("c" + tag, cpuService.getById(cpu.getId()).getCpuValue());
            assertEquals("m" + tag, memService.getById(mem.getId()).getMemValue());
        } finally {
            monitorService.removeByIds(ids);
            cpuService.removeById(cpu.getId());
            memService.removeById(mem.getId());
        }
    }
}
