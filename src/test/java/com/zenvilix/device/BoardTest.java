/*
 * Plays boards against the device service by sending getUiadConf the frames a board sends, from
 * the player's address, and checks the slot records, sync payloads and Redis entries the service
 * produces. Each test uses its own slot, BASE plus 1 to 4, and removes it at the end so reruns on
 * one database start clean. Beyond registration and sync, the tests cover the E1 channel cache and
 * tree, the hold put on a slot whose board type changes, image upload, per-slot upgrade through
 * sync_extra and download, and saving and updating the V-library entities.
 */
package com.zenvilix.device;

import static com.zenvilix.device.BoardPlayer.analog;
import static com.zenvilix.device.BoardPlayer.e1;
import static com.zenvilix.device.BoardPlayer.frame;
import static com.zenvilix.device.BoardPlayer.send;
import static com.zenvilix.device.BoardPlayer.sync;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvilix.JobTest;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.system.entity.E1Tree;
import com.zenvilix.system.entity.SmVuCustomizedBoardConfig;
import com.zenvilix.system.entity.SmVuTimeIndex;
import com.zenvilix.system.service.E1Service;
import com.zenvilix.system.service.ISmVuCustomizedBoardConfigService;
import com.zenvilix.system.service.ISmVuTimeIndexService;
import com.zenvilix.system.service.ISysDeviceService;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Board slots (ISysDeviceService) played through getUiadConf with the frames a board sends, the E1
 * status cache, board images and the V-library tables.
 */
class BoardTest extends JobTest {

    /**
     * Static, so every test in a run shares one base: 100 plus a multiple of 10 up to 8090,
     * leaving room for the offsets 1 to 4.
     */
    private static final int BASE = BoardPlayer.slotBase();

    @Autowired
    private ISysDeviceService dev;
    @Autowired
    private E1Service e1Service;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private ISmVuCustomizedBoardConfigService vuBoardService;
    @Autowired
    private ISmVuTimeIndexService vuTimeService;

    @Test
    void fxsBoardRegistersAndGetsItsPhones() {
        String slot = String.valueOf(BASE + 1);
        // a 32-port map is longer than 255 characters
        assertEquals(200, send(dev, "heart", slot, analog(32, false)).get("status"));
        // Thirty-two FXS ports register as slot type 32s.
        assertEquals("32s", dev.getBySlot(slot).getSlotType());
        for (int port = 0; port < 2; port++) {
            String id = "j13pots" + slot + port;
            // A SIP user with an auth row on ports 0 and 1 of this slot, numbered 7, slot, port.
            jdbcTemplate.update("insert into um_sip_user(number, device_id, slot, port) values (?,?,?,?)", "7" + slot + port, id, slot, port);
            jdbcTemplate.update("insert into ps_auths(id, auth_type, username, password) values (?,'userpass',?,?)", id, id, "pw" + port);
        }
        JSONObject payload = sync(dev, slot);
        // Ports 0 and 1 appear as FXS channels 1 and 2, and port 1's user as account SCUS2 with
        // listen port 9002.
        assertEquals(Set.of("1", "2"), payload.getJSONObject("fxs_channels").keySet());
        JSONObject account = payload.getJSONObject("pjsip_accounts").getJSONObject("SCUS2");
        assertEquals("7" + slot + "1", account.getString("remote_number"));
        assertEquals(9002, account.getIntValue("listen_port"));
        // a board that holds this payload gets none again
        String md5 = (String) send(dev, "sync", slot, null).get("payload_md5");
        assertNull(dev.getUiadConf(BoardPlayer.IP, frame("sync", slot, null, null, md5)).get("payload"));

        // From the board address portstatus answers 200, heart_extra stores the firmware version
        // and reboot answers 500.
        assertEquals(200, send(dev, "portstatus", slot, "{}").get("status"));
        send(dev, "heart_extra", slot, "{\"firmware_version\":\"3.1.4\"}");
        assertEquals("3.1.4", dev.getBySlot(slot).getUpDevVersion());
        assertEquals(500, send(dev, "reboot", slot, null).get("status"));
        String portStatus = frame("portstatus", slot, null, "{}", null);
        // From another address the same frame gets null until a user is logged in, then 200.
        assertNull(dev.getUiadConf("198.51.100.7", portStatus));
        login("admin", 1L);
        assertEquals(200, dev.getUiadConf("198.51.100.7", portStatus).get("status"));

        // Removing the slot also removes the SIP users inserted on it.
        dev.removeSlot(slot);
        assertNull(dev.getBySlot(slot));
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from um_sip_user where slot = ?", Integer.class, slot));
    }

    @Test
    void e1BoardReportsItsChannels() {
        String slot = String.valueOf(BASE + 2);
        send(dev, "heart", slot, e1());
        assertEquals("E1", dev.getBySlot(slot).getSlotType());
        send(dev, "channelstatus", slot, "{\"digital\":{\"code\":200,\"data\":[{\"port\":\"1\",\"type\":\"pra\"},{\"port\":\"2\",\"type\":\"r2\"}]}}");
        send(dev, "channelstatus", slot, "{\"digital\":{\"code\":500,\"data\":[{\"port\":\"3\",\"type\":\"ss7\"}]}}");
        try {
            // Only the report with code 200 is cached: ports 1 and 2 come back, port 3 from the
            // code-500 report does not.
            assertEquals("r2", e1Service.getE1Info(slot, "2").getType());
            assertNull(e1Service.getE1Info(slot, "3"));
            E1Tree tree = e1Service.getE1Tree().stream().filter(t -> t.getId().equals(slot)).findFirst().orElseThrow();
            // The tree node carries the slot as id and one child per cached port, with ids of the
            // form slot:port.
            assertEquals(slot + ":1", tree.getChildren().get(0).getId());
            assertEquals(2, tree.getChildren().size());
        } finally {
            // Deletes the per-port keys the cache wrote, whatever the assertions did.
            redis.delete(Arrays.asList("e1slot:" + slot + ":e1port:1", "e1slot:" + slot + ":e1port:2"));
            dev.removeSlot(slot);
        }
    }

    @Test
    void slotTypeChangeIsHeldUntilConfirmed() {
        String slot = String.valueOf(BASE + 3);
        send(dev, "heart", slot, analog(24, true));
        // Twenty-four mixed ports give 24 single-port entries and list the slot under 12o12s; the
        // board appears among boards but not among IP devices, and as a target in at0List.
        assertEquals(24, dev.getUpDahdiSingleType("slot" + slot).size());
        assertTrue(dev.dict(Collections.singletonList("12o12s")).stream().anyMatch(m -> slot.equals(m.get("dictValue"))));
        assertTrue(dev.getBoardInfo().stream().anyMatch(d -> slot.equals(d.getUpSlotNumber())));
        assertTrue(dev.getIpInfo().stream().noneMatch(d -> slot.equals(d.getUpSlotNumber())));
        assertTrue(JSON.toJSONString(dev.at0List()).contains("\"target\":\"" + slot + "\""));

        // An E1 heart on an analog slot records a pending change, and sync answers 500 while it is
        // pending; cleanOldSlotConfig clears it and the new config syncs with dial_timeout 40.
        send(dev, "heart", slot, e1());
        assertTrue(dev.slotChangeInfo().contains(slot));
        assertEquals(500, send(dev, "sync", slot, null).get("status"));
        dev.cleanOldSlotConfig(slot);
        assertFalse(dev.slotChangeInfo().contains(slot));
        assertEquals(40, sync(dev, slot).getIntValue("dial_timeout"));

        // Changing back raises a new pending change, which ignoreChange dismisses; an unknown slot
        // makes cleanOldSlotConfig throw.
        send(dev, "heart", slot, analog(24, true));
        assertTrue(dev.slotChangeInfo().contains(slot));
        dev.ignoreChange(slot);
        assertFalse(dev.slotChangeInfo().contains(slot));
        assertThrows(RuntimeException.class, () -> dev.cleanOldSlotConfig("j13none"));
        dev.removeSlot(slot);
        assertNull(dev.getBySlot(slot));
    }

    @Test
    void boardImagesAreUploadedOfferedAndDownloaded() throws Exception {
        String slot = String.valueOf(BASE + 4);
        // Created first so the uploads have somewhere to write.
        new File("/datacenter/uam").mkdirs();
        new File("/datacenter/udm").mkdirs();
        try (Jedis jedis = jedisPool.getResource()) {
            // The upgrade flags live in Redis database 1; re_register is cleared so the first
            // sync_extra below reports 1.
            jedis.select(1);
            jedis.del("re_register:" + slot);
            // Uploads are stored under fixed names, uam.img and udm.img.gz, whatever the uploaded
            // name; a .txt file is rejected.
            dev.upload(new MockMultipartFile("file", "uam-v2.img", null, "UAM-IMAGE".getBytes()));
            dev.upload(new MockMultipartFile("file", "udm-v2.img.gz", null, "UDM-IMAGE".getBytes()));
            assertThrows(CustomException.class, () -> dev.upload(new MockMultipartFile("file", "notes.txt", null, new byte[1])));
            assertEquals("uam.img", dev.getSyncExtra().getUam().getFileName());
            assertNotNull(dev.getSyncExtra().getUdm().getUpdateTime());

            send(dev, "heart", slot, analog(32, false));
            // upgrade sets the registered slot's uam flag to 1, so its next sync_extra offers the
            // image: sysupgrade 1 and a download URL built from the slot and file name.
            dev.upgrade("uam");
            assertEquals("1", jedis.get("uam:" + slot));
            Map<String, Object> answer = dev.getUiadConf(BoardPlayer.IP, frame("sync_extra", slot, "uam-v1", null, null));
            JSONObject extra = JSONObject.parseObject((String) answer.get("payload"));
            assertEquals(1, extra.getIntValue("sysupgrade"));
            assertEquals(1, extra.getIntValue("re_register"));
            assertEquals("systemMng/deviceMng/syncExtra/download/" + slot + "-uam.img", extra.getString("sysupgrade_url"));
            // re_register is 1 only in the first answer; the second reports 0.
            answer = dev.getUiadConf(BoardPlayer.IP, frame("sync_extra", slot, "uam-v1", null, null));
            assertEquals(0, JSONObject.parseObject((String) answer.get("payload")).getIntValue("re_register"));

            MockHttpServletResponse response = new MockHttpServletResponse();
            // Download takes slot, dash and file name, returns the stored bytes and resets the
            // flag to 0; a name without the dash throws.
            dev.download(slot + "-uam.img", response);
            assertEquals("UAM-IMAGE", response.getContentAsString());
            assertEquals("0", jedis.get("uam:" + slot));
            assertThrows(CustomException.class, () -> dev.download(slot + "uam.img", new MockHttpServletResponse()));
            jedis.del("uam:" + slot, "re_register:" + slot);
        } finally {
            new File("/datacenter/uam/uam.img").delete();
            new File("/datacenter/udm/udm.img.gz").delete();
            dev.removeSlot(slot);
        }
    }

    @Test
    void vLibraryBoardsAndTimeIndexes() {
        SmVuCustomizedBoardConfig board = new SmVuCustomizedBoardConfig();
        board.setFileName("j13-a.bin");
        SmVuCustomizedBoardConfig other = new SmVuCustomizedBoardConfig();
        other.setFileName("j13-b.bin");
        assertTrue(vuBoardService.saveBatch(Arrays.asList(board, other)));
        SmVuTimeIndex index = JSONObject.parseObject("{timeIndex:'j13',name:'work',startHour:'8',endHour:'18'}", SmVuTimeIndex.class);
        vuTimeService.save(index);
        index.setName(null);
        // Updating with a null name clears the stored name while endHour stays 18, so null fields
        // are written, not skipped.
        vuTimeService.updateById(index);
        assertNull(vuTimeService.getById(index.getId()).getName());
        assertEquals("18", vuTimeService.getById(index.getId()).getEndHour());
        // saveBatch filled both ids, which removeByIds uses here.
        assertTrue(vuBoardService.removeByIds(Arrays.asList(board.getId(), other.getId())));
        assertTrue(vuTimeService.removeById(index.getId()));
    }
}
