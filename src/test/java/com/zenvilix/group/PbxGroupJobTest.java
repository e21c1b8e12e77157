/*
 * Tests that PBX group queue creation turns group number rows into queue rows, ordered queue
 * members and bridge notifications, using the database and recorded-request helpers of
 * GroupJobTest. The test seeds SIP users and group config rows, saves group numbers that each
 * carry a line selection mode, and then calls createQueues. It reads back the queues and
 * queue_members tables, and the queue-bridge.jsonl lines recorded after a mark taken just before
 * the call. cleanUp runs both before and after each test, so rows left by a failed run cannot
 * change the counts.
 */
package com.zenvilix.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.system.entity.QueueMembers;
import com.zenvilix.system.entity.UmPbxGroupConfig;
import com.zenvilix.system.entity.UmPbxGroupNumber;
import com.zenvilix.system.model.pbxGroup.QueryUmPbxGroupConfig;
import com.zenvilix.system.service.IUmPbxGroupConfigService;
import com.zenvilix.system.service.IUmPbxGroupNumberService;
import com.zenvilix.system.service.QueueMembersService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * PBX groups 77941-77945 over SIP users 77940-77942 (device ids 977940-977942).
 */
class PbxGroupJobTest extends GroupJobTest {

    @Autowired
    private IUmPbxGroupConfigService configService;

    @Autowired
    private IUmPbxGroupNumberService numberService;

    @Autowired
    private QueueMembersService queueMembersService;

    @BeforeEach
    @AfterEach
    void cleanUp() {
        // removeSipUsers gets the common prefix of device ids 977940-977942; the deletes cover
        // group numbers 77940-77949 and every queue name starting with smallCrossGroup:7794, which
        // is wider than the numbers the test uses.
        removeSipUsers("97794");
        jdbcTemplate.update("delete from um_pbx_group_number where group_number between 77940 and 77949");
        jdbcTemplate.update("delete from queues where name like 'smallCrossGroup:7794%'");
        jdbcTemplate.update("delete from queue_members where queue_name like 'smallCrossGroup:7794%'");
    }

    /**
     * Builds an unsaved group number row; the test reads its id only after saveBatch has stored
     * it.
     */
    private UmPbxGroupNumber number(long group, String mode) {
        UmPbxGroupNumber n = new UmPbxGroupNumber();
        n.setGroupNumber(group);
        n.setLineSelectionMode(mode);
        return n;
    }

    /**
     * Returns a queue's member interfaces ordered by uniqueid; the assertions expect this order to
     * follow the queue's line selection mode.
     */
    private List<String> order(String queue) {
        return jdbcTemplate.queryForList("select interface from queue_members where queue_name = ? order by uniqueid", String.class, queue);
    }

    @Test
    void createsQueuesInNumberOrderAndTellsTheBridge() throws Exception {
        // Creates the three SIP users whose device ids 977940-977942 the config rows below refer
        // to.
        sip("77940", "977940", 3);
        // Devices are saved out of order, 977942 first, so the expected ascending and descending
        // member orders cannot come from insertion order.
        for (String d : new String[]{"977942", "977940", "977941"}) {
            UmPbxGroupConfig config = new UmPbxGroupConfig();
            config.setGroupNumber(77941L);
            config.setDeviceId(d);
            configService.save(config);
            for (String q : new String[]{"smallCrossGroup:77941", "smallCrossGroup:77942"}) {
                queueMembersService.save(new QueueMembers(q, "PJSIP/" + d, null, null, null, 0, null, null));
            }
        }
        // queryPbxGroupNumber resolves each config row to its SIP number; sorting first makes the
        // check independent of the order it returns.
        assertEquals(Arrays.asList("77940", "77941", "77942"), configService.queryPbxGroupNumber(77941L).stream()
                .map(QueryUmPbxGroupConfig::getSipNumber).sorted().collect(Collectors.toList()));

        // 77944 has no members and 77945 an unknown mode: neither gets a queue
        List<UmPbxGroupNumber> numbers = Arrays.asList(number(77941, "asc"), number(77942, "desc"), number(77943, "poll"),
                number(77944, "asc"), number(77945, "random"));
        // The ids that saveBatch assigns are read back: the first and last numbers give two rows.
        assertTrue(numberService.saveBatch(numbers));
        assertEquals(2, numberService.getUmPbxGroupNumberByIds(Arrays.asList(numbers.get(0).getId(), numbers.get(4).getId())).size());
        // Marks the bridge lines already recorded so that only those sent by this createQueues
        // call are checked.
        int posts = recorded("queue-bridge.jsonl").size();
        configService.createQueues(numbers);

        // asc and desc both give the linear strategy and poll gives rrmemory; 77944 and 77945 get
        // no row.
        assertEquals(Arrays.asList("smallCrossGroup:77941 linear", "smallCrossGroup:77942 linear", "smallCrossGroup:77943 rrmemory"),
                jdbcTemplate.queryForList("select concat_ws(' ', name, strategy) from queues where name like 'smallCrossGroup:7794%' order by name", String.class));
        // asc lists members by ascending device id, and desc (next line) by descending.
        assertEquals(Arrays.asList("PJSIP/977940", "PJSIP/977941", "PJSIP/977942"), order("smallCrossGroup:77941"));
        assertEquals(Arrays.asList("PJSIP/977942", "PJSIP/977941", "PJSIP/977940"), order("smallCrossGroup:77942"));
        List<String> sent = recordedSince("queue-bridge.jsonl", posts);
        // For 77941-77943 exactly one /queue/add line names the group; for 77944 and 77945 none
        // does.
        for (int n = 77941; n <= 77945; n++) {
            String query = "\"query\": \"groupName=smallCrossGroup:" + n + "\"";
            assertEquals(n <= 77943 ? 1 : 0, sent.stream().filter(l -> l.contains("/queue/add") && l.contains(query)).count(), query);
        }

        // a second run with the other order keeps the one queue row and re-sorts its members
        configService.createQueues(Collections.singletonList(number(77941, "desc")));
        assertEquals(1, count("select count(*) from queues where name = 'smallCrossGroup:77941'"));
        // desc now puts 977942 first, so the existing members were rewritten rather than left in
        // ascending order.
        assertEquals(Arrays.asList("PJSIP/977942", "PJSIP/977941", "PJSIP/977940"), order("smallCrossGroup:77941"));
    }
}
