/*
 * Tests paging groups, their members and initiators, the link between a callee prefix and a paging
 * group, and per-user audio paging rows. Before and after each test, cleanUp clears SIP users
 * starting 97793, the three paging tables for group ids 77930-77939, prefixes starting 7793, and
 * audio paging rows for device ids starting 97793. A SIP member with a count adds that many
 * consecutive numbers, and the batch is refused as a whole if any number has no SIP user. A prefix
 * member marks its prefix row as associated and records the group id. Adding the same prefix to a
 * second group moves it there.
 */
package com.zenvilix.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.TmCalleePrefixConfigurationDao;
import com.zenvilix.system.entity.GsPagingGroup;
import com.zenvilix.system.entity.GsPagingGroupInitiators;
import com.zenvilix.system.entity.GsPagingGroupMember;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.entity.UmSipUserAudioPagingInitiators;
import com.zenvilix.system.entity.UmSipUserAudioPagingMember;
import com.zenvilix.system.enums.GsPagingGroupInitiatorsTypeEnum;
import com.zenvilix.system.enums.GsPagingGroupIntraOfficeInitiatorsEnum;
import com.zenvilix.system.enums.GsPagingGroupMemberPagingTypeEnum;
import com.zenvilix.system.enums.GsPagingGroupMemberTypeEnum;
import com.zenvilix.system.enums.GsPagingGroupOuterOfficeInitiatorsEnum;
import com.zenvilix.system.enums.GsPagingGroupPlayPrompToneEnum;
import com.zenvilix.system.enums.GsPagingGroupPriorityEnum;
import com.zenvilix.system.service.GsPagingGroupInitiatorsService;
import com.zenvilix.system.service.GsPagingGroupMemberService;
import com.zenvilix.system.service.GsPagingGroupService;
import com.zenvilix.system.service.IUmSipUserAudioPagingInitiatorsService;
import com.zenvilix.system.service.IUmSipUserAudioPagingMemberService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Paging groups 77931-77933, SIP members 77930-77932 (device ids 977930-977932), emergency-call
 * prefix 77938; per-user audio paging of 977930.
 */
class PagingGroupJobTest extends GroupJobTest {

    @Autowired
    private GsPagingGroupService groupService;

    @Autowired
    private GsPagingGroupMemberService memberService;

    @Autowired
    private GsPagingGroupInitiatorsService initiatorsService;

    @Autowired
    private IUmSipUserAudioPagingInitiatorsService audioInitiatorsService;

    @Autowired
    private IUmSipUserAudioPagingMemberService audioMemberService;

    @Autowired
    private TmCalleePrefixConfigurationDao prefixDao;

    @BeforeEach
    @AfterEach
    void cleanUp() {
        removeSipUsers("97793");
        for (String t : new String[]{"gs_paging_group", "gs_paging_group_member", "gs_paging_group_initiators"}) {
            jdbcTemplate.update("delete from " + t + " where group_id between 77930 and 77939");
        }
        jdbcTemplate.update("delete from tm_callee_prefix_configuration where prefix like '7793%'");
        jdbcTemplate.update("delete from um_sip_user_audio_paging_initiators where device_id like '97793%'");
        jdbcTemplate.update("delete from um_sip_user_audio_paging_member where device_id like '97793%'");
    }

    /**
     * The enums are stored as the codes "specified", "none", "high" and "yes", which the first
     * test reads back as one string.
     */
    private void group(int id, String accessPrefix) {
        GsPagingGroup g = new GsPagingGroup();
        g.setGroupId(id);
        g.setName("paging" + id);
        g.setAccessPrefix(accessPrefix);
        g.setIntraOfficeInitiators(GsPagingGroupIntraOfficeInitiatorsEnum.INTRA_OFFICE_INITIATORS_SPECIFIED);
        g.setOuterOfficeInitiators(GsPagingGroupOuterOfficeInitiatorsEnum.OUTER_OFFICE_INITIATORS_NONE);
        g.setPriority(GsPagingGroupPriorityEnum.PRIORITY_HIGH);
        g.setPlayPromptTone(GsPagingGroupPlayPrompToneEnum.PLAY_PROMPT_TONE_YES);
        assertTrue(groupService.save(g));
    }

    /**
     * The count is the number of consecutive member numbers to add, starting at number. Prefix
     * members pass null.
     */
    private GsPagingGroupMember member(int group, GsPagingGroupMemberTypeEnum type, int number, Integer count) {
        GsPagingGroupMember m = new GsPagingGroupMember();
        m.setGroupId(group);
        m.setMemberType(type);
        m.setMemberNumber(number);
        m.setPagingType(GsPagingGroupMemberPagingTypeEnum.PAGING_TYPE_MULTICAST);
        m.setCount(count);
        return m;
    }

    private List<String> members() {
        // Each entry reads "groupId memberType memberNumber" in insertion order, for example
        // "77931 sip 77930".
        return jdbcTemplate.queryForList("select concat_ws(' ', group_id, member_type, member_number) from gs_paging_group_member"
                + " where group_id between 77930 and 77939 order by id", String.class);
    }

    private Map<String, Object> prefix() {
        // Reads the association flag and the linked group id of the emergency prefix 77938.
        return row("select associate_paging_group, paging_group_id from tm_callee_prefix_configuration where prefix = '77938'");
    }

    private List<Long> ids(int from, int to) {
        // Database ids, not group numbers, because deleteByIds works on ids.
        return groupService.lambdaQuery().between(GsPagingGroup::getGroupId, from, to).list()
                .stream().map(GsPagingGroup::getId).collect(Collectors.toList());
    }

    @Test
    void groupsMembersInitiatorsAndDelete() throws Exception {
        // Creates SIP users 77930 to 77932 only, so a count of 3 from 77931 reaches the missing
        // number 77933.
        sip("77930", "977930", 3);
        group(77931, null);
        group(77932, null);
        // Only 77933 gets an access prefix, and that prefix later blocks any delete that includes
        // this group.
        group(77933, "77939");
        assertEquals("specified none high yes", row("select concat_ws(' ', intra_office_initiators, outer_office_initiators,"
                + " priority, play_prompt_tone) c from gs_paging_group where group_id = 77931").get("c"));
        List<Object> dict = groupService.getPagingGroupDict().stream().map(m -> m.get("dictValue")).collect(Collectors.toList());
        // The dictionary values are the group numbers as Integer, so the list is compared with int
        // literals.
        assertTrue(dict.containsAll(Arrays.asList(77931, 77932, 77933)));

        assertEquals(200, memberService.saveMember(member(77931, GsPagingGroupMemberTypeEnum.MEMBER_TYPE_SIP, 77930, 3)).getCode());
        // 77933 is no SIP user: the whole batch is refused
        assertThrows(RuntimeException.class,
                () -> memberService.saveMember(member(77932, GsPagingGroupMemberTypeEnum.MEMBER_TYPE_SIP, 77931, 3)));
        // Group 77932 has no members, so nothing from the refused batch was written.
        assertEquals(Arrays.asList("77931 sip 77930", "77931 sip 77931", "77931 sip 77932"), members());

        GsPagingGroupInitiators initiator = new GsPagingGroupInitiators();
        initiator.setGroupId(77931);
        initiator.setMemberNumber(77932);
        initiator.setInitiatorType(GsPagingGroupInitiatorsTypeEnum.INITIATOR_TYPE_INTRA_OFFICE);
        assertTrue(initiatorsService.save(initiator));
        assertEquals(GsPagingGroupInitiatorsTypeEnum.INITIATOR_TYPE_INTRA_OFFICE, initiatorsService.getById(initiator.getId()).getInitiatorType());

        // a group that still has an access prefix stops the whole delete
        RuntimeException e = assertThrows(RuntimeException.class, () -> groupService.deleteByIds(ids(77931, 77933)));
        // The error text comes from MessageUtils under the
        // "GsPagingGroupServiceImpl.association.prefix" key.
        assertEquals(MessageUtils.message("GsPagingGroupServiceImpl.association.prefix"), e.getMessage());
        // All three groups still exist: the refused delete removed none of them, not even the two
        // without a prefix.
        assertEquals(3, ids(77931, 77933).size());
        // Without 77933 both groups are deleted, and their member rows go with them.
        assertEquals(2, groupService.deleteByIds(ids(77931, 77932)));
        assertEquals(0, members().size());
        assertEquals(Collections.singletonList(77933), groupService.lambdaQuery().between(GsPagingGroup::getGroupId, 77930, 77939)
                .list().stream().map(GsPagingGroup::getGroupId).collect(Collectors.toList()));
    }

    @Test
    void prefixMemberLinksTheEmergencyPrefixToOneGroup() {
        group(77931, null);
        group(77932, null);
        TmCalleePrefixConfiguration p = new TmCalleePrefixConfiguration();
        p.setPrefix("77938");
        p.setServiceType("basicService");
        p.setCallProperty("emergencyCall");
        // The prefix row is inserted straight through the DAO as an emergency-call prefix, so the
        // member service finds a row to link.
        prefixDao.insert(p);

        memberService.saveMember(member(77932, GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX, 77938, null));
        // The flag is the string "1", and the group id comes back as a Long.
        assertEquals("1", prefix().get("associate_paging_group"));
        assertEquals(77932L, prefix().get("paging_group_id"));
        // the same prefix in another group moves there
        memberService.saveMember(member(77931, GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX, 77938, null));
        // The old member row in 77932 is gone, so the prefix belongs to a single group.
        assertEquals(Collections.singletonList("77931 prefix 77938"), members());
        assertEquals(77931L, prefix().get("paging_group_id"));

        List<Long> ids = memberService.lambdaQuery().eq(GsPagingGroupMember::getGroupId, 77931).list()
                .stream().map(GsPagingGroupMember::getId).collect(Collectors.toList());
        // Removing the prefix member by its member id clears the link: the flag returns to "0" and
        // the group id to null.
        assertTrue(memberService.removeMember(ids));
        assertEquals("0", prefix().get("associate_paging_group"));
        assertEquals(null, prefix().get("paging_group_id"));
        assertEquals(0, members().size());
    }

    @Test
    void audioPagingOfAUser() {
        UmSipUserAudioPagingInitiators initiator = new UmSipUserAudioPagingInitiators();
        initiator.setDeviceId("977930");
        initiator.setInitiatorNumber("77931");
        UmSipUserAudioPagingMember first = new UmSipUserAudioPagingMember();
        first.setDeviceId("977930");
        first.setMemberNumber("77932");
        UmSipUserAudioPagingMember second = new UmSipUserAudioPagingMember();
        second.setDeviceId("977930");
        second.setMemberNumber("77933");
        assertTrue(audioInitiatorsService.save(initiator));
        assertTrue(audioMemberService.saveBatch(Arrays.asList(first, second)));
        assertEquals(2, audioMemberService.lambdaQuery().eq(UmSipUserAudioPagingMember::getDeviceId, "977930").count());
        assertEquals("77931", audioInitiatorsService.lambdaQuery().eq(UmSipUserAudioPagingInitiators::getDeviceId, "977930").one().getInitiatorNumber());
        // Removing by id deletes only the first member, leaving 77933.
        assertTrue(audioMemberService.removeById(first.getId()));
        assertEquals(Collections.singletonList("77933"), jdbcTemplate.queryForList(
                "select member_number from um_sip_user_audio_paging_member where device_id = '977930'", String.class));
    }
}
