/*
 * Tests the callee prefix service. It covers the service-type tree and form dictionaries, saving
 * prefix rules with their side effects, and removing them. A save writes the config row, a
 * per-digit rule list and a JSON copy in Redis db 1. Depending on the call property, it also
 * claims a paging or hunt group access prefix, adds a paging group member or local numbers. Every
 * prefix starts with the random five-digit P, so the after-each cleanup can find all rows, group
 * links and Redis entries by that prefix.
 */
package com.zenvilix.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.common.enums.BaseServiceCallPropertyEnum;
import com.zenvilix.common.enums.CalleePrefixServiceTypeEnum;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.enums.SupplementaryServiceEnum;
import com.zenvilix.common.enums.VirtualUserCallPropertyEnum;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.model.prefixConfiguration.QueryCalleePrefixConfiguration;
import com.zenvilix.system.service.ITmCalleePrefixConfigurationService;
import com.zenvilix.system.vo.CalleeTypePropertiesVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/** Callee prefixes: the type tree, saving with its group/number side effects and Redis rules, removal. */
class CalleePrefixJobTest extends JobTest {

    /** Five digits: prefixes are P + one more character, groups are numbered P and P + 1. */
    private static final int P = 70_000 + new Random().nextInt(20_000);
    /**
     * The character set expected in the Redis rule list for each position that may hold any
     * dialled character.
     */
    private static final String ANY = "0123456789*#+";

    @Autowired
    private ITmCalleePrefixConfigurationService service;
    @Autowired
    private JedisPool jedisPool;

    @AfterEach
    void cleanUp() {
        // deletePrefixRule runs first, while the config rows still exist, to clear the Redis
        // entries. The SQL deletes then remove whatever rows and group links are left.
        List<Long> ids = jdbcTemplate.queryForList(
                "select id from tm_callee_prefix_configuration where prefix like ?", Long.class, P + "%");
        if (!ids.isEmpty()) {
            service.deletePrefixRule(ids);
        }
        jdbcTemplate.update("delete from tm_callee_prefix_configuration where prefix like ?", P + "%");
        jdbcTemplate.update("delete from um_local_number where number like ?", P + "%");
        // Group P is used by the saving test and group P + 1 by the refusal test, so both are
        // removed.
        jdbcTemplate.update("delete from gs_paging_group where group_id in (?, ?)", P, P + 1);
        jdbcTemplate.update("delete from gs_paging_group_member where group_id = ?", P);
        jdbcTemplate.update("delete from gs_hunt_group where group_number = ?", P);
    }

    @Test
    void typeTreeLabelsEveryConfiguredCodeAndInitGivesTheFormDictionaries() {
        List<CalleeTypePropertiesVo> tree = service.initCalleeTypeAndProperties();
        List<CalleeTypePropertiesVo> nodes = new ArrayList<>(tree);
        // The tree is flattened one level down; every type and child must carry a label, and a
        // failure reports the code that lacks one.
        tree.forEach(type -> nodes.addAll(type.getChildren()));
        nodes.forEach(node -> assertTrue(StringUtils.isNotBlank(node.getDictLabel()), node.getDictValue()));
        List<String> codes = nodes.stream().map(CalleeTypePropertiesVo::getDictValue).collect(Collectors.toList());
        assertTrue(codes.containsAll(List.of(CalleePrefixServiceTypeEnum.BASIC_SERVICE.getCode(),
                CalleePrefixServiceTypeEnum.SOFT_CONSOLE_SERVICE.getCode(), BaseServiceCallPropertyEnum.EMERGENCY_CALL.getCode(),
                SupplementaryServiceEnum.PAGING_GROUP.getCode(), CalleePrefixServiceTypeEnum.CALL_HUNT_GROUP.getCode(),
                CalleePrefixServiceTypeEnum.MANAGER_SECRETARY_MEETING.getCode(),
                VirtualUserCallPropertyEnum.MEETING_CALL.getCode(), "callSoftConsoleGroup")), codes.toString());

        Map<String, Object> init = service.init();
        // init's keys are sorted before comparing, so the test does not depend on the map's
        // iteration order.
        assertEquals(List.of("callResourceDict", "customRightsDict", "numberChangeTypeDict", "numberLengthChangeTypeDict",
                "officeRouteSelectionCode"), init.keySet().stream().sorted().collect(Collectors.toList()));
    }

    @Test
    void savingStoresRulesAndClaimsGroupsAndRemovingReleasesThem() {
        jdbcTemplate.update("insert into gs_paging_group (group_id, name) values (?, 'j10')", P);
        jdbcTemplate.update("insert into gs_hunt_group (group_number, group_name) values (?, 'j10')", P);
        TmCalleePrefixConfiguration basic = prefix("1", "basicService", "localCall");
        basic.setMaximumNumberLength(9L);
        // In the wildcard pattern, [1-3] allows one digit from 1 to 3 and X allows any digit.
        TmCalleePrefixConfiguration wildcard = prefix("[1-3]X", "basicService", "localCall");
        wildcard.setPrefixType("wildcardPrefix");
        wildcard.setMaximumNumberLength(12L);
        TmCalleePrefixConfiguration emergency = prefix("2", "basicService", BaseServiceCallPropertyEnum.EMERGENCY_CALL.getCode());
        emergency.setAssociatePagingGroup("1");
        emergency.setPagingGroupId((long) P);
        TmCalleePrefixConfiguration paging = prefix("3", "supplementaryService", SupplementaryServiceEnum.PAGING_GROUP.getCode());
        paging.setPagingGroupId((long) P);
        TmCalleePrefixConfiguration hunt = prefix("4", "virtualUser", CalleePrefixServiceTypeEnum.CALL_HUNT_GROUP.getCode());
        hunt.setHuntGroupId((long) P);
        List<TmCalleePrefixConfiguration> all = List.of(basic, wildcard, emergency, paging, hunt);
        all.forEach(config -> assertEquals(200, service.saveOrUpdateConfig(config).getCode()));

        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            // The rule list holds one entry per prefix character, followed by one ANY entry per
            // extra allowed digit. For example, P = 70123 gives prefix 701231, six characters;
            // with a maximum length of 9 that is 7,0,1,2,3,1 and then three ANY entries.
            List<String> digits = new ArrayList<>(List.of(basic.getPrefix().split("")));
            digits.addAll(List.of(ANY, ANY, ANY));
            assertEquals(digits, jedis.lrange(RedisKeyEnum.PREFIX_RULE.getKey() + basic.getId(), 0, -1));
            List<String> wild = jedis.lrange(RedisKeyEnum.PREFIX_RULE.getKey() + wildcard.getId(), 0, -1);
            // Positions 0 to 4 hold the digits of P; [1-3] becomes "123" at position 5 and X
            // becomes all ten digits at position 6.
            assertEquals(List.of("123", "0123456789"), wild.subList(5, 7));
            TmCalleePrefixConfiguration stored = JSON.parseObject(
                    jedis.hget(RedisKeyEnum.PREFIX_RULE_IDS.getKey(), "" + wildcard.getId()), TmCalleePrefixConfiguration.class);
            assertEquals(0L, stored.getMinimumNumberLength());
            // The stored copy holds maximum 7, not the 12 set on the object before saving.
            assertEquals(7L, stored.getMaximumNumberLength());
        }
        assertEquals(P + "3", jdbcTemplate.queryForObject("select access_prefix from gs_paging_group where group_id = ?", String.class, P));
        assertEquals(P + "4", jdbcTemplate.queryForObject("select access_prefix from gs_hunt_group where group_number = ?", String.class, P));
        // The emergency prefix linked to paging group P is stored as a prefix-type member of that
        // group.
        assertEquals(List.of(Integer.parseInt(P + "2")), jdbcTemplate.queryForList(
                "select member_number from gs_paging_group_member where group_id = ? and member_type = 'prefix'", Integer.class, P));
        // Only the paging and hunt prefixes become local numbers; the basic and emergency prefixes
        // do not.
        assertEquals(List.of(P + "3", P + "4"), jdbcTemplate.queryForList(
                "select number from um_local_number where number like ? and typeof = 'prefix' order by number", String.class, P + "%"));
        // Changing the paging prefix moves the group's access prefix and replaces the P3 local
        // number with P5.
        paging.setPrefix(P + "5");
        assertEquals(200, service.saveOrUpdateConfig(paging).getCode());
        assertEquals(P + "5", jdbcTemplate.queryForObject("select access_prefix from gs_paging_group where group_id = ?", String.class, P));
        assertEquals(List.of(P + "4", P + "5"), jdbcTemplate.queryForList(
                "select number from um_local_number where number like ? and typeof = 'prefix' order by number", String.class, P + "%"));
        QueryCalleePrefixConfiguration query = new QueryCalleePrefixConfiguration();
        query.setPrefix("" + P);
        // A query by P matches all five saved prefixes.
        assertEquals(5, service.page(new Page<>(1, 10), query).getTotal());

        assertTrue(service.remove(all.stream().map(TmCalleePrefixConfiguration::getId).collect(Collectors.toList())));
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            assertFalse(jedis.exists(RedisKeyEnum.PREFIX_RULE.getKey() + basic.getId()));
            assertNull(jedis.hget(RedisKeyEnum.PREFIX_RULE_IDS.getKey(), "" + hunt.getId()));
        }
        // After removal, both access prefixes are empty strings, not null.
        assertEquals(List.of("", ""), jdbcTemplate.queryForList("select access_prefix from gs_paging_group where group_id = ?"
                + " union all select access_prefix from gs_hunt_group where group_number = ?", String.class, P, P));
        assertEquals(0, jdbcTemplate.queryForObject("select (select count(*) from gs_paging_group_member where group_id = ?)"
                + " + (select count(*) from um_local_number where number like ?)", Integer.class, P, P + "%"));
    }

    @Test
    void refusedPrefixesLeaveNothingBehind() {
        TmCalleePrefixConfiguration hunt = prefix("5", "virtualUser", CalleePrefixServiceTypeEnum.CALL_HUNT_GROUP.getCode());
        hunt.setHuntGroupId(-1L);
        // A hunt group id that matches no group returns 500 instead of throwing.
        assertEquals(500, service.saveOrUpdateConfig(hunt).getCode());

        // Group P + 1 already has an access prefix, so claiming it for another paging prefix
        // throws.
        jdbcTemplate.update("insert into gs_paging_group (group_id, name, access_prefix) values (?, 'j10', '1')", P + 1);
        TmCalleePrefixConfiguration paging = prefix("6", "supplementaryService", SupplementaryServiceEnum.PAGING_GROUP.getCode());
        paging.setPagingGroupId((long) P + 1);
        assertThrows(RuntimeException.class, () -> service.saveOrUpdateConfig(paging));

        // P7 is already used as an extension number, so a secretary prefix with the same digits
        // throws.
        jdbcTemplate.update("insert into um_local_number (number, typeof) values (?, 'extension')", P + "7");
        String secretary = CalleePrefixServiceTypeEnum.MANAGER_SECRETARY_MEETING.getCode();
        assertThrows(RuntimeException.class, () -> service.saveOrUpdateConfig(prefix("7", "virtualUser", secretary)));
        // None of the three refused saves left a config row behind.
        assertEquals(0, jdbcTemplate.queryForObject(
                "select count(*) from tm_callee_prefix_configuration where prefix like ?", Integer.class, P + "%"));

        // The P8 save is only tried when no secretary meeting prefix exists yet. Either way the P9
        // save is then refused with 500, because one already exists.
        if (jdbcTemplate.queryForObject("select count(*) from tm_callee_prefix_configuration where call_property = ?",
                Integer.class, secretary) == 0) {
            assertEquals(200, service.saveOrUpdateConfig(prefix("8", "virtualUser", secretary)).getCode());
        }
        assertEquals(500, service.saveOrUpdateConfig(prefix("9", "virtualUser", secretary)).getCode());
    }

    /**
     * P plus a one-character suffix gives a six-character prefix, and the default maximum length
     * of 6 leaves no extra digits.
     */
    private static TmCalleePrefixConfiguration prefix(String suffix, String serviceType, String callProperty) {
        TmCalleePrefixConfiguration config = new TmCalleePrefixConfiguration();
        config.setPrefix(P + suffix);
        config.setServiceType(serviceType);
        config.setCallProperty(callProperty);
        config.setMaximumNumberLength(6L);
        return config;
    }
}
