/*
 * Integration tests that drive the trunk services against boards simulated in their own slots.
 * Each test announces a board with a heartbeat, saves trunk settings through a service, and checks
 * the endpoints, trunk groups and E1 groups the service derives. It then calls sync to read the
 * JSON payload the board would receive. Finally it deletes the settings and checks that everything
 * derived is gone. The steps run in a fixed order: heartbeat before saving, saving before sync,
 * deletes before removeSlot. The database reached through jdbcTemplate is the shared state that
 * the assertions inspect directly.
 */
package com.zenvilix.trunk;

import static com.zenvilix.device.BoardPlayer.analog;
import static com.zenvilix.device.BoardPlayer.e1;
import static com.zenvilix.device.BoardPlayer.send;
import static com.zenvilix.device.BoardPlayer.sync;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.device.BoardPlayer;
import com.zenvilix.system.entity.TmConfigAt0;
import com.zenvilix.system.entity.TmConfigPraQsig;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.entity.r2.TmConfigR2Local;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineIssue;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineReport;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomRegisterIssue;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomRegisterReport;
import com.zenvilix.system.entity.ss7.TmConfigSS7Local;
import com.zenvilix.system.entity.ss7.TmConfigSS7Point;
import com.zenvilix.system.model.trunkMng.trunkGroupConfig.QueryTmGroupConfig;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ISysDeviceService;
import com.zenvilix.system.service.ITmConfigAt0Service;
import com.zenvilix.system.service.ITmGroupConfigService;
import com.zenvilix.system.service.TmConfigPraQsigService;
import com.zenvilix.system.service.TmConfigR2Service;
import com.zenvilix.system.service.TmConfigSS7Service;
import com.zenvilix.system.service.TmE1GroupService;
import com.zenvilix.system.vo.TmConfigPraQsigVo;
import com.zenvilix.system.vo.TmConfigR2PointVO;
import com.zenvilix.system.vo.TmConfigSS7ExpertVO;
import com.zenvilix.system.vo.TmConfigSS7VO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * TDM trunks on boards played through getUiadConf: FXO (AT0), PRA/QSIG, R2 and SS7, what each
 * hands the board on its next sync, and the trunk groups and E1 groups they make.
 */
class TdmTrunkTest extends JobTest {

    /**
     * Each test adds its own offset (1 to 5) to this base, so no two tests write to the same slot
     * or to route ids built from it.
     */
    private static final int BASE = BoardPlayer.slotBase();

    /**
     * Handles slot heartbeats and stored slot config. It is passed to send and sync and used by
     * removeSlot at the end of every test.
     */
    @Autowired
    private ISysDeviceService dev;
    @Autowired
    private ITmConfigAt0Service at0Service;
    @Autowired
    private TmConfigPraQsigService praService;
    @Autowired
    private TmConfigR2Service r2Service;
    @Autowired
    private TmConfigSS7Service ss7Service;
    @Autowired
    private ITmGroupConfigService groupService;
    @Autowired
    private TmE1GroupService e1GroupService;
    @Autowired
    private ICommonDictService dictService;

    /**
     * Looks up the `match` column for an endpoint id and returns the first row, or null when there
     * is none. The tests use null to confirm that deleting a trunk also removed its endpoint.
     */
    private String match(String endpoint) {
        List<String> rows = jdbcTemplate.queryForList("select `match` from ps_endpoint_id_ips where id = ?", String.class, endpoint);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Parses fastjson's lenient syntax (unquoted keys, single quotes) into AT0 rows and stamps the
     * slot on each row, because the JSON literals never carry it.
     */
    private List<TmConfigAt0> at0Rows(String slot, String json) {
        List<TmConfigAt0> rows = JSON.parseArray(json, TmConfigAt0.class);
        rows.forEach(row -> row.setSlot(slot));
        return rows;
    }

    @Test
    void fxoTrunksOnAnAnalogBoard() {
        String slot = String.valueOf(BASE + 1);
        // The slot must be known as an analog board before at0Service accepts rows for it.
        send(dev, "heart", slot, analog(24, true));
        // Three rows: a trunk on ports 0 and 1 with a default callee, a line with a private number
        // on port 0, and a trunk on port 2.
        List<TmConfigAt0> rows = at0Rows(slot, "[{port:'0,1',type:'trunk',selectLineMode:'MAX_CHOOSE',defaultCalleeNumber1:'8001'},"
                + "{port:'0',type:'spec',privateNumber:'8100'},{port:'2',type:'trunk',selectLineMode:'TURN_CHOOSE'}]");
        assertTrue(at0Service.saveBatch(rows));
        Long id = rows.get(0).getId();
        // The trunk endpoint id is "vg", then the slot, then the row id; for slot 101 and id 7 it
        // is "vg1017".
        String trunkId = "vg" + slot + id;
        assertEquals(BoardPlayer.IP + ":8001", match(trunkId));
        TmGroupConfig group = groupService.getByForeignTableIdType(id.intValue(), "AT0");
        // The group created for the first trunk takes its own id as its trunk group number.
        assertEquals(group.getId(), group.getTrunkGroupNo());

        // Port 1 already belongs to the first trunk, so a second trunk on it is rejected.
        assertThrows(RuntimeException.class, () -> at0Service.saveBatch(at0Rows(slot, "[{port:'1',type:'trunk'}]")));
        assertThrows(RuntimeException.class, () -> at0Service.saveBatch(new ArrayList<>()));
        // a port with a line and a trunk needs a number
        assertThrows(RuntimeException.class, () -> at0Service.saveBatch(at0Rows(slot, "[{port:'3',type:'spec'},{port:'3',type:'trunk'}]")));
        // The earlier batch that failed left no port 3 row, so nothing from a rejected batch is
        // stored.
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from tm_config_at0 where slot = ? and port = '3'", Integer.class, slot));

        // Sets dtmf_mode in the trunk's config; the sync below shows it on the trunk's SIP
        // account.
        assertTrue(at0Service.updateConfig(id, "{\"dtmf_mode\":\"inband\"}", true));
        JSONObject payload = sync(dev, slot);
        // The first trunk, saved on ports '0,1', appears under channel key "1" with channel list
        // "2,4".
        assertEquals("2,4", payload.getJSONObject("fxo_channels").getJSONObject("1").getString("channel"));
        JSONObject account = payload.getJSONObject("pjsip_accounts").getJSONObject("SCUO1");
        assertEquals(trunkId, account.getString("remote_username"));
        assertEquals("inband", account.getString("dtmf_mode"));
        assertEquals("G", account.getString("route_deviceid_prefix"));

        // Removing the rows must also drop the trunk's group and endpoint, as the next two
        // assertions check.
        at0Service.removeByIds(rows.stream().map(TmConfigAt0::getId).collect(Collectors.toList()));
        assertNull(groupService.getByForeignTableIdType(id.intValue(), "AT0"));
        assertNull(match(trunkId));
        dev.removeSlot(slot);
    }

    @Test
    void praAccessOnAnE1Board() {
        String slot = String.valueOf(BASE + 2);
        // Route ids carry the slot number, so each test's routes stay distinct.
        String route = "J13P" + slot;
        send(dev, "heart", slot, e1());
        // Two spans, one both-way on the user side with CRC and one incoming on the network side,
        // plus expert settings for all three directions.
        TmConfigPraQsigVo vo = JSON.parseObject("{list:[{port:'0',trunkDirection:'bothTrunk',position:'user',crc:'yes'},"
                + "{port:'1',trunkDirection:'inTrunk',position:'net',crc:'no',sendRestart:'yes'}],"
                + "bothTrunk:{trunkDirection:'bothTrunk',selectLineMode:'MIN_CHOOSE',defaultCallee1:'8002'},"
                + "inTrunk:{trunkDirection:'inTrunk'},outTrunk:{trunkDirection:'outTrunk'}}", TmConfigPraQsigVo.class);
        // The span rows lack slot, type and route in the JSON, so they are set here; the route
        // ties spans, experts and the E1 group together.
        vo.getList().forEach(row -> {
            row.setSlot(slot);
            row.setType("pra");
            row.setOfficeRouteId(route);
        });
        Stream.of(vo.getBothTrunk(), vo.getInTrunk(), vo.getOutTrunk()).forEach(trunk -> trunk.setOfficeRouteId(route));
        assertTrue(praService.save(vo));
        // Saving assigns an E1 group to the route, and that group number becomes part of the
        // endpoint id "vge" + slot + group.
        String group = praService.getMathedE1Group(route);
        String trunkId = "vge" + slot + group;
        // Expected endpoint port is 7000 + slot × 10 + group; for slot 102 and group 3 that is
        // 7000 + 1020 + 3 = 8023.
        assertEquals(BoardPlayer.IP + ":" + (7000 + Integer.parseInt(slot) * 10 + Integer.parseInt(group)), match(trunkId));
        // Expert rows are kept only for directions that have a span; no span is outgoing, so the
        // outTrunk expert is null.
        Long inId = praService.getExpert(route, "inTrunk").getId();
        assertEquals("InComing", groupService.getByForeignTableIdType(inId.intValue(), "PRA").getDirection());
        assertNull(praService.getExpert(route, "outTrunk"));
        assertTrue(praService.praQsigList("pra").get("nodes").toString().contains(route));

        JSONObject payload = sync(dev, slot);
        JSONObject span1 = payload.getJSONObject("digital_channels").getJSONObject("1");
        assertEquals("SCUD" + trunkId, span1.getString("route_deviceid"));
        assertEquals("8002", span1.getString("route_exten"));
        // Span 1 was saved with crc 'yes', and its span string ends in crc4.
        assertEquals("0,0,ccs,hdb3,crc4", span1.getString("span"));
        assertEquals("63", payload.getJSONObject("digital_channels").getJSONObject("2").getString("group"));
        assertEquals("g" + group, payload.getJSONObject("pjsip_accounts").getJSONObject("SCUD" + trunkId).getString("route_deviceid"));
        // a span in use by PRA takes no R2 point
        assertThrows(RuntimeException.class, () -> r2Service.portConflict(slot, "0", "R2"));

        // Deleting by span ids must also release the E1 group, the endpoint, the SIP account and
        // the trunk group, as checked below.
        praService.delete(vo.getList().stream().map(TmConfigPraQsig::getId).collect(Collectors.toList()));
        assertNull(praService.getMathedE1Group(route));
        assertNull(match(trunkId));
        // Reads the stored slot config directly instead of syncing, to show the account was
        // removed from what is saved.
        assertFalse(JSON.parseObject(dev.getBySlot(slot).getSlotConfig()).getJSONObject("pjsip_accounts").containsKey("SCUD" + trunkId));
        assertNull(groupService.getByForeignTableIdType(inId.intValue(), "PRA"));
        dev.removeSlot(slot);
    }

    @Test
    void r2SignallingAndPoints() {
        String slot = String.valueOf(BASE + 3);
        String route = "J13C" + slot;
        String name = "J13L" + slot;
        send(dev, "heart", slot, e1());
        // The local signalling profile must exist before custom rows and points refer to it by
        // name.
        TmConfigR2Local local = JSON.parseObject("{flowPathSignallingType:'cn'}", TmConfigR2Local.class);
        local.setFlowPathSignallingName(name);
        r2Service.saveLocal(local);
        // The same two rows, seize and answer, are parsed into each of the four custom table
        // types.
        String rows = "[{flowPathSignallingName:'" + name + "',logicEvent:'seize'},{flowPathSignallingName:'" + name + "',logicEvent:'answer'}]";
        r2Service.saveCustomRegisterReport(JSON.parseArray(rows, TmConfigR2LocalCustomRegisterReport.class));
        r2Service.saveCustomRegisterIssue(JSON.parseArray(rows, TmConfigR2LocalCustomRegisterIssue.class));
        r2Service.saveCustomLineReport(JSON.parseArray(rows, TmConfigR2LocalCustomLineReport.class));
        r2Service.saveCustomLineIssue(JSON.parseArray(rows, TmConfigR2LocalCustomLineIssue.class));
        // The assertion expects the answer row to be returned first for this name.
        assertEquals("answer", r2Service.getCustomLineIssueByName(name).get(0).getLogicEvent());
        assertEquals(2, r2Service.getCustomRegisterReportByName(name).size());

        TmConfigR2PointVO vo = JSON.parseObject("{r2PointList:[{port:'0',crc:'yes',trunkDirection:'bothTrunk'},{port:'1',trunkDirection:'outTrunk'}],"
                + "bothTrunk:{trunkDirection:'bothTrunk',selectMode:'MAX_CHOOSE',requestCaller:true,defaultCallee1:'8003'},"
                + "inTrunk:{trunkDirection:'inTrunk'},outTrunk:{trunkDirection:'outTrunk'}}", TmConfigR2PointVO.class);
        vo.getR2PointList().forEach(point -> point.setSlot(slot));
        vo.setFlowPathSignallingName(name);
        // A point VO without a route id is rejected; the route is set only after this check.
        assertThrows(RuntimeException.class, () -> r2Service.saveTmConfigR2Point(vo));
        vo.setOfficeRouteId(route);
        r2Service.saveTmConfigR2Point(vo);
        TmConfigR2PointVO saved = r2Service.pointConfig(route);
        assertEquals(2, saved.getR2PointList().size());
        // No span is incoming, so the saved VO has no inTrunk expert.
        assertNull(saved.getInTrunk());
        Integer outId = saved.getOutTrunk().getId();
        assertTrue(r2Service.all().get("edges").toString().contains(route));

        JSONObject span1 = sync(dev, slot).getJSONObject("digital_channels").getJSONObject("1");
        assertEquals("mfcr2", span1.getString("signalling"));
        // Span 1 was saved with crc 'yes', so its span string ends in crc4; R2 uses cas where PRA
        // used ccs.
        assertEquals("0,0,cas,hdb3,crc4", span1.getString("span"));
        assertEquals("no", span1.getString("mfcr2_skip_category"));
        assertEquals("8003", span1.getString("route_exten"));

        // Deleting the local profile by name must remove its custom rows, points, E1 group and
        // trunk groups, as checked below.
        r2Service.deleteConfigR2LocalByName(name);
        assertNull(r2Service.getByName(name));
        assertTrue(r2Service.getCustomLineIssueByName(name).isEmpty());
        assertNull(r2Service.pointConfig(route).getR2PointList());
        assertNull(praService.getMathedE1Group(route));
        assertNull(groupService.getByForeignTableIdType(outId, "CASSIGNAL"));
        dev.removeSlot(slot);
    }

    @Test
    void ss7LocalPointTrunksAndExperts() {
        String slot = String.valueOf(BASE + 4);
        String route = "J13S" + slot;
        String localIndex = "L" + slot;
        String pointIndex = "P" + slot;
        // Shared network flags, left open so the local and the point can each append their own
        // fields and the closing brace.
        String networks = "{enableInternationNetwork:false,enableInternationBackupNetwork:false,enableInternalNetwork:true,enableInternalBackupNetwork:false,";
        send(dev, "heart", slot, e1());
        TmConfigSS7Local local = JSON.parseObject(networks + "internalStruct:'itu',internalCode:'100'}", TmConfigSS7Local.class);
        local.setLocalSignallingPointIndex(localIndex);
        local.setLocalName("J13L" + slot);
        ss7Service.saveLocal(local);
        TmConfigSS7Point point = JSON.parseObject(networks + "internalCode:'200'}", TmConfigSS7Point.class);
        point.setPointSignallingIndex(pointIndex);
        point.setPointName("J13P" + slot);
        // A point naming a local that does not exist must fail to save; the real local name is set
        // right after.
        point.setLocalName("j13-no-local");
        assertThrows(RuntimeException.class, () -> ss7Service.savePoint(point));
        point.setLocalName(local.getLocalName());
        ss7Service.savePoint(point);

        // %s is the MTP link's port; the link must sit on port 0 or 1, the spans saved in the same
        // call.
        String trunks = "{trunkList:[{port:'0',signallingType:'ISUP',startCic:'1',crc:'true',trunkDirection:'bothTrunk'},"
                + "{port:'1',signallingType:'ISUP',startCic:'33',trunkDirection:'inTrunk'}],mtpList:[{port:'%s',slc:'0',linkTime:'16'}]}";
        // a listening module must sit on one of the spans saved with it
        assertThrows(RuntimeException.class, () -> ss7Service.saveTrunk(ss7Trunks(String.format(trunks, "2"), slot, route, pointIndex)));
        // The rejected save stored no trunks for this point.
        assertTrue(ss7Service.list(pointIndex).getTrunkList().isEmpty());
        ss7Service.saveTrunk(ss7Trunks(String.format(trunks, "0"), slot, route, pointIndex));
        // Experts exist only for directions with spans; both-way and incoming are present,
        // outgoing is null.
        TmConfigSS7ExpertVO experts = ss7Service.expert(route, "ISUP");
        assertNull(experts.getOutTrunk());
        experts.getBothTrunk().setCalleeType("international");
        experts.getBothTrunk().setDefaultCallee1("8004");
        ss7Service.saveExpert(experts);

        JSONObject payload = sync(dev, slot);
        // The linkset key joins the local and point indexes; for slot 104 it is "L104P104".
        JSONObject linkset = payload.getJSONObject("chanss7_linkset").getJSONObject(localIndex + pointIndex);
        // opc comes from the local's internal code, dpc from the point's, and called_nai from the
        // both-way expert's callee type.
        assertEquals("100", linkset.getString("opc"));
        assertEquals("200", linkset.getString("dpc"));
        assertEquals("itu", linkset.getString("variant"));
        assertEquals("international", linkset.getString("called_nai"));
        assertTrue(payload.getJSONObject("chanss7_link").toJSONString().contains("\"channels\":\"1-15,17-31\""));
        assertEquals("8004", payload.getJSONObject("digital_channels").getJSONObject("1").getString("route_exten"));

        // Without the second argument set, deleting a local that still has a point and trunks
        // fails; with it set, the whole chain is removed.
        assertThrows(RuntimeException.class, () -> ss7Service.deleteLocal(localIndex, false));
        ss7Service.deleteLocal(localIndex, true);
        assertNull(ss7Service.getLocal(localIndex));
        assertNull(ss7Service.getPoint(pointIndex));
        assertNull(praService.getMathedE1Group(route));
        assertNull(groupService.getByForeignTableIdType(experts.getBothTrunk().getId(), "ISUP"));
        dev.removeSlot(slot);
    }

    /**
     * Stamps slot, route and point index on each trunk, and slot and point index on each MTP link;
     * links get no route.
     */
    private static TmConfigSS7VO ss7Trunks(String json, String slot, String route, String pointIndex) {
        TmConfigSS7VO vo = JSON.parseObject(json, TmConfigSS7VO.class);
        vo.getTrunkList().forEach(trunk -> {
            trunk.setSlot(slot);
            trunk.setOfficeRouteId(route);
            trunk.setPointSignallingIndex(pointIndex);
        });
        vo.getMtpList().forEach(mtp -> {
            mtp.setSlot(slot);
            mtp.setPointSignallingIndex(pointIndex);
        });
        return vo;
    }

    @Test
    void trunkGroupsAndE1Groups() {
        String slot = String.valueOf(BASE + 5);
        send(dev, "heart", slot, analog(24, true));
        // Two trunks on separate ports, each with its own route, so each gets its own group.
        List<TmConfigAt0> rows = at0Rows(slot, "[{port:'4',type:'trunk',officeRouteId:'J13G" + slot + "'},{port:'5',type:'trunk',officeRouteId:'J13H" + slot + "'}]");
        at0Service.saveBatch(rows);
        int first = rows.get(0).getId().intValue();
        int second = rows.get(1).getId().intValue();
        TmGroupConfig group = groupService.getByForeignTableIdType(first, "AT0");
        TmGroupConfig other = groupService.getByForeignTableIdType(second, "AT0");
        // An empty wrapper with a page of 1000 lists all groups; both new groups must appear.
        List<Long> all = groupService.queryByPage(new Page<>(1, 1000), new QueryWrapper<>()).getRecords()
                .stream().map(TmGroupConfig::getId).collect(Collectors.toList());
        assertTrue(all.contains(group.getId()) && all.contains(other.getId()));
        // Filtering on trunk_group_no must give exactly the second group.
        List<QueryTmGroupConfig> one = groupService.queryByPage(new Page<>(1, 10),
                new QueryWrapper<QueryTmGroupConfig>().eq("trunk_group_no", other.getTrunkGroupNo())).getRecords();
        assertEquals(1, one.size());
        assertEquals("J13H" + slot, one.get(0).getOfficeRouteId());
        // the second trunk of a slot keeps its own route in the group dictionary and the edit form
        assertTrue(dictService.getGroupConfigDict().stream().anyMatch(m -> m.get("dictLabel").equals(other.getTrunkGroupNo() + "(office:J13H" + slot + ")")));
        assertEquals("J13H" + slot, ((QueryTmGroupConfig) groupService.updateInit(other.getId()).get("groupConfig")).getOfficeRouteId());

        // Adds labels in the current language for new code values, so the list below shows labels
        // instead of raw codes.
        String lang = MessageUtils.getLocal().getLanguage();
        jdbcTemplate.update("insert into i18n_lang(code, lang, label) values (?,?,'J13 out'), (?,?,'J13 in')",
                "outgoingRight.j13o" + slot, lang, "direction.j13d" + slot, lang);
        QueryTmGroupConfig update = (QueryTmGroupConfig) groupService.updateInit(group.getId()).get("groupConfig");
        update.setOutgoingRight("j13o" + slot);
        update.setDirection("j13d" + slot);
        update.setCallSourceNo("7");
        // Updating the group must change one row and write call_source_no through to the AT0 row,
        // checked next.
        assertEquals(1, groupService.updateGroupConfig(update));
        assertEquals("7", jdbcTemplate.queryForObject("select call_source_no from tm_config_at0 where id = ?", String.class, first));
        QueryTmGroupConfig filter = new QueryTmGroupConfig();
        filter.setTrunkGroupNo(group.getTrunkGroupNo());
        // orElseThrow fails the test if the group is missing from the filtered list.
        QueryTmGroupConfig listed = groupService.getQueryTmGroupConfigList(filter, 1, 100).getRecords().stream()
                .filter(g -> g.getId().equals(group.getId())).findFirst().orElseThrow();
        assertEquals("J13 out", listed.getOutgoingRight());
        assertEquals("J13 in", listed.getDirection());
        assertEquals("7", listed.getCallSourceNo());

        // Removing one trunk's group must leave the other trunk's group in place.
        groupService.removeByForeignTableIdType(second, "AT0");
        assertNull(groupService.getByForeignTableIdType(second, "AT0"));
        assertNotNull(groupService.getByForeignTableIdType(first, "AT0"));

        // After a free E1 group id is saved against a route, the next free id must be a different
        // one.
        Integer free = e1GroupService.getNotUsedTmE1GroupId();
        assertTrue(e1GroupService.saveTmE1Group(free, "J13E" + slot));
        assertEquals(free, e1GroupService.getTmE1GroupByOfficeRouteId("J13E" + slot).getId());
        assertNotEquals(free, e1GroupService.getNotUsedTmE1GroupId());
        e1GroupService.removeTmE1GroupById(free);

        // Cleanup undoes the inserted labels and rows before the slot is removed.
        jdbcTemplate.update("delete from i18n_lang where code in (?,?)", "outgoingRight.j13o" + slot, "direction.j13d" + slot);
        at0Service.removeByIds(rows.stream().map(TmConfigAt0::getId).collect(Collectors.toList()));
        dev.removeSlot(slot);
    }
}
