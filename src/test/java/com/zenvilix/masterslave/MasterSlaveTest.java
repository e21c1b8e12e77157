package com.zenvilix.masterslave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvilix.JobTest;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.system.entity.SysMasterSlave;
import com.zenvilix.system.service.MasterSlaveService;
import com.zenvilix.system.service.SysMasterSlaveService;
import com.zenvilix.system.vo.SyncMasterVo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * J21: the master pushes its tables to the peer stand-in (127.0.0.1:8092), the receiving side
 * applies a payload, and the master hands out a backup script to a peer that knows its key.
 */
class MasterSlaveTest extends JobTest {

    private static final String PEER = "127.0.0.1";
    private static final String PORT = "8092";
    private static final String PEERS = "peer-requests.jsonl";

    @Autowired
    private MasterSlaveService masterSlaveService;

    @Autowired
    private SysMasterSlaveService sysMasterSlaveService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * nanoTime modulo 1000000 gives up to six digits, used as the prefix of every hotline number
     * and callee prefix the tests write.
     */
    private final String tag = String.valueOf(System.nanoTime() % 1000000);

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM um_hotline WHERE number LIKE ?", tag + "%");
        jdbcTemplate.update("DELETE FROM tm_callee_prefix_configuration WHERE prefix LIKE ?", tag + "%");
        // Deletes only the id-1 row whose master port is this test's port, so a configuration
        // using another port is kept.
        jdbcTemplate.update("DELETE FROM sys_master_slave WHERE id = 1 AND master_port = ?", PORT);
        RequestContextHolder.resetRequestAttributes();
    }

    /**
     * Every configuration the tests store is the id-1 row, with both master and slave ends at the
     * same address.
     */
    private static SysMasterSlave row(String type, String mode) {
        SysMasterSlave row = new SysMasterSlave();
        row.setId(1);
        row.setType(type);
        row.setMode(mode);
        row.setMasterIp(PEER);
        row.setMasterPort(PORT);
        row.setSlaveIp(PEER);
        row.setSlavePort(PORT);
        row.setVersionDate("20240601");
        return row;
    }

    /** The decoded payloads of the pushes recorded after the first {@code from} peer requests. */
    private static List<JSONObject> pushes(int from) throws Exception {
        List<JSONObject> result = new ArrayList<>();
        for (String line : recordedSince(PEERS, from)) {
            JSONObject request = JSONObject.parseObject(line);
            if (request.getString("path").endsWith("/pushMasterSlaveDataToExternal")) {
                String data = request.getJSONObject("body").getString("data");
                result.add(JSONObject.parseObject(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8)));
            }
        }
        return result;
    }

    /** The hotline rows of this test in a payload, as number -> is_operations (or "" in a full push). */
    private String hotlines(JSONObject payload) {
        StringBuilder found = new StringBuilder();
        JSONArray rows = payload.getJSONArray("um_hotline");
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("number").startsWith(tag)) {
                found.append(row.getString("number").substring(tag.length())).append('=')
                        .append(row.getString("is_operations") == null ? "" : row.getString("is_operations")).append(' ');
            }
        }
        return found.toString();
    }

    @Test
    void masterPushesFullThenIncrementalData() throws Exception {
        // Inserts tag+"1", with hotline tag+"9" and type 1, and tag+"2", with no hotline number
        // and type 0.
        jdbcTemplate.update("INSERT INTO um_hotline(number, hotline_number, hotline_type) VALUES (?, ?, '1'), (?, NULL, '0')",
                tag + "1", tag + "9", tag + "2");
        // The peer's own row, then the configuration as the master's settings save it.
        assertTrue(masterSlaveService.updateModeToExternal(row("2", "0")));
        assertEquals("2", masterSlaveService.getMasterSlaveToExternal(PEER, PORT, "1", null, null).getType());
        // The master's own configuration is stored with type 1 and mode 0, as the id-1 row.
        assertTrue(sysMasterSlaveService.updateMasterSlave(row("1", "0")));
        assertEquals(Integer.valueOf(1), sysMasterSlaveService.getMasterSlave().getId());

        // Marks the requests already recorded so that only this run's pushes are decoded.
        int mark = recorded(PEERS).size();
        masterSlaveService.masterSlaveTask(1);
        List<JSONObject> full = pushes(mark);
        // The full push has mode 0, exactly 54 top-level keys, and both hotlines without
        // is_operations.
        assertTrue(full.stream().anyMatch(p -> "0".equals(p.getString("mode")) && p.size() == 54
                && hotlines(p).contains("1= ") && hotlines(p).contains("2= ")), full.toString());
        // After the full push the master's mode becomes 1.
        assertEquals("1", sysMasterSlaveService.getMasterSlave().getMode());

        // The peer is still in full mode: the modes differ and nothing is pushed.
        jdbcTemplate.update("DELETE FROM um_hotline WHERE number = ?", tag + "2");
        jdbcTemplate.update("INSERT INTO um_hotline(number, hotline_type) VALUES (?, '1')", tag + "3");
        mark = recorded(PEERS).size();
        masterSlaveService.masterSlaveTask(1);
        // The master is in mode 1 and the peer in mode 0, so no push is recorded.
        assertTrue(pushes(mark).isEmpty());

        // With the peer in mode 1 the next run pushes; the earlier mark still applies because the
        // previous run recorded no push.
        assertTrue(masterSlaveService.updateModeToExternal(row("2", "1")));
        masterSlaveService.masterSlaveTask(1);
        // tag+"2" appears as deleted (2), tag+"3" as inserted (1), and unchanged tag+"1" is left
        // out.
        assertTrue(pushes(mark).stream().anyMatch(p -> "1".equals(p.getString("mode"))
                && hotlines(p).contains("2=2 ") && hotlines(p).contains("3=1 ") && !hotlines(p).contains("1=")));
        // Resets the peer row to mode 0 so that a later run starts from a full push again.
        assertTrue(masterSlaveService.updateModeToExternal(row("2", "0")));
    }

    @Test
    void slaveAppliesPushedRowsWithEmptyNumbers() {
        // An incremental payload of two rows: the first has numeric values, and the second has
        // empty strings for minimum_number_length and vu_loop_size.
        String payload = "{\"mode\":\"1\",\"tm_callee_prefix_configuration\":["
                + "{\"id\":\"" + tag + "1\",\"prefix\":\"" + tag + "1\",\"minimum_number_length\":\"4\",\"maximum_number_length\":\"8\",\"is_operations\":\"1\"},"
                + "{\"id\":\"" + tag + "2\",\"prefix\":\"" + tag + "2\",\"minimum_number_length\":\"\",\"vu_loop_size\":\"\",\"is_operations\":\"1\"}]}";
        masterSlaveService.syncMasterSlaveData(payload);
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(
                "SELECT prefix, minimum_number_length, vu_loop_size FROM tm_callee_prefix_configuration WHERE prefix LIKE ? ORDER BY prefix", tag + "%");
        assertEquals(2, rows.size());
        // "4" is stored as the number 4, and the empty strings are stored as NULL.
        assertEquals(4L, ((Number) rows.get(0).get("minimum_number_length")).longValue());
        assertNull(rows.get(1).get("minimum_number_length"));
        assertNull(rows.get(1).get("vu_loop_size"));

        // A row carrying only its id and is_operations 2 deletes that prefix, which leaves one
        // row.
        masterSlaveService.syncMasterSlaveData("{\"mode\":\"1\",\"tm_callee_prefix_configuration\":[{\"id\":\""
                + tag + "1\",\"is_operations\":\"2\"}]}");
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM tm_callee_prefix_configuration WHERE prefix LIKE ?", Integer.class, tag + "%"));

        // An unknown mode and a missing mode both throw CustomException.
        assertThrows(CustomException.class, () -> masterSlaveService.syncMasterSlaveData("{\"mode\":\"5\"}"));
        assertThrows(CustomException.class, () -> masterSlaveService.syncMasterSlaveData("{}"));
    }

    @Test
    void masterHandsOutBackupScriptOnlyWithItsKey() throws Exception {
        assertTrue(sysMasterSlaveService.updateMasterSlave(row("1", "0")));
        // The secret key is read from the stored configuration, and it is the key syncMaster
        // accepts below.
        String key = sysMasterSlaveService.getMasterSlave().getSecretKey();
        String script = "j15_" + tag;
        // The script name is the file name without .sql in the backup directory.
        Path file = Paths.get("/datacenter/backup_db/" + script + ".sql");
        Files.createDirectories(file.getParent());
        Files.write(file, "SELECT 1;".getBytes(StandardCharsets.UTF_8));
        // Redis database 1 holds master_back_up:<script> with the md5 value, which getMasterValue
        // lists with version 1.0.0.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            jedis.set("master_back_up:" + script, "md5" + tag);
            assertTrue(sysMasterSlaveService.getMasterValue().stream().anyMatch(v -> script.equals(v.getScriptName())
                    && ("md5" + tag).equals(v.getMd5Value()) && "1.0.0".equals(v.getVersion())));

            MockHttpServletResponse response = new MockHttpServletResponse();
            // syncMaster writes to the response of the current request, so a mock request and
            // response are bound to this thread; cleanUp unbinds them.
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest(), response));
            SyncMasterVo request = new SyncMasterVo();
            request.setScriptName(script);
            request.setMd5Value("md5" + tag);
            request.setSecretKey("wrong");
            // A wrong key throws, and with the stored key the file's content is written to the
            // response.
            assertThrows(CustomException.class, () -> sysMasterSlaveService.syncMaster(request));
            request.setSecretKey(key);
            sysMasterSlaveService.syncMaster(request);
            assertEquals("SELECT 1;", response.getContentAsString());
        } finally {
            // The file and Redis key are removed even if an assertion failed.
            Files.deleteIfExists(file);
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                jedis.del("master_back_up:" + script);
            }
        }
    }
}
