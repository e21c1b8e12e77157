/*
 * Tests operator-console groups and their members. Group creation rejects a busy or offline policy
 * whose switchboard or night service number is missing, and writes nothing in that case. On
 * success it writes a queue row with fixed settings and sends an AMI queue show command. Adding a
 * member requires an existing SIP user with the telephonist business, one monitor per group and
 * one group per member. Deleting a group also removes its members and its queue. The helpers
 * return only the result message, which is compared with localized MessageUtils texts. cleanUp
 * runs before and after each test over groups 77920-77929 and queue names starting with
 * consoleGroup:7792.
 */
package com.zenvilix.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.entity.GsSoftConsoleGroup;
import com.zenvilix.system.entity.GsSoftConsoleGroupMember;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.IGsSoftConsoleGroupMemberService;
import com.zenvilix.system.service.IGsSoftConsoleGroupService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Operator-console groups 77921-77922 with members 77920-77922 (device ids 977920-977922).
 */
class SoftConsoleGroupJobTest extends GroupJobTest {

    @Autowired
    private IGsSoftConsoleGroupService groupService;

    @Autowired
    private IGsSoftConsoleGroupMemberService memberService;

    @BeforeEach
    @AfterEach
    void cleanUp() {
        // Removes the SIP users whose device ids share this prefix, which covers 977920-977922.
        removeSipUsers("97792");
        jdbcTemplate.update("delete from gs_soft_console_group where group_number between 77920 and 77929");
        jdbcTemplate.update("delete from gs_soft_console_group_member where group_number between 77920 and 77929");
        jdbcTemplate.update("delete from queues where name like 'consoleGroup:7792%'");
        jdbcTemplate.update("delete from queue_members where queue_name like 'consoleGroup:7792%'");
    }

    /**
     * Returns only the message of the create result, either "Success" or a localized validation
     * text; the 77922 case shows that all four fields may be null.
     */
    private String create(int number, String busy, String offline, String switchboard, String night) {
        GsSoftConsoleGroup g = new GsSoftConsoleGroup();
        g.setGroupNumber(number);
        g.setBusyPolicy(busy);
        g.setOfflinePolicy(offline);
        g.setSwitchboardNumber(switchboard);
        g.setNightServiceNumber(night);
        return groupService.create(g).getMsg();
    }

    /**
     * monitor 1 marks the member as its group's monitor; the test below shows a second monitor in
     * the same group is refused.
     */
    private String member(int group, String number, int monitor) {
        GsSoftConsoleGroupMember m = new GsSoftConsoleGroupMember();
        m.setGroupNumber(group);
        m.setMemberNumber(number);
        m.setMonitor(monitor);
        return memberService.create(m).getMsg();
    }

    /** Switches the telephonist simple business on, as the user's business settings do. */
    private void telephonist(String number) throws Exception {
        SipUser user = sipUserService.getSipUserByNumber(number);
        ModifySip modify = new ModifySip();
        modify.setId(user.getId());
        // Copies the user's current business array one slot longer and appends telephonist, so the
        // businesses the user already has are kept; this assumes getSimpleBusiness is not null.
        String[] business = Arrays.copyOf(user.getSimpleBusiness(), user.getSimpleBusiness().length + 1);
        business[business.length - 1] = "telephonist";
        modify.setSimpleBusiness(business);
        // updateSimpleBusiness returns the number of users changed, and exactly one is expected.
        assertEquals(1, sipUserService.updateSimpleBusiness(modify));
    }

    @Test
    void createChecksPoliciesAndWritesTheQueue() throws Exception {
        // Each rejected call leaves switchboardNumber or nightServiceNumber null where its policy
        // uses it: queueThenVudn and vudn lack a switchboard number, and nightNumber lacks a night
        // number. The call with both numbers set succeeds.
        assertEquals(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.busy.policy"), create(77921, "queueThenVudn", null, null, "200"));
        assertEquals(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.offline.policy"), create(77921, null, "vudn", null, "200"));
        assertEquals(MessageUtils.message("IGsSoftConsoleGroupServiceImpl.busy.policyNight"), create(77921, "nightNumber", null, "100", null));
        // The three rejected creates leave no queue row behind.
        assertEquals(0, count("select count(*) from queues where name like 'consoleGroup:7792%'"));

        // Marks the AMI actions already recorded so that only those of the two successful creates
        // are checked.
        int ami = recorded("ami-actions.jsonl").size();
        assertEquals("Success", create(77921, "vudn", "nightNumber", "100", "200"));
        assertEquals("Success", create(77922, null, null, null, null));
        List<String> sent = recordedSince("ami-actions.jsonl", ami);
        // Even the group created with every policy null sends a queue show for its own queue.
        assertTrue(sent.stream().anyMatch(l -> l.contains("\"command\": \"queue show consoleGroup:77922\"")));
        // row returns every column of the queue row, so the checks below also catch a value
        // written to the wrong column.
        Map<String, Object> queue = row("select * from queues where name = 'consoleGroup:77921'");
        assertEquals("default", queue.get("musiconhold"));
        assertEquals(30, queue.get("timeout"));
        assertEquals("no", queue.get("ringinuse"));
        assertEquals(15, queue.get("retry"));
        assertEquals("no", queue.get("autofill"));
        assertEquals(0, queue.get("maxlen"));
        assertEquals("rrmemory", queue.get("strategy"));
        assertEquals(0, queue.get("weight"));
        // the name and the eight above only: no argument landed in another column
        assertEquals(9, queue.values().stream().filter(v -> v != null).count());
        // Only the two successful creates stored a group row; the three rejected 77921 attempts
        // stored none.
        assertEquals(2, count("select count(*) from gs_soft_console_group where group_number between 77920 and 77929"));
    }

    @Test
    void membersNeedTheTelephonistBusinessAndOneGroup() throws Exception {
        // Creates SIP users 77920-77922, with device ids 977920-977922.
        sip("77920", "977920", 3);
        create(77921, null, null, null, null);
        create(77922, null, null, null, null);
        // 77929 has no SIP user, which gives not.exist; 77920 exists but lacks the telephonist
        // business, which gives config.operator.
        assertEquals(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.not.exist"), member(77921, "77929", 0));
        assertEquals(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.config.operator"), member(77921, "77920", 0));
        telephonist("77920");
        telephonist("77921");
        telephonist("77922");
        assertEquals("Success", member(77921, "77920", 1));
        // 77920 is already 77921's monitor, so 77921 is refused as a second monitor but accepted
        // as an ordinary member.
        assertEquals(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.exists.monitor"), member(77921, "77921", 1));
        assertEquals("Success", member(77921, "77921", 0));
        // 77920 already belongs to 77921, so it cannot join 77922.
        assertEquals(MessageUtils.message("GsSoftConsoleGroupMemberServiceImpl.exists.group"), member(77922, "77920", 0));
        assertEquals("Success", member(77922, "77922", 0));
        // Every member is written paused (1) whatever its monitor flag, and in the order it was
        // added.
        assertEquals(Arrays.asList("consoleGroup:77921 PJSIP/977920 1", "consoleGroup:77921 PJSIP/977921 1", "consoleGroup:77922 PJSIP/977922 1"),
                jdbcTemplate.queryForList("select concat_ws(' ', queue_name, interface, paused) from queue_members"
                        + " where queue_name like 'consoleGroup:7792%' order by uniqueid", String.class));
        // The lookup takes a device id, not the SIP number, and returns group numbers as strings.
        assertEquals(Collections.singletonList("77921"), memberService.getGroupNumberByNumber("977921"));

        Long id = groupService.lambdaQuery().eq(GsSoftConsoleGroup::getGroupNumber, 77921).one().getId();
        // The unknown id -1 deletes nothing, so the count covers only group 77921.
        assertEquals(1, groupService.deleteByIds(Arrays.asList(id, -1L)));
        // Deleting 77921 removed its member links, queue members and queue row, and left 77922's
        // untouched.
        assertEquals(0, memberService.getGroupNumberByNumber("977921").size());
        assertEquals(Collections.singletonList("77922"), memberService.getGroupNumberByNumber("977922"));
        assertEquals(1, count("select count(*) from queue_members where queue_name like 'consoleGroup:7792%'"));
        assertEquals(Collections.singletonList("consoleGroup:77922"),
                jdbcTemplate.queryForList("select name from queues where name like 'consoleGroup:7792%'", String.class));
    }
}
