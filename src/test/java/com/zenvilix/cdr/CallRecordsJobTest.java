/*
 * Drives the call-detail, call-record, operator-count, call-log, log-switch and open-API-log
 * services against a live database and Redis, asserting on what they return and what they leave
 * behind. Each test writes its own rows, marked with a per-instance tag so they can be picked out
 * among whatever else the tables hold. It removes them in a finally block, so a failed assertion
 * still leaves the tables as found. Tests that empty a whole table are marked @Transactional
 * instead. Rows in i18n_lang and um_sip_user_recording go in through jdbcTemplate so the services'
 * joins have something to find.
 */
package com.zenvilix.cdr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.system.entity.Cdr;
import com.zenvilix.system.entity.SsCallRecord;
import com.zenvilix.system.entity.SsOperatorServiceCount;
import com.zenvilix.system.entity.SysCallLog;
import com.zenvilix.system.entity.api.SysApiOperLog;
import com.zenvilix.system.mapper.SysApiOperLogMapper;
import com.zenvilix.system.mapper.SysCallLogMapper;
import com.zenvilix.system.model.cdr.CdrQueryRequest;
import com.zenvilix.system.model.softConsole.CdrRecordQuery;
import com.zenvilix.system.service.ICdrService;
import com.zenvilix.system.service.ISysApiOperLogService;
import com.zenvilix.system.service.SsCallRecordService;
import com.zenvilix.system.service.SsOperatorServiceCountService;
import com.zenvilix.system.service.SysCallLogService;
import com.zenvilix.system.service.SysLogSwitchService;
import com.zenvilix.system.vo.CdrRecord;
import com.zenvilix.system.vo.CdrResponseVO;
import com.zenvilix.system.vo.SsOperatorServiceCountVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.transaction.annotation.Transactional;

/** J23: call detail records, call records, operator statistics, call and open-API logs. */
class CallRecordsJobTest extends JobTest {

    @Autowired private ICdrService cdrService;
    @Autowired private SsCallRecordService callRecordService;
    @Autowired private SsOperatorServiceCountService operatorCountService;
    @Autowired private SysCallLogService callLogService;
    @Autowired private SysCallLogMapper callLogMapper;
    @Autowired private SysLogSwitchService logSwitchService;
    @Autowired private ISysApiOperLogService apiOperLogService;
    @Autowired private SysApiOperLogMapper apiOperLogMapper;
    @Autowired private StringRedisTemplate redis;

    /**
     * Counts rows made by cdr() in this instance; each start time is now minus 60 s plus 10 s per
     * earlier row, so three rows start 60, 50 and 40 s ago and sort in creation order.
     */
    private int made;

    /**
     * Up to eight digits from the nanosecond clock, appended to numbers, ids and i18n codes; JUnit
     * Jupiter makes a new instance per test method by default, so each test gets its own value.
     */
    private final String tag = String.valueOf(System.nanoTime() % 100000000);

    /**
     * Saves an ANSWERED record whose duration is billsec plus 5 and returns the id that save
     * filled in.
     */
    private Integer cdr(String src, String dst, String channel, String dstchannel, int billsec, String uniqueid) {
        Cdr c = new Cdr();
        c.setStart(new Date(System.currentTimeMillis() - 60000L + 10000L * made++));
        c.setSrc(src);
        c.setDst(dst);
        c.setChannel(channel);
        c.setDstchannel(dstchannel);
        c.setDuration(billsec + 5);
        c.setBillsec(billsec);
        c.setDisposition("ANSWERED");
        c.setUniqueid(uniqueid);
        cdrService.save(c);
        return c.getId();
    }

    @Test
    void cdrPagedListedExportedAndDeleted() {
        // Every number below contains n, so a query on n matches exactly these three rows: the
        // first has n at both ends, the second only in dst, the third only in src.
        String n = "5" + tag;
        // billsec 60 and 3725 render as 00:01:00 and 01:02:05 (3725 s = 1 h 2 min 5 s); 10 s falls
        // under the 30-second filter used below.
        List<Integer> ids = Arrays.asList(
                cdr(n + "1", n + "2", "PJSIP/" + n + "1-00000001", "PJSIP/" + n + "2-00000002", 60, "a" + tag),
                cdr("100", n + "1", "PJSIP/100-00000003", null, 3725, "b" + tag),
                cdr(n + "2", "200", "PJSIP/" + n + "2-00000004", "PJSIP/200@peer-00000005", 10, "c" + tag));
        // Only the first record's uniqueid gets a recording row, which is what splits the
        // recordingIs true and false queries.
        jdbcTemplate.update("insert into um_sip_user_recording(call_id) values (?)", "a" + tag);
        try {
            CdrRecordQuery query = new CdrRecordQuery();
            query.setNumber(n);
            Page<CdrRecord> page = cdrService.cdrPageList(new Page<>(1, 2), query);
            assertEquals(3, page.getTotal());
            assertEquals(2, page.getRecords().size());
            // Page 2 holds the third row in listing order and the test expects it to be the oldest
            // record, so the list runs newest first; its channels come back cut to the part
            // between the slash and the dash.
            List<CdrRecord> all = cdrService.cdrPageList(new Page<>(2, 2), query).getRecords();
            assertEquals(ids.get(0), all.get(0).getId());
            assertEquals(n + "1", all.get(0).getChannel());
            assertEquals(n + "2", all.get(0).getDstchannel());

            CdrQueryRequest request = new CdrQueryRequest();
            request.setCallPhone(n);
            request.setCallDuration("30");
            request.setScopeTime(new ArrayList<>(Arrays.asList(new Date(System.currentTimeMillis() - 86400000L), new Date())));
            request.setRecordingIs(true);
            // Of the rows with n in the caller, the 10-second one is under the duration filter,
            // leaving the recorded first row; here the channel keeps its PJSIP prefix and only
            // loses the dash suffix.
            List<Cdr> withRecording = cdrService.getCdrPageList(request);
            assertEquals(1, withRecording.size());
            assertEquals("PJSIP/" + n + "1", withRecording.get(0).getChannel());
            assertEquals("00:01:00", withRecording.get(0).getCalltime());
            // With recordingIs false the recorded row drops out rather than the filter being
            // lifted, so of the two rows with n in dst only the 3725-second one is left.
            request.setRecordingIs(false);
            request.setCallPhone(null);
            request.setCalledPhone(n);
            List<Cdr> without = cdrService.getCdrPageList(request);
            assertEquals(Collections.singletonList("01:02:05"), without.stream().map(Cdr::getCalltime).collect(Collectors.toList()));

            // Export numbers lines from 1 in the order of the ids, and the third row's dstchannel
            // loses its dash suffix to become the relay; an unknown id throws instead of giving an
            // empty export.
            List<CdrResponseVO> export = cdrService.getCdrData(ids);
            assertEquals(Arrays.asList("1", "2", "3"), export.stream().map(CdrResponseVO::getLine).collect(Collectors.toList()));
            assertEquals("PJSIP/200@peer", export.get(2).getDestinationRelay());
            assertThrows(CustomException.class, () -> cdrService.getCdrData(Collections.singletonList(-1)));

            // An empty list and an id with no row both answer 500; deleting the first two ids
            // answers 200 and leaves only the third.
            assertEquals(500, cdrService.delete(Collections.emptyList()).getCode());
            assertEquals(500, cdrService.delete(Collections.singletonList(-1)).getCode());
            assertEquals(200, cdrService.delete(ids.subList(0, 2)).getCode());
            assertEquals(1, cdrService.listByIds(ids).size());
        } finally {
            // Runs even after a failed assertion; ids deleted above simply match no row.
            cdrService.removeByIds(ids);
            jdbcTemplate.update("delete from um_sip_user_recording where call_id = ?", "a" + tag);
        }
    }

    /** Empties the whole table, so it runs in a transaction the test rolls back. */
    @Test
    @Transactional
    void clearCdrEmptiesTableThenReportsError() {
        // Two rows make sure the first clear has something to delete; the second clear, on an
        // empty table, must answer 500.
        cdr("1" + tag, "2" + tag, null, null, 1, null);
        cdr("3" + tag, "4" + tag, null, null, 1, null);
        assertEquals(200, cdrService.clearCdr().getCode());
        assertEquals(0, cdrService.count());
        assertEquals(500, cdrService.clearCdr().getCode());
    }

    @Test
    void callRecordsPagedByBounds() {
        String n = "6" + tag;
        List<SsCallRecord> rows = new ArrayList<>();
        for (int d : new int[] {30, 90, 150}) {
            SsCallRecord r = new SsCallRecord();
            r.setCallPhone(n);
            r.setCalledPhone("7" + d);
            r.setCallDuration(d);
            r.setStartTime(new Date());
            r.setEndTime(new Date());
            rows.add(r);
        }
        callRecordService.saveBatch(rows);
        try {
            // Duration bounds 60 and 200 keep the 90 and 150 s records, so total is 2 while a page
            // size of 1 returns one; the date strings reach far enough to include records stamped
            // now.
            Page<SsCallRecord> page = callRecordService.callRecordPageList(new Page<>(1, 1), n, null,
                    "60", "200", "2000-01-01 00:00:00", null, null, "2100-01-01 00:00:00");
            assertEquals(2, page.getTotal());
            assertEquals(1, page.getRecords().size());
            // Called numbers are 730, 790 and 7150, so a filter on 7151 matches none of them.
            assertEquals(0, callRecordService.callRecordPageList(new Page<>(1, 10), n, "7151", null, null,
                    null, null, null, null).getTotal());
        } finally {
            callRecordService.removeByIds(rows.stream().map(SsCallRecord::getId).collect(Collectors.toList()));
        }
    }

    @Test
    void operatorCountsSummedPerPhoneWithAverages() {
        String phone = "8" + tag;
        List<SsOperatorServiceCount> rows = new ArrayList<>();
        for (int[] v : new int[][] {{4, 1, 301, 20}, {2, 0, 100, 10}}) {
            SsOperatorServiceCount c = new SsOperatorServiceCount();
            c.setPhone(phone);
            c.setDeviceId("d" + tag);
            c.setServicesNum(v[0]);
            c.setNotAnsweredNum(v[1]);
            c.setServiceDuration(v[2]);
            c.setRingDuration(v[3]);
            c.setCreateTime(new Date());
            rows.add(c);
        }
        operatorCountService.saveBatch(rows);
        try {
            Page<SsOperatorServiceCountVo> page = operatorCountService.operatorServicePageList(new Page<>(1, 100),
                    "2000-01-01 00:00:00", "2100-01-01 00:00:00");
            SsOperatorServiceCountVo vo = page.getRecords().stream().filter(r -> phone.equals(r.getPhone())).findFirst().get();
            // The test expects total to count the per-phone groups on the page, all of which fit
            // within the page size of 100.
            assertEquals(page.getRecords().size(), page.getTotal());
            // Sums: 4+2 = 6 services and 301+100 = 401 s. Averages divide by the summed services:
            // 401/6 = 66.8 comes back as 67, so it is rounded rather than cut, and (20+10)/6 = 5.
            assertEquals(6, vo.getServicesNum());
            assertEquals(401, vo.getServiceDuration());
            assertEquals(67, vo.getAvgServiceDuration());
            assertEquals(5, vo.getAvgRingDuration());
            assertTrue(operatorCountService.operatorServicePageList(new Page<>(1, 10), "2100-01-01 00:00:00", null)
                    .getRecords().isEmpty());
        } finally {
            operatorCountService.removeByIds(rows.stream().map(SsOperatorServiceCount::getId).collect(Collectors.toList()));
        }
    }

    /** Inserting through MyBatis-Plus failed while params was taken for a column. */
    @Test
    void callLogsListedWithLabelAndRangeThenRemoved() {
        // The same code is the log's logIndex and an i18n code with an English label, which the
        // listing joins to fill remarks.
        String code = "calllog.j16." + tag;
        jdbcTemplate.update("insert into i18n_lang(code, lang, label) values (?, 'en', 'Busy line')", code);
        List<Long> ids = new ArrayList<>();
        for (int state = 0; state < 2; state++) {
            SysCallLog log = new SysCallLog();
            log.setCaller("9" + tag);
            log.setCalled("9" + state);
            log.setCallState(state);
            log.setLogIndex(code);
            log.setCallTime(new Date());
            log.getParams().put("ignored", "x");
            // The mapper insert must write one row and fill the id used for lookup and cleanup.
            assertEquals(1, callLogMapper.insert(log));
            ids.add(log.getId());
        }
        try {
            SysCallLog filter = new SysCallLog();
            filter.setCaller("9" + tag);
            // lang chooses which i18n label goes into remarks; the time range travels in params
            // under beginTime and endTime.
            filter.setLang("en");
            filter.getParams().put("beginTime", "2000-01-01 00:00:00");
            filter.getParams().put("endTime", "2100-01-01 00:00:00");
            List<SysCallLog> logs = callLogService.getSysCallLogs(filter);
            assertEquals(2, logs.size());
            assertEquals("Busy line", logs.get(0).getRemarks());
            // An end of 2000-01-02 puts the whole range before rows stamped now, so nothing
            // matches.
            filter.getParams().put("endTime", "2000-01-02 00:00:00");
            assertTrue(callLogService.getSysCallLogs(filter).isEmpty());
            // The count is of rows actually deleted: the two real ids, not the -1.
            assertEquals(2, callLogService.removeSysCallLogByIds(Arrays.asList(ids.get(0), ids.get(1), -1L)));
        } finally {
            callLogMapper.deleteBatchIds(ids);
            jdbcTemplate.update("delete from i18n_lang where code = ?", code);
        }
    }

    @Test
    @Transactional
    void callLogsClearedAll() {
        SysCallLog log = new SysCallLog();
        log.setCaller("9" + tag);
        // A row is inserted first so removeSysCallLogAll has something to delete;
        // selectCount(null) counts the whole table.
        callLogMapper.insert(log);
        assertTrue(callLogService.removeSysCallLogAll());
        assertEquals(0, callLogMapper.selectCount(null));
    }

    @Test
    void callLogSwitchStoredInRedis() {
        String key = "call_log_switch_state";
        String before = redis.opsForValue().get(key);
        try {
            if (before == null) {
                // With no key stored the switch reads as 1, so this is checked only when the key
                // was absent.
                assertEquals("1", logSwitchService.getSysLogSwitchById());
            }
            logSwitchService.updateSysLogSwitchStatusById("0");
            // A blank status must not overwrite the stored value, so the read still gives 0.
            logSwitchService.updateSysLogSwitchStatusById(" ");
            assertEquals("0", logSwitchService.getSysLogSwitchById());
        } finally {
            if (before == null) {
                redis.delete(key);
            } else {
                redis.opsForValue().set(key, before);
            }
        }
    }

    @Test
    void apiOperLogsListedWithTitlesAndDeleted() {
        // title doubles as an i18n code whose English label the listing puts into val and
        // getTitles offers as label.
        String title = "api.j16." + tag;
        jdbcTemplate.update("insert into i18n_lang(code, lang, label) values (?, 'en', 'Query users')", title);
        List<Long> ids = new ArrayList<>();
        for (int status = 0; status < 2; status++) {
            SysApiOperLog log = new SysApiOperLog();
            log.setTitle(title);
            log.setClientId("c" + tag);
            log.setStatus(status);
            log.setOperTime(new Date());
            apiOperLogMapper.insert(log);
            ids.add(log.getOperId());
        }
        try {
            SysApiOperLog filter = new SysApiOperLog();
            filter.setClientId("c" + tag);
            List<SysApiOperLog> logs = apiOperLogService.selectOperLogList(filter);
            assertEquals(2, logs.size());
            assertEquals("Query users", logs.get(0).getVal());
            assertTrue(apiOperLogService.getTitles().stream()
                    .anyMatch(m -> title.equals(m.get("value")) && "Query users".equals(m.get("label"))));
            assertEquals(title, apiOperLogService.selectOperLogById(ids.get(0)).getTitle());
            // Returns 1 because -1 matches no row; the deleted log then reads back as null.
            assertEquals(1, apiOperLogService.deleteOperLogByIds(new Long[] {ids.get(0), -1L}));
            assertNull(apiOperLogService.selectOperLogById(ids.get(0)));
        } finally {
            apiOperLogMapper.deleteBatchIds(ids);
            jdbcTemplate.update("delete from i18n_lang where code = ?", title);
        }
    }

    @Test
    @Transactional
    void apiOperLogsCleaned() {
        SysApiOperLog log = new SysApiOperLog();
        log.setTitle("api.j16." + tag);
        apiOperLogMapper.insert(log);
        apiOperLogService.cleanOperLog();
        // After cleanOperLog an empty filter lists nothing and getTitles gives null, not an empty
        // list.
        assertTrue(apiOperLogService.selectOperLogList(new SysApiOperLog()).isEmpty());
        assertNull(apiOperLogService.getTitles());
    }
}
