/*
 * Builds label/value lists for selection fields from several telephony configuration tables. Each
 * method runs one MyBatis-Plus query that fetches only the columns it needs. It then turns every
 * row into a small map keyed by dictLabel and dictValue, usually with the same text under both
 * keys. The injected data-access objects are the only state, so the methods share nothing else and
 * can be called in any order. Some lists are sorted ascending by their key column, one starts with
 * a "None" entry, and the route selection list carries an extra policy key.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenvilix.common.enums.CalleePrefixServiceTypeEnum;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.dao.GsVmsDao;
import com.zenvilix.system.dao.TmAutomaticResourceDao;
import com.zenvilix.system.dao.TmCalleePrefixConfigurationDao;
import com.zenvilix.system.dao.TmFailureProcessingIndexDao;
import com.zenvilix.system.dao.TmGroupConfigDao;
import com.zenvilix.system.dao.TmNumberChangeIndexDao;
import com.zenvilix.system.dao.TmOfficeRouteDao;
import com.zenvilix.system.dao.TmOfficeRouteSelectionCodeDao;
import com.zenvilix.system.dao.TmTimeSegmentDao;
import com.zenvilix.system.entity.GsVms;
import com.zenvilix.system.entity.TmAutomaticResource;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.entity.TmFailureProcessingIndex;
import com.zenvilix.system.entity.TmNumberChangeIndex;
import com.zenvilix.system.entity.TmOfficeRoute;
import com.zenvilix.system.entity.TmOfficeRouteSelectionCode;
import com.zenvilix.system.entity.TmTimeSegment;
import com.zenvilix.system.enums.TmNumberChangeIndexChangeTypeEnum;
import com.zenvilix.system.enums.TmOfficeRouteSelectionCodePolicyEnum;
import com.zenvilix.system.model.trunkMng.trunkGroupConfig.QueryTmGroupConfig;
import com.zenvilix.system.service.ICommonDictService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class ICommonDictServiceImpl implements ICommonDictService {

    /**
     * Map keys shared by every entry these methods return; callers read entries by these exact
     * names.
     */
    private static final String DICT_LABEL = "dictLabel";
    private static final String DICT_VALUE = "dictValue";

    /**
     * Each DAO serves one table: numberChangeIndexDao feeds two methods and the rest feed one
     * each. All are final and set only in the constructor.
     */
    private final TmOfficeRouteDao tmOfficeRouteDao;
    private final TmGroupConfigDao tmGroupConfigDao;
    private final TmTimeSegmentDao tmTimeSegmentDao;
    private final TmNumberChangeIndexDao numberChangeIndexDao;
    private final TmFailureProcessingIndexDao failureProcessingIndexDao;
    private final TmOfficeRouteSelectionCodeDao officeRouteSelectionCodeDao;
    private final TmAutomaticResourceDao tmAutomaticResourceDao;
    private final TmCalleePrefixConfigurationDao tmCalleePrefixConfigurationDao;
    private final GsVmsDao gsVmsDao;

    @Autowired
    public ICommonDictServiceImpl(TmOfficeRouteDao tmOfficeRouteDao, TmGroupConfigDao tmGroupConfigDao,
                                  TmTimeSegmentDao tmTimeSegmentDao, TmNumberChangeIndexDao numberChangeIndexDao,
                                  TmFailureProcessingIndexDao failureProcessingIndexDao,
                                  TmOfficeRouteSelectionCodeDao officeRouteSelectionCodeDao,
                                  TmAutomaticResourceDao tmAutomaticResourceDao,
                                  TmCalleePrefixConfigurationDao tmCalleePrefixConfigurationDao,
                                  GsVmsDao gsVmsDao) {
        this.tmOfficeRouteDao = tmOfficeRouteDao;
        this.tmGroupConfigDao = tmGroupConfigDao;
        this.tmTimeSegmentDao = tmTimeSegmentDao;
        this.numberChangeIndexDao = numberChangeIndexDao;
        this.failureProcessingIndexDao = failureProcessingIndexDao;
        this.officeRouteSelectionCodeDao = officeRouteSelectionCodeDao;
        this.tmAutomaticResourceDao = tmAutomaticResourceDao;
        this.tmCalleePrefixConfigurationDao = tmCalleePrefixConfigurationDao;
        this.gsVmsDao = gsVmsDao;
    }

    @Override
    public List<Map<String, String>> getFailureProcessingIdxDict() {
        // Only the index column is selected, so the other fields of the returned entities stay
        // unset.
        LambdaQueryWrapper<TmFailureProcessingIndex> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(TmFailureProcessingIndex::getFailureProcessingIndex);
        List<TmFailureProcessingIndex> list = failureProcessingIndexDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        // Spring's CollectionUtils treats both null and empty as empty, so no rows gives an empty
        // list rather than null.
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(failureProcessingIndex -> {
                Map<String, String> map = new HashMap<>(2);
                // The same index text goes under both keys, e.g. index 7 gives dictLabel "7" and
                // dictValue "7".
                map.put(DICT_LABEL, failureProcessingIndex.getFailureProcessingIndex().toString());
                map.put(DICT_VALUE, failureProcessingIndex.getFailureProcessingIndex().toString());
                dict.add(map);
            });
        }
        return dict;
    }

    @Override
    public List<Map<String, Object>> getNumChangeIndexCodeDict() {
        LambdaQueryWrapper<TmNumberChangeIndex> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(TmNumberChangeIndex::getNumberChangeIndex);
        // Every index row is listed whatever its change type, unlike the length-only list built by
        // the next method.
        List<TmNumberChangeIndex> list = numberChangeIndexDao.selectList(wrapper);
        List<Map<String, Object>> res = new ArrayList<>();
        // A leading entry labelled "None" with a null value is added before any rows, so the list
        // has at least one element even when the table is empty. HashMap accepts the null value.
        Map<String, Object> first = new HashMap<>(2);
        first.put(DICT_LABEL, "None");
        first.put(DICT_VALUE, null);
        res.add(first);
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(numberChangeIndex -> {
                Map<String, Object> map = new HashMap<>(2);
                // Unlike the other lists, the index is stored as is rather than converted to text,
                // which is why this method returns Object values.
                map.put(DICT_LABEL, numberChangeIndex.getNumberChangeIndex());
                map.put(DICT_VALUE, numberChangeIndex.getNumberChangeIndex());
                res.add(map);
            });
        }
        return res;
    }

    @Override
    public List<Map<String, Object>> getNumLengthChangeIndexCodeDict() {
        LambdaQueryWrapper<TmNumberChangeIndex> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(TmNumberChangeIndex::getNumberChangeIndex);
        List<TmNumberChangeIndexChangeTypeEnum> changeTypeList = Arrays.asList(
                TmNumberChangeIndexChangeTypeEnum.CHANGE_TYPE_INSERT_BY_LENGTH,
                TmNumberChangeIndexChangeTypeEnum.CHANGE_TYPE_CHANGE_BY_LENGTH,
                TmNumberChangeIndexChangeTypeEnum.CHANGE_TYPE_DELETE_BY_LENGTH
        );
        // Restricts rows to the three length-based change types; rows of any other change type are
        // left out.
        wrapper.in(TmNumberChangeIndex::getChangeType, changeTypeList);
        List<TmNumberChangeIndex> list = numberChangeIndexDao.selectList(wrapper);
        List<Map<String, Object>> res = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(numberChangeIndex -> {
                Map<String, Object> map = new HashMap<>(2);
                // Appending an empty string turns the index into text, so the values are Strings
                // although the map type allows Object.
                map.put(DICT_LABEL, numberChangeIndex.getNumberChangeIndex() + "");
                map.put(DICT_VALUE, numberChangeIndex.getNumberChangeIndex() + "");
                res.add(map);
            });
        }
        return res;
    }

    @Override
    public List<Map<String, String>> getRouteNoDict() {
        LambdaQueryWrapper<TmOfficeRoute> wrapper = new LambdaQueryWrapper<>();
        // Sorted by route id ascending, so stored routes 3, 1 and 2 come back as 1, 2, 3.
        wrapper.select(TmOfficeRoute::getOfficeRouteId).orderByAsc(TmOfficeRoute::getOfficeRouteId);
        List<TmOfficeRoute> list = tmOfficeRouteDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(officeRoute -> {
                Map<String, String> map = new HashMap<>(2);
                map.put(DICT_LABEL, officeRoute.getOfficeRouteId().toString());
                map.put(DICT_VALUE, officeRoute.getOfficeRouteId().toString());
                dict.add(map);
            });
        }
        return dict;
    }

    @Override
    public List<Map<String, String>> getTimeSegmentDict() {
        LambdaQueryWrapper<TmTimeSegment> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(TmTimeSegment::getTimeSegmentIndex).orderByAsc(TmTimeSegment::getTimeSegmentIndex);
        List<TmTimeSegment> list = tmTimeSegmentDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        // An empty table leaves the loop unrun and returns an empty list. The index is already a
        // String and goes in unconverted.
        list.forEach(segment -> {
            Map<String, String> map = new HashMap<>(2);
            map.put(DICT_LABEL, segment.getTimeSegmentIndex());
            map.put(DICT_VALUE, segment.getTimeSegmentIndex());
            dict.add(map);
        });
        return dict;
    }

    @Override
    public List<Map<String, String>> getOfficeRouteSelectionCodeDict() {
        LambdaQueryWrapper<TmOfficeRouteSelectionCode> wrapper = new LambdaQueryWrapper<>();
        // The policy column is fetched alongside the code so each entry can report it.
        wrapper.select(TmOfficeRouteSelectionCode::getOfficeRouteSelectionCode,
                        TmOfficeRouteSelectionCode::getPolicy)
                .orderByAsc(TmOfficeRouteSelectionCode::getOfficeRouteSelectionCode);
        List<TmOfficeRouteSelectionCode> list = officeRouteSelectionCodeDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(code -> {
                // Capacity 3 because this entry carries a third key, officeRouteSelectionPolicy,
                // next to label and value.
                Map<String, String> map = new HashMap<>(3);
                map.put(DICT_LABEL, code.getOfficeRouteSelectionCode().toString());
                map.put(DICT_VALUE, code.getOfficeRouteSelectionCode().toString());
                TmOfficeRouteSelectionCodePolicyEnum policy = code.getPolicy();
                // A missing policy is stored as null instead of text, so callers must accept a
                // null under that key.
                map.put("officeRouteSelectionPolicy", ObjectUtils.isEmpty(policy) ? null : policy.toString());
                dict.add(map);
            });
        }
        return dict;
    }

    @Override
    public List<Map<String, String>> getGroupConfigDict() {
        // The wrapper carries no conditions, so no filter is added to the DAO query.
        QueryWrapper<QueryTmGroupConfig> wrapper = new QueryWrapper<>();
        List<QueryTmGroupConfig> list = tmGroupConfigDao.list(wrapper);
        List<Map<String, String>> res = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(item -> {
                Map<String, String> map = new HashMap<>(2);
                // A missing office route id is replaced by an empty string, so the label is built
                // from an empty route rather than a null one.
                String route = ObjectUtils.isEmpty(item.getOfficeRouteId()) ? "" : item.getOfficeRouteId();
                // The label combines the trunk group number and the route through the pattern,
                // while the value is the record id. Unlike most lists here, label and value
                // differ.
                map.put(DICT_LABEL, StringUtils.format("{}(office:{})",
                        item.getTrunkGroupNo(), route));
                map.put(DICT_VALUE, item.getId().toString());
                res.add(map);
            });
        }
        return res;
    }

    @Override
    public List<Map<String, String>> getAudioResoueceDict() {
        LambdaQueryWrapper<TmAutomaticResource> wrapper = new LambdaQueryWrapper<>();
        // Label is the resource name and value its id, ordered by id ascending.
        wrapper.select(TmAutomaticResource::getResourceId, TmAutomaticResource::getResourceName).orderByAsc(TmAutomaticResource::getResourceId);
        List<TmAutomaticResource> list = tmAutomaticResourceDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        list.forEach(segment -> {
            Map<String, String> map = new HashMap<>(2);
            map.put(DICT_LABEL, segment.getResourceName());
            // The id is converted to text for the value; the name is taken as stored.
            map.put(DICT_VALUE, segment.getResourceId().toString());
            dict.add(map);
        });
        return dict;
    }

    @Override
    public List<Map<String, String>> getConsoleNumberDict() {
        LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
        // Keeps only rows whose service type equals the soft console service code and whose call
        // property is "callSoftConsoleGroup", reading just the group id. Group ids repeated across
        // rows are not merged, so they appear more than once.
        wrapper.select(TmCalleePrefixConfiguration::getSoftConsoleGroupId).eq(TmCalleePrefixConfiguration::getServiceType, CalleePrefixServiceTypeEnum.SOFT_CONSOLE_SERVICE.getCode()).eq(TmCalleePrefixConfiguration::getCallProperty, "callSoftConsoleGroup").orderByAsc(TmCalleePrefixConfiguration::getSoftConsoleGroupId);
        List<TmCalleePrefixConfiguration> list = tmCalleePrefixConfigurationDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        list.forEach(segment -> {
            Map<String, String> map = new HashMap<>(2);
            map.put(DICT_LABEL, segment.getSoftConsoleGroupId().toString());
            map.put(DICT_VALUE, segment.getSoftConsoleGroupId().toString());
            dict.add(map);
        });
        return dict;
    }

    @Override
    public List<Map<String, String>> getVoiceMailDict() {
        LambdaQueryWrapper<GsVms> wrapper = new LambdaQueryWrapper<>();
        // Ordered by mailbox number ascending, with one entry per mailbox row.
        wrapper.select(GsVms::getVoiceMailboxNumber).orderByAsc(GsVms::getVoiceMailboxNumber);
        List<GsVms> list = gsVmsDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        list.forEach(segment -> {
            Map<String, String> map = new HashMap<>(2);
            map.put(DICT_LABEL, segment.getVoiceMailboxNumber().toString());
            map.put(DICT_VALUE, segment.getVoiceMailboxNumber().toString());
            dict.add(map);
        });
        return dict;
    }
}
