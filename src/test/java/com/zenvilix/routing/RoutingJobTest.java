/*
 * Integration tests for the number-analysis and routing services, run against a live database
 * through injected services and the inherited jdbcTemplate. Before each test, twoOfEachIndex
 * writes two linked rows per routing index, keyed B and B + 1. Tests then add their own rows that
 * point back at those keys (rerouting, bearer trunks, time limits, mappings, prefixes and raw SQL
 * inserts). Assertions check dictionaries, which are lists of maps with dictValue and dictLabel,
 * and lookups by index. cleanUp deletes rows keyed S or S1 from each table the tests write to, so
 * setup, tests and teardown all depend on B staying fixed for the run.
 */
package com.zenvilix.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.JobTest;
import com.zenvilix.system.entity.BearerTrunkConfiguration;
import com.zenvilix.system.entity.CallTimeLimitIndex;
import com.zenvilix.system.entity.NumberMapping;
import com.zenvilix.system.entity.ReroutingConfiguration;
import com.zenvilix.system.entity.TmCallSource;
import com.zenvilix.system.entity.TmCallerCalledPrefixRoutingConf;
import com.zenvilix.system.entity.TmCallerPrefixConfiguration;
import com.zenvilix.system.entity.TmFailureProcessingIndex;
import com.zenvilix.system.entity.TmNumberChangeIndex;
import com.zenvilix.system.entity.TmOfficeRoute;
import com.zenvilix.system.entity.TmOfficeRouteSelectionCode;
import com.zenvilix.system.entity.TmTimeSegment;
import com.zenvilix.system.enums.TmNumberChangeIndexChangeTypeEnum;
import com.zenvilix.system.enums.TmOfficeRouteSelectionCodePolicyEnum;
import com.zenvilix.system.model.CallerAndCalleeRouteConfig;
import com.zenvilix.system.model.OfficeRouteModel;
import com.zenvilix.system.service.BearerTrunkConfigurationService;
import com.zenvilix.system.service.CallTimeLimitIndexService;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.I18nLangService;
import com.zenvilix.system.service.ISmDeviceMngCustomRightService;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.ITmCallerCalledPrefixRoutingConfService;
import com.zenvilix.system.service.ITmCallerPrefixConfigurationService;
import com.zenvilix.system.service.ITmFailureProcessingIndexService;
import com.zenvilix.system.service.ITmNumberChangeIndexService;
import com.zenvilix.system.service.ITmOfficeRouteSelectionCodeService;
import com.zenvilix.system.service.ITmOfficeRouteService;
import com.zenvilix.system.service.ITmTimeSegmentService;
import com.zenvilix.system.service.NumberMappingService;
import com.zenvilix.system.service.ReroutingConfigurationService;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;

/**
 * Number analysis and routing. Each test starts from two of each index (numbered B and
 * B + 1): selection codes, office routes, time segments, failure processing, number change, call sources.
 */
class RoutingJobTest extends JobTest {

    /**
     * Random base key between 100000 and 899999, so this run's rows are unlikely to collide with
     * rows already in the database. It is drawn once when the class loads, so every test and
     * cleanup in the run sees the same value. For example, a draw of 345 gives B = 100345, S =
     * "100345" and S1 = "100346"; B + 1 stays six digits even at the top of the range.
     */
    private static final int B = 100_000 + new Random().nextInt(800_000);
    /**
     * Text forms of B and B + 1 are kept because many setters and dictionary values take strings.
     * They are also the two bind values of each delete in cleanUp.
     */
    private static final String S = "" + B;
    private static final String S1 = "" + (B + 1);

    @Autowired
    private ITmOfficeRouteService officeRouteService;
    @Autowired
    private ITmOfficeRouteSelectionCodeService selectionCodeService;
    @Autowired
    private ITmFailureProcessingIndexService failureService;
    @Autowired
    private ITmNumberChangeIndexService numberChangeService;
    @Autowired
    private ITmTimeSegmentService timeSegmentService;
    @Autowired
    private ITmCallSourceService callSourceService;
    @Autowired
    private ReroutingConfigurationService reroutingService;
    @Autowired
    private BearerTrunkConfigurationService bearerService;
    @Autowired
    private CallTimeLimitIndexService callTimeLimitService;
    @Autowired
    private NumberMappingService numberMappingService;
    @Autowired
    private ITmCallerPrefixConfigurationService callerPrefixService;
    @Autowired
    private ITmCallerCalledPrefixRoutingConfService callerCalledService;
    @Autowired
    private ICommonDictService dictService;
    @Autowired
    private ISmDeviceMngCustomRightService customRightService;
    @Autowired
    private I18nLangService i18nLangService;
    @Autowired
    private CallerAndCalleeRouteConfig routeConfig;

    /**
     * Id of the null-named custom right inserted by the custom-rights test, read back so cleanUp
     * can delete it by id. The -1 start gives cleanUp's id clause a value in tests that never
     * insert one. JUnit Jupiter builds a new instance per test by default, so the field is reset
     * for each test.
     */
    private Long customRightId = -1L;

    @BeforeEach
    void twoOfEachIndex() {
        // Round i = 0 uses the time policy and an insert-by-length number change, and round i = 1
        // uses the user-level policy and a delete change. Both rounds point their failure index,
        // standby selection node and reroute code at S, and their called number change at S1, so
        // lookups by S or S1 find both rows. The && chain short-circuits, so a save returning
        // false skips the later saves of that round and fails the assertion.
        for (int i = 0; i < 2; i++) {
            TmOfficeRouteSelectionCode code = new TmOfficeRouteSelectionCode();
            code.setOfficeRouteSelectionCode(B + i);
            code.setPolicy(TmOfficeRouteSelectionCodePolicyEnum.POLICY_BY_TIME);
            code.setFailureProcessingIdx(S);
            TmOfficeRoute route = new TmOfficeRoute();
            route.setOfficeRouteId(B + i);
            route.setOfficeRouteSelectionCode("" + (B + i));
            // Both routes store policyValue S. The first test expects S to surface as the time
            // segment index of route B (time policy) and as the user right levels of route B + 1
            // (user-level policy).
            route.setOfficeRouteSelectionPolicy(i == 0 ? TmOfficeRouteSelectionCodePolicyEnum.POLICY_BY_TIME
                    : TmOfficeRouteSelectionCodePolicyEnum.POLICY_USER_LEVEL);
            route.setPolicyValue(S);
            TmTimeSegment segment = new TmTimeSegment();
            segment.setTimeSegmentIndex("" + (B + i));
            TmFailureProcessingIndex failure = new TmFailureProcessingIndex();
            failure.setFailureProcessingIndex(B + i);
            failure.setSelectionNodeOfStandbyOfficeRoute(S);
            failure.setCalledNumberChange(S1);
            TmNumberChangeIndex change = new TmNumberChangeIndex();
            change.setNumberChangeIndex(B + i);
            // Only index B has the insert-by-length type. numberChangeAndTimeSegmentDictionaries
            // relies on this to find S, but not S1, in the length-change dictionary.
            change.setChangeType(i == 0 ? TmNumberChangeIndexChangeTypeEnum.CHANGE_TYPE_INSERT_BY_LENGTH
                    : TmNumberChangeIndexChangeTypeEnum.CHANGE_TYPE_DELETE);
            TmCallSource source = new TmCallSource();
            source.setCallSourceNo("" + (B + i));
            source.setRerouteCode(S);
            assertTrue(selectionCodeService.save(code) && officeRouteService.save(route) && timeSegmentService.save(segment)
                    && failureService.save(failure) && numberChangeService.save(change) && callSourceService.save(source));
        }
    }

    @AfterEach
    void cleanUp() {
        // Pairs of table and key column. Every row written by setup or a test has S or S1 (or the
        // numerically equal B or B + 1) in that column, so one in (?, ?) delete per table removes
        // it.
        String[][] columns = {{"tm_office_route_selection_code", "office_route_selection_code"}, {"tm_office_route", "office_route_id"},
                {"tm_time_segment", "time_segment_index"}, {"tm_failure_processing_index", "failure_processing_index"},
                {"tm_number_change_index", "number_change_index"}, {"tm_call_source", "call_source_no"},
                {"tm_rerouting_configuration", "callsourceno"}, {"tm_bearer_trunk_configuration", "callsourceno"},
                {"tm_call_time_limit_index", "call_time_limit_index"}, {"tm_number_mapping", "internal_number"},
                {"tm_caller_prefix_configuration", "call_source_no"}, {"tm_caller_called_prefix_routing_conf", "office_route_selection_code"},
                {"tm_callee_prefix_configuration", "office_route_selection_code"}, {"tm_group_config", "trunk_group_no"},
                {"tm_automatic_resource", "resource_name"}, {"gs_vms", "voice_mailbox_number"}};
        for (String[] column : columns) {
            // Table and column names are concatenated because JDBC placeholders bind only values;
            // S and S1 are bound as the two keys.
            jdbcTemplate.update("delete from " + column[0] + " where " + column[1] + " in (?, ?)", S, S1);
        }
        // The name prefix "j10 B" matches both the "en" and "zh" translation rows inserted by the
        // custom-rights test.
        jdbcTemplate.update("delete from sm_device_mng_custom_right_lang where name like ?", "j10 " + B + "%");
        // Removes the right named "j10 B" and the null-named right by its captured id. When no
        // right was inserted, the id is still -1.
        jdbcTemplate.update("delete from sm_device_mng_custom_right where name = ? or id = ?", "j10 " + B, customRightId);
    }

    @Test
    void officeRoutesShowTheirPolicyValueAndJoinTheirCalleePrefixes() {
        OfficeRouteModel range = new OfficeRouteModel();
        // The selection code range S..S1 limits the paged query (page 1, size 10) to this run's
        // two routes, so exactly two records are expected.
        range.setStartOfficeRouteSelectionCode(S);
        range.setEndOfficeRouteSelectionCode(S1);
        List<OfficeRouteModel> routes = officeRouteService.queryByPage(new Page<>(1, 10), range).getRecords();
        assertEquals(2, routes.size());
        // Route B (time policy) reports its policyValue S as a time segment index. Route B + 1
        // (user-level policy) reports S as user right levels and has no time segment index.
        assertEquals(S, routes.get(0).getTimeSegmentIdx());
        assertEquals(S, routes.get(1).getUserRightLevels());
        assertNull(routes.get(1).getTimeSegmentIdx());

        OfficeRouteModel one = officeRouteService.getOfficeRouteById(routes.get(0).getId().intValue());
        assertEquals(S, one.getTimeSegmentIdx());
        assertTrue(values(one.getTimeSegmentDict()).containsAll(List.of(S, S1)));
        assertTrue(values(one.getOfficeRouteSelectionCodeDict()).containsAll(List.of(S, S1)));
        // A negative id is refused with IllegalArgumentException rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> officeRouteService.getOfficeRouteById(-1));
        // The filter drops routes from other data that may share time index S. The assertion
        // therefore checks that route B appears exactly once in the lookup.
        assertEquals(List.of(B), officeRouteService.getTmOfficeRouteByTimeIndex(List.of(S)).stream()
                .map(TmOfficeRoute::getOfficeRouteId).filter(id -> id == B).collect(Collectors.toList()));
        assertEquals(2, officeRouteService.getTmOfficeRouteByCode(List.of(S, S1)).size());

        // Adds two callee prefixes for selection code S. For B = 100345 these are "1003451" and
        // "1003452".
        jdbcTemplate.update("insert into tm_callee_prefix_configuration (prefix, office_route_selection_code) values (?, ?), (?, ?)",
                S + "1", S, S + "2", S);
        // The join returns one row per route with an Integer office_route_id. The prefix column
        // holds the route's prefixes joined by commas, so it is split and sorted before comparing,
        // because the join order is not fixed.
        Map<String, Object> joined = officeRouteService.getOfficeRouteAndCalleePrefix().stream()
                .filter(row -> Integer.valueOf(B).equals(row.get("office_route_id"))).findFirst().orElseThrow();
        assertEquals(List.of(S + "1", S + "2"), List.of(joined.get("prefix").toString().split(",")).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    void selectionCodesOfferTheFailureIndexesAndAreFoundByThem() {
        // init returns a map whose failureProcessingIdx entry is a dictionary list. Both failure
        // indexes must be offered.
        assertTrue(values(list(selectionCodeService.init().get("failureProcessingIdx"))).containsAll(List.of(S, S1)));
        // Both selection codes store failure index S, so the lookup by S returns two.
        assertEquals(2, selectionCodeService.getTmOfficeRouteSelectionCodeByIndex(List.of(S)).size());
        // An empty index list returns null, not an empty list, so callers must check for null.
        assertNull(selectionCodeService.getTmOfficeRouteSelectionCodeByIndex(Collections.emptyList()));
    }

    @Test
    void failureProcessingIsFoundByRouteAndByNumberChange() {
        Map<String, Object> init = failureService.init();
        assertTrue(values(list(init.get("officeRouteSelectionCodeDict"))).contains(S));
        // The number-change dictionary carries Integer values B and B + 1, unlike the string
        // values in the selection-code dictionary above.
        assertTrue(values(list(init.get("numberChangeDict"))).containsAll(List.of(B, B + 1)));
        // Both failure rows name S as the standby route selection node, so the lookup by S returns
        // two.
        assertEquals(2, failureService.getTmFailureProcessingIndexByCode(List.of(S)).size());
        // Both failure rows name S1 as the called number change, so the lookup by S1 returns two.
        assertEquals(2, failureService.getTmFailureProcessingIndexByNumberChangeIndex(List.of(S1)).size());
    }

    @Test
    void numberChangeAndTimeSegmentDictionaries() {
        List<Map<String, Object>> changes = dictService.getNumChangeIndexCodeDict();
        // The first entry is always a "None" choice, placed ahead of the stored indexes.
        assertEquals("None", changes.get(0).get("dictLabel"));
        assertTrue(values(changes).containsAll(List.of(B, B + 1)));
        List<Object> byLength = values(dictService.getNumLengthChangeIndexCodeDict());
        // Only changes of the insert-by-length type appear, so S (i = 0) is present and S1
        // (delete) is not. The list is printed on failure.
        assertTrue(byLength.contains(S) && !byLength.contains(S1), byLength.toString());
        assertTrue(values(dictService.getTimeSegmentDict()).containsAll(List.of(S, S1)));
        TmTimeSegment duplicate = new TmTimeSegment();
        duplicate.setTimeSegmentIndex(S);
        // The time segment index is unique, so saving S a second time raises DuplicateKeyException
        // instead of returning false.
        assertThrows(DuplicateKeyException.class, () -> timeSegmentService.save(duplicate));
    }

    @Test
    void callSourcesAndReroutingOfferTheirCodes() {
        assertTrue(values(callSourceService.getCallSourceCodeDict()).containsAll(List.of(S, S1)));
        assertTrue(values(callSourceService.getRerouteCodeDict()).containsAll(List.of(S, S1)));
        // Adds rerouting rows for call sources B and B + 1, both sending to selection code B and
        // route B.
        for (int i = 0; i < 2; i++) {
            ReroutingConfiguration rerouting = new ReroutingConfiguration();
            rerouting.setCallsourceno(B + i);
            rerouting.setOfficeRouteSelectionCode(B);
            rerouting.setRouteno(B);
            assertTrue(reroutingService.save(rerouting));
        }
        Map<String, Object> init = reroutingService.init();
        // Route numbers come from the office routes, so both S and S1 are offered.
        assertTrue(values(list(init.get("routeNo"))).containsAll(List.of(S, S1)));
        assertTrue(values(list(init.get("callSourceNo"))).contains(S1));
        // Each call source has exactly one rerouting row, so the lookup by S1 returns one.
        assertEquals(1, reroutingService.getReroutingConfigurationByCallSourceNo(List.of(S1)).size());
    }

    @Test
    void bearerTrunkUpdateClearsABlankNumberChange() {
        // Adds two bearer trunks, for call sources B and B + 1, both on route B with calling
        // number change S.
        for (int i = 0; i < 2; i++) {
            BearerTrunkConfiguration bearer = new BearerTrunkConfiguration();
            bearer.setCallsourceno(B + i);
            bearer.setOfficeRouteid(B);
            bearer.setCallingNumberChange(S);
            assertTrue(bearerService.save(bearer));
        }
        assertEquals(2, bearerService.getBearerTrunkConfigurationByNumberChangeIndex(List.of(S)).size());
        BearerTrunkConfiguration edit = bearerService.getBearerTrunkConfigurationByCallSourceNo(List.of(S)).get(0);
        // A blank calling number change is stored as null, while the prefix change in the same
        // update still applies. Afterwards only one trunk keeps change index S, so the count drops
        // from 2 to 1.
        edit.setCallingNumberChange(" ");
        edit.setCalledprefix("9");
        // The update returns the number of rows changed, here one.
        assertEquals(1, bearerService.updateBearerTrunkConfigurationById(edit));
        BearerTrunkConfiguration read = bearerService.getById(edit.getId());
        assertNull(read.getCallingNumberChange());
        assertEquals("9", read.getCalledprefix());
        assertEquals(1, bearerService.getBearerTrunkConfigurationByNumberChangeIndex(List.of(S)).size());
        assertTrue(values(list(bearerService.init().get("officeRouteid"))).contains(S1));
    }

    @Test
    void callTimeLimitsAndNumberMappingsAreStored() {
        // The office route ids are offered before any limit exists, so the dictionary is built
        // from the routes, not from the limits.
        assertTrue(values(list(callTimeLimitService.init().get("officeRouteId"))).containsAll(List.of(S, S1)));
        for (int i = 0; i < 2; i++) {
            CallTimeLimitIndex limit = new CallTimeLimitIndex();
            limit.setCallTimeLimitIndex(B + i);
            limit.setOfficeRouteId(B);
            limit.setTime("60");
            NumberMapping mapping = new NumberMapping();
            mapping.setInternalNumber("" + (B + i));
            // External numbers are "010" plus the internal number; for example, internal "100345"
            // maps to "010100345".
            mapping.setExternalNumber("010" + (B + i));
            assertTrue(callTimeLimitService.save(limit) && numberMappingService.save(mapping));
        }
        // Counted with raw SQL and integer binds, which confirms both saves reached the table.
        assertEquals(2, jdbcTemplate.queryForObject("select count(*) from tm_call_time_limit_index where call_time_limit_index in (?, ?)",
                Integer.class, B, B + 1));
        // The lambda query filters by the two internal numbers and sorts by them, so the external
        // numbers come back in index order.
        assertEquals(List.of("010" + S, "010" + S1), numberMappingService.lambdaQuery().in(NumberMapping::getInternalNumber, S, S1)
                .orderByAsc(NumberMapping::getInternalNumber).list().stream().map(NumberMapping::getExternalNumber).collect(Collectors.toList()));
    }

    @Test
    void callerPrefixesAreFoundByNumberChangeAndCallSource() {
        // Only the dictionary keys are checked, not their contents.
        assertTrue(callerPrefixService.init().keySet().containsAll(List.of("trunkGroupNoDict", "numberChangeTypeDict",
                "customRightsDict", "callResourceDict")));
        for (int i = 0; i < 2; i++) {
            TmCallerPrefixConfiguration prefix = new TmCallerPrefixConfiguration();
            // Prefixes are S plus the round number, for example "1003450" and "1003451". Both rows
            // use called number change S.
            prefix.setPrefix(S + i);
            prefix.setCallSourceNo("" + (B + i));
            prefix.setCalledNumberChange(S);
            // The outgoing right array is stored and read back as an array with its order kept, as
            // the assertion after the loop shows.
            prefix.setOutgoingRight(new String[]{"intraOfficeCall", "localCall"});
            assertTrue(callerPrefixService.save(prefix));
        }
        assertEquals(2, callerPrefixService.getTmCallerPrefixConfigurationByNumberChangeIndex(List.of(S)).size());
        List<TmCallerPrefixConfiguration> bySource = callerPrefixService.getTmCallerPrefixConfigurationByCallSourceNo(List.of(S1));
        assertEquals(List.of("intraOfficeCall", "localCall"), List.of(bySource.get(0).getOutgoingRight()));
        // As with the selection-code lookup, an empty list returns null.
        assertNull(callerPrefixService.getTmCallerPrefixConfigurationByCallSourceNo(Collections.emptyList()));
    }

    @Test
    void callerCalledRoutingOffersLabelledCallProperties() {
        List<CallerAndCalleeRouteConfig.CallerAndCalleeRoutePropertiesVo> properties =
                list(callerCalledService.init().getData().get("callerAndCalleeRoute"));
        // The labelled call properties match the configured call properties list in the same
        // order. Only their dictValue fields are compared.
        assertEquals(routeConfig.getCallPropertiesList(), properties.stream()
                .map(CallerAndCalleeRouteConfig.CallerAndCalleeRoutePropertiesVo::getDictValue).collect(Collectors.toList()));
        for (int i = 0; i < 2; i++) {
            TmCallerCalledPrefixRoutingConf routing = new TmCallerCalledPrefixRoutingConf();
            routing.setCallerPrefix(S + i);
            routing.setCalledPrefix("0");
            routing.setCallProperty("localCall");
            routing.setOfficeRouteSelectionCode(B + i);
            routing.setCallingNumberChange(S1);
            assertTrue(callerCalledService.save(routing));
        }
        // Only routing row 0 uses selection code B, so the lookup by S returns one row.
        assertEquals(1, callerCalledService.getTmCallerCalledPrefixRoutingConfByCode(List.of(S)).size());
        // Both routing rows share calling number change S1, so that lookup returns two.
        assertEquals(2, callerCalledService.getTmCallerCalledPrefixRoutingConfByNumberChangeIndex(List.of(S1)).size());
    }

    @Test
    void dictionariesOfTrunkGroupsResourcesConsolesAndMailboxes() {
        // The trunk group is inserted with no office set. The expected label is the group number
        // followed by "(office:)" with nothing after the colon.
        jdbcTemplate.update("insert into tm_group_config (trunk_group_no, transmission_protocol_type) values (?, 'SIP')", S);
        jdbcTemplate.update("insert into tm_automatic_resource (resource_name) values (?)", S);
        // A callee prefix of the soft-console service type and group call property, with soft
        // console group id B. The console dictionary is expected to offer that group id as S.
        jdbcTemplate.update("insert into tm_callee_prefix_configuration (prefix, service_type, call_property, soft_console_group_id,"
                + " office_route_selection_code) values (?, 'softConsoleService', 'callSoftConsoleGroup', ?, ?)", S + "3", B, S);
        // The mailbox number is inserted as the integer B but compared as the string S in the
        // dictionary.
        jdbcTemplate.update("insert into gs_vms (voice_mailbox_number) values (?)", B);
        List<Object> labels = dictService.getGroupConfigDict().stream().map(m -> m.get("dictLabel")).collect(Collectors.toList());
        assertTrue(labels.contains(S + "(office:)"), labels.toString());
        assertTrue(dictService.getAudioResoueceDict().stream().anyMatch(m -> S.equals(m.get("dictLabel"))));
        assertTrue(values(dictService.getConsoleNumberDict()).contains(S));
        assertTrue(values(dictService.getVoiceMailDict()).contains(S));
    }

    @Test
    void customRightsTakeTheirTranslationAndLabelsComeByCodeAndLanguage() {
        // The right is inserted with a null name and its id is read back as the highest id among
        // null-named rows. Its translations are then stored under that id.
        jdbcTemplate.update("insert into sm_device_mng_custom_right (name) values (null)");
        customRightId = jdbcTemplate.queryForObject("select max(id) from sm_device_mng_custom_right where name is null", Long.class);
        jdbcTemplate.update("insert into sm_device_mng_custom_right_lang (right_id, lang, name) values (?, 'en', ?), (?, 'zh', ?)",
                customRightId, "j10 " + B + " en", customRightId, "j10 " + B + " zh");
        jdbcTemplate.update("insert into sm_device_mng_custom_right (name) values (?)", "j10 " + B);
        List<Map<String, Object>> rights = customRightService.getCustomRightDict();
        // A right with no name takes its English translation as its label, and its dictValue is
        // the id as a string. A named right keeps its own name as its label.
        assertTrue(rights.contains(Map.of("dictValue", "" + customRightId, "dictLabel", "j10 " + B + " en")), rights.toString());
        assertTrue(rights.stream().anyMatch(m -> ("j10 " + B).equals(m.get("dictLabel"))));
        assertEquals("Local call", i18nLangService.getValByCode("localCall", "en"));
        // An unknown language code yields null rather than a fallback translation.
        assertNull(i18nLangService.getValByCode("localCall", "xx"));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object value) {
        return (List<T>) value;
    }

    /**
     * Collects the dictValue of each entry in order. An entry without that key adds null.
     */
    private static List<Object> values(Collection<? extends Map<String, ?>> dict) {
        return dict.stream().map(m -> m.get("dictValue")).collect(Collectors.toList());
    }
}
