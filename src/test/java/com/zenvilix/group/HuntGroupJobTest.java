/*
 * Tests the hunt-group services together with the queue records that come with each group.
 * Creating group N is expected to add a queue row named "huntGroup:N" with strategy ringall and to
 * send a "queue show" AMI action, which is recorded in ami-actions.jsonl. Adding a member writes a
 * gs_hunt_group_member row. If the group uses sign-in mode 1, it also adds a queue_members row
 * "PJSIP/<deviceId>" with penalty 2. The tests also cover deleting groups and keeping time-range
 * indexes unique.
 */
package com.zenvilix.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.GlsHuntGroupTimeRange;
import com.zenvilix.system.entity.GsHuntGroup;
import com.zenvilix.system.entity.GsHuntGroupMember;
import com.zenvilix.system.model.groupService.QueryGsHuntGroup;
import com.zenvilix.system.service.IGlsHuntGroupTimeRangeService;
import com.zenvilix.system.service.IGsHuntGroupMemberService;
import com.zenvilix.system.service.IGsHuntGroupService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;

/**
 * Hunt groups 77911-77913 with members 77910-77912 (device ids 977910-977912), and time ranges.
 */
class HuntGroupJobTest extends GroupJobTest {

    @Autowired
    private IGsHuntGroupService huntGroupService;

    @Autowired
    private IGsHuntGroupMemberService memberService;

    @Autowired
    private IGlsHuntGroupTimeRangeService timeRangeService;

    /**
     * Runs before and after each test, so leftovers from a failed run cannot change row counts. It
     * covers every table the tests write: SIP users with device ids starting 97791, groups and
     * members 77910-77919, their queues, and time ranges starting "j9-".
     */
    @BeforeEach
    @AfterEach
    void cleanUp() {
        removeSipUsers("97791");
        jdbcTemplate.update("delete from gs_hunt_group where group_number between 77910 and 77919");
        jdbcTemplate.update("delete from gs_hunt_group_member where group_number between 77910 and 77919");
        jdbcTemplate.update("delete from queues where name like 'huntGroup:7791%'");
        jdbcTemplate.update("delete from queue_members where queue_name like 'huntGroup:7791%'");
        jdbcTemplate.update("delete from gls_hunt_group_time_range where time_index like 'j9-%'");
    }

    private void group(int number, String signInMode) {
        GsHuntGroup g = new GsHuntGroup();
        g.setGroupNumber(number);
        g.setGroupName("hunt" + number);
        g.setSignInMode(signInMode);
        // The ring type follows the sign-in mode: "1" gives ringall and anything else gives
        // linear. Group 77912 is stored as linear even though its queue strategy is asserted as
        // ringall.
        g.setRingType(signInMode.equals("1") ? "ringall" : "linear");
        assertEquals(200, huntGroupService.create(g).getCode());
    }

    private int member(int group, String deviceId) {
        GsHuntGroupMember m = new GsHuntGroupMember();
        m.setGroupNumber(group);
        m.setMemberDeviceId(deviceId);
        // The member number is the device id without its leading 9, for example "977910" becomes
        // "77910". The method returns the result code, 200 or 500, and does not assert it.
        m.setMemberNumber(deviceId.substring(1));
        m.setPriority("2");
        return memberService.create(m).getCode();
    }

    private List<String> members(int group) {
        // Each entry reads "deviceId:state" in insertion order, so "977910:1" is a signed-in
        // member.
        return jdbcTemplate.queryForList("select concat(member_device_id, ':', state) from gs_hunt_group_member"
                + " where group_number = ? order by id", String.class, group);
    }

    private List<String> queueMembers(int group) {
        // Each entry reads "interface:penalty" in queue insertion order. The priority "2" given in
        // member() appears as penalty 2.
        return jdbcTemplate.queryForList("select concat(interface, ':', penalty) from queue_members where queue_name = ?"
                + " order by uniqueid", String.class, "huntGroup:" + group);
    }

    @Test
    void createsGroupsQueuesAndMembersAndPages() throws Exception {
        // Creates SIP users 77910, 77911 and 77912 with device ids 977910 to 977912. 977919 is
        // deliberately left out.
        sip("77910", "977910", 3);
        // Records how many AMI lines already exist, so recordedSince returns only the actions
        // caused by the two group creations.
        int ami = recorded("ami-actions.jsonl").size();
        group(77911, "1");
        group(77912, "2");
        List<String> sent = recordedSince("ami-actions.jsonl", ami);
        for (String q : new String[]{"huntGroup:77911", "huntGroup:77912"}) {
            assertTrue(sent.stream().anyMatch(l -> l.contains("\"command\": \"queue show " + q + "\"")), q);
            assertEquals("ringall", row("select strategy from queues where name = ?", q).get("strategy"));
        }

        assertEquals(200, member(77911, "977910"));
        assertEquals(200, member(77911, "977911"));
        assertEquals(200, member(77912, "977912"));
        // 977919 has no local number: refused
        assertEquals(500, member(77912, "977919"));
        assertEquals(Arrays.asList("977910:1", "977911:1"), members(77911));
        assertEquals(Arrays.asList("PJSIP/977910:2", "PJSIP/977911:2"), queueMembers(77911));
        // sign-in mode 2: signed out, no queue member
        assertEquals(Collections.singletonList("977912:0"), members(77912));
        // Group 77912 uses sign-in mode 2, so its member is stored signed out (state 0) and gets
        // no queue_members row.
        assertEquals(0, queueMembers(77912).size());

        QueryGsHuntGroup query = new QueryGsHuntGroup();
        query.setGroupNumber(77910);
        query.setEndGroupNumber(77919);
        // The number range 77910-77919 matches both groups. Adding the ringType filter narrows the
        // page to the linear group 77912 alone.
        assertEquals(2, huntGroupService.queryByPage(new Page<>(1, 10), query).getTotal());
        query.setRingType("linear");
        Page<GsHuntGroup> page = huntGroupService.queryByPage(new Page<>(1, 10), query);
        assertEquals(77912, page.getRecords().get(0).getGroupNumber());
        assertEquals(1, page.getTotal());
    }

    @Test
    void deleteRemovesTheDeletedGroupsMembersOnly() throws Exception {
        sip("77910", "977910", 3);
        group(77911, "1");
        group(77912, "1");
        group(77913, "1");
        member(77911, "977910");
        member(77911, "977911");
        member(77912, "977912");
        member(77913, "977910");
        Long id = huntGroupService.lambdaQuery().eq(GsHuntGroup::getGroupNumber, 77911).one().getId();

        // The id -1 matches no group and is skipped, so exactly one group is deleted.
        assertEquals(1, huntGroupService.deleteByIds(Arrays.asList(id, -1L)));
        assertEquals(0, members(77911).size());
        assertEquals(0, queueMembers(77911).size());
        assertEquals(0, count("select count(*) from queues where name = 'huntGroup:77911'"));
        // The members and queue members of the other groups are untouched.
        assertEquals(Collections.singletonList("977912:1"), members(77912));
        assertEquals(Collections.singletonList("PJSIP/977912:2"), queueMembers(77912));

        memberService.deleteGroupMemberByGroupNumbers(Collections.singletonList(77912L));
        assertEquals(0, members(77912).size());
        // 977910 was also a member of 77913 and stays there. Deletion is keyed by group number,
        // not by device id.
        assertEquals(Collections.singletonList("977910:1"), members(77913));
    }

    @Test
    void timeRangesKeepTheirIndexUnique() {
        GlsHuntGroupTimeRange morning = new GlsHuntGroupTimeRange();
        morning.setTimeIndex("j9-1");
        morning.setStartTime("08:00");
        morning.setEndTime("12:00");
        GlsHuntGroupTimeRange afternoon = new GlsHuntGroupTimeRange();
        afternoon.setTimeIndex("j9-2");
        afternoon.setStartTime("13:00");
        afternoon.setEndTime("18:00");
        // saveBatch fills in the ids that updateById and removeByIds use later.
        assertTrue(timeRangeService.saveBatch(Arrays.asList(morning, afternoon)));
        GlsHuntGroupTimeRange again = new GlsHuntGroupTimeRange();
        again.setTimeIndex("j9-1");
        // A second row with index "j9-1" breaks the unique time_index constraint. It surfaces as
        // Spring's DuplicateKeyException.
        assertThrows(DuplicateKeyException.class, () -> timeRangeService.save(again));
        afternoon.setEndTime("17:30");
        assertTrue(timeRangeService.updateById(afternoon));
        assertEquals("17:30", timeRangeService.getById(afternoon.getId()).getEndTime());
        assertTrue(timeRangeService.removeByIds(Arrays.asList(morning.getId(), afternoon.getId())));
        assertEquals(0, count("select count(*) from gls_hunt_group_time_range where time_index like 'j9-%'"));
    }
}
