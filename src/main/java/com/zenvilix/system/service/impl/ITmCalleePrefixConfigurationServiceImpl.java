/*
 * Keeps callee-prefix configuration rows in step with the paging groups, hunt groups, local-number
 * registry and Redis dialing rules that depend on them. saveOrUpdateConfig branches on the call
 * property to claim or release group access prefixes and paging-group members, and can reject a
 * save with an error result. It then writes the row, registers the prefix as a local number for
 * non-basic service types, and republishes its Redis rule. remove reverses those side effects for
 * each id before deleting rows, Redis rules and local numbers. The rest serves form dictionaries,
 * filtered lookups and a localized tree of service types and call properties.
 */
package com.zenvilix.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.enums.BaseServiceCallPropertyEnum;
import com.zenvilix.common.enums.CalleePrefixServiceTypeEnum;
import com.zenvilix.common.enums.PrefixTypeEnum;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.enums.SupplementaryServiceEnum;
import com.zenvilix.common.enums.VirtualUserCallPropertyEnum;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.PrefixUtils;
import com.zenvilix.system.dao.TmCalleePrefixConfigurationDao;
import com.zenvilix.system.entity.GsHuntGroup;
import com.zenvilix.system.entity.GsPagingGroup;
import com.zenvilix.system.entity.GsPagingGroupMember;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.enums.GsPagingGroupMemberTypeEnum;
import com.zenvilix.system.dao.I18nLangDao;
import com.zenvilix.system.model.CallPrefixConfig;
import com.zenvilix.system.model.prefixConfiguration.QueryCalleePrefixConfiguration;
import com.zenvilix.system.service.GsPagingGroupMemberService;
import com.zenvilix.system.service.GsPagingGroupService;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.IGsHuntGroupService;
import com.zenvilix.system.service.ILocalNumberService;
import com.zenvilix.system.service.ISmDeviceMngCustomRightService;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.ITmCalleePrefixConfigurationService;
import com.zenvilix.system.vo.CalleeTypePropertiesVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service
public class ITmCalleePrefixConfigurationServiceImpl extends ServiceImpl<TmCalleePrefixConfigurationDao, TmCalleePrefixConfiguration> implements ITmCalleePrefixConfigurationService {
    private final ICommonDictService commonDictService;
    private final ITmCallSourceService tmCallSourceService;
    private final ISmDeviceMngCustomRightService smDeviceMngCustomRightService;
    private final TmCalleePrefixConfigurationDao tmCalleePrefixConfigurationDao;
    private final GsPagingGroupMemberService pagingGroupMemberService;
    private final GsPagingGroupService pagingGroupService;
    private final IGsHuntGroupService gsHuntGroupService;
    private final ILocalNumberService iLocalNumberService;

    @Resource
    private I18nLangDao i18nLangDao;
    @Resource
    private CallPrefixConfig callPrefixConfig;
    /**
     * Redis connection pool used only by storePrefixRule and deletePrefixRule, which both work in
     * database 1.
     */
    private final JedisPool jedisPool;

    @Autowired
    public ITmCalleePrefixConfigurationServiceImpl(ICommonDictService commonDictService, ITmCallSourceService tmCallSourceService, TmCalleePrefixConfigurationDao tmCalleePrefixConfigurationDao,
                                                   ISmDeviceMngCustomRightService smDeviceMngCustomRightService, GsPagingGroupMemberService pagingGroupMemberService, GsPagingGroupService pagingGroupService,
                                                   IGsHuntGroupService gsHuntGroupService, JedisPool jedisPool, ILocalNumberService iLocalNumberService) {
        this.tmCallSourceService = tmCallSourceService;
        this.smDeviceMngCustomRightService = smDeviceMngCustomRightService;
        this.commonDictService = commonDictService;
        this.tmCalleePrefixConfigurationDao = tmCalleePrefixConfigurationDao;
        this.pagingGroupMemberService = pagingGroupMemberService;
        this.pagingGroupService = pagingGroupService;
        this.gsHuntGroupService = gsHuntGroupService;
        this.jedisPool = jedisPool;
        this.iLocalNumberService = iLocalNumberService;
    }

    /**
     * Gathers five dictionaries for the configuration form into one map. Each value is the list
     * its service returns, unchanged: custom rights, office route selection codes, number change
     * and number length change indexes, and call sources.
     */
    @Override
    public Map<String, Object> init() {
        Map<String, Object> res = new HashMap<>(4);
        List<Map<String, Object>> customRightsDict = smDeviceMngCustomRightService.getCustomRightDict();
        List<Map<String, String>> officeRouteSelectionCodeDict = commonDictService.getOfficeRouteSelectionCodeDict();

        List<Map<String, Object>> numberChangeTypeDict = commonDictService.getNumChangeIndexCodeDict();
        List<Map<String, Object>> numberLengthChangeTypeDict = commonDictService.getNumLengthChangeIndexCodeDict();

        List<Map<String, String>> callResourceDict = tmCallSourceService.getCallSourceCodeDict();
        res.put("officeRouteSelectionCode", officeRouteSelectionCodeDict);
        res.put("numberChangeTypeDict", numberChangeTypeDict);
        res.put("numberLengthChangeTypeDict", numberLengthChangeTypeDict);
        res.put("customRightsDict", customRightsDict);
        res.put("callResourceDict", callResourceDict);
        return res;
    }

    /**
     * Save-time checks and group side effects come first; some branches return an error without
     * saving. A thrown RuntimeException rolls back every database write made here, including group
     * updates already done. The Redis rule is written last, through storePrefixRule.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveOrUpdateConfig(TmCalleePrefixConfiguration configuration) {
        String callProperty = configuration.getCallProperty();
        String associatePagingGroup = configuration.getAssociatePagingGroup();
        Long pagingGroupId = configuration.getPagingGroupId();
        String prefix = configuration.getPrefix();
        // Loaded before saveOrUpdate overwrites the row, so the old prefix and old hunt group can
        // still be compared afterwards. A new record (null id) has no previous state.
        TmCalleePrefixConfiguration previousConfiguration = configuration.getId() == null ? null : getById(configuration.getId());
        if (BaseServiceCallPropertyEnum.EMERGENCY_CALL.getCode().equals(callProperty)) {
            // "1" registers the prefix as a single prefix-type member of the chosen paging group;
            // count 1 and step 1 cover just that one number. Any value other than "1" or "0"
            // leaves paging members untouched.
            if ("1".equals(associatePagingGroup)) {
                GsPagingGroupMember groupMember = new GsPagingGroupMember();
                groupMember.setGroupId(Math.toIntExact(pagingGroupId));
                // Integer.parseInt requires a purely numeric prefix; "800" becomes member number
                // 800, while a prefix with other characters throws NumberFormatException and rolls
                // the transaction back.
                groupMember.setMemberNumber(Integer.parseInt(prefix));
                groupMember.setMemberType(GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX);
                groupMember.setCount(1);
                groupMember.setNumberStep(1);
                pagingGroupMemberService.saveMember(groupMember);
            } else if ("0".equals(associatePagingGroup)) {
                // This wrapper has no group filter, so it removes every prefix-type member with
                // this number from all paging groups.
                LambdaUpdateWrapper<GsPagingGroupMember> wrapper = new LambdaUpdateWrapper<>();
                wrapper.eq(GsPagingGroupMember::getMemberNumber, Integer.parseInt(prefix))
                        .eq(GsPagingGroupMember::getMemberType, GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX);
                pagingGroupMemberService.remove(wrapper);
            }

        } else if (SupplementaryServiceEnum.PAGING_GROUP.getCode().equals(callProperty)) {
            // Old paging group as stored before this save, used both for the occupancy check and
            // to release the previous group below.
            TmCalleePrefixConfiguration prefixConfiguration = getById(configuration.getId());
            Long oldPagingGroupId = prefixConfiguration == null ? null : prefixConfiguration.getPagingGroupId();
            // The occupancy check runs only when the group changes, so it never trips on the
            // group's own existing prefix when an entry is re-saved against the same group. In that
            // case the access prefix is rewritten in place.
            if (!pagingGroupId.equals(oldPagingGroupId)) {
                LambdaQueryWrapper<GsPagingGroup> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(GsPagingGroup::getGroupId, pagingGroupId);
                GsPagingGroup pagingGroup = pagingGroupService.getOne(wrapper);
                String accessPrefix = pagingGroup.getAccessPrefix();
                if (StringUtils.isNotBlank(accessPrefix)) {
                    // The message carries the group id and the prefix that already occupies it.
                    throw new RuntimeException(MessageUtils.message("callee.prefix.config.paging.group.error", pagingGroupId, accessPrefix));
                }
                pagingGroup.setAccessPrefix(prefix);
                pagingGroupService.updateById(pagingGroup);
            } else {
                LambdaQueryWrapper<GsPagingGroup> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(GsPagingGroup::getGroupId, pagingGroupId);
                GsPagingGroup pagingGroup = pagingGroupService.getOne(wrapper);
                pagingGroup.setAccessPrefix(prefix);
                pagingGroupService.updateById(pagingGroup);
            }
            // Releases the previous group only after the new one has claimed the prefix. It clears
            // the access prefix to an empty string, not null, and is skipped for new records and
            // for unchanged groups.
            if (oldPagingGroupId != null && !pagingGroupId.equals(oldPagingGroupId)) {
                LambdaQueryWrapper<GsPagingGroup> oldWrapper = new LambdaQueryWrapper<>();
                oldWrapper.eq(GsPagingGroup::getGroupId, oldPagingGroupId);
                GsPagingGroup oldPagingGroup = pagingGroupService.getOne(oldWrapper);
                oldPagingGroup.setAccessPrefix("");
                pagingGroupService.updateById(oldPagingGroup);
            }
        } else if (CalleePrefixServiceTypeEnum.CALL_HUNT_GROUP.getCode().equals(callProperty)) {
            // The hunt group is matched on its group number column, not on its primary key, using
            // the configuration's huntGroupId.
            Long huntGroupId = configuration.getHuntGroupId();
            LambdaQueryWrapper<GsHuntGroup> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(GsHuntGroup::getGroupNumber, huntGroupId);
            GsHuntGroup gsHuntGroup = gsHuntGroupService.getOne(wrapper);
            if (gsHuntGroup == null) {
                // Returns before saveOrUpdate, so the configuration row is not written when the
                // hunt group is missing.
                return AjaxResult.error(MessageUtils.message("callee.prefix.config.hunt.group.not.exist"));
            }
            // The new hunt group is rewritten every time, even when the group is unchanged.
            gsHuntGroup.setAccessPrefix(configuration.getPrefix());
            gsHuntGroupService.updateById(gsHuntGroup);
            // When the configuration moves from hunt group 10 to 20, group 20 gets the prefix
            // above and group 10's access prefix is cleared here. A missing old group is skipped.
            Long oldHuntGroupId = previousConfiguration == null ? null : previousConfiguration.getHuntGroupId();
            if (oldHuntGroupId != null && !oldHuntGroupId.equals(huntGroupId)) {
                LambdaQueryWrapper<GsHuntGroup> oldWrapper = new LambdaQueryWrapper<>();
                oldWrapper.eq(GsHuntGroup::getGroupNumber, oldHuntGroupId);
                GsHuntGroup oldHuntGroup = gsHuntGroupService.getOne(oldWrapper);
                if (oldHuntGroup != null) {
                    oldHuntGroup.setAccessPrefix("");
                    gsHuntGroupService.updateById(oldHuntGroup);
                }
            }
        } else if (CalleePrefixServiceTypeEnum.MANAGER_SECRETARY_MEETING.getCode().equals(callProperty)) {
            // Allows at most one configuration with this call property. The ne condition applies
            // only when an id is present, so an update does not collide with its own row.
            LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(TmCalleePrefixConfiguration::getCallProperty, callProperty);
            wrapper.ne(configuration.getId() != null, TmCalleePrefixConfiguration::getId, configuration.getId());
            TmCalleePrefixConfiguration tmCalleePrefixConfiguration = getOne(wrapper);
            if (tmCalleePrefixConfiguration != null) {
                return AjaxResult.error(MessageUtils.message("callee.prefix.config.manager.secretary.exist"));
            }
        } else if (VirtualUserCallPropertyEnum.MEETING_CALL.getCode().equals(callProperty)) {
            // Same one-per-property rule as the manager-secretary branch, applied to meeting calls
            // with its own message.
            LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(TmCalleePrefixConfiguration::getCallProperty, callProperty);
            wrapper.ne(configuration.getId() != null, TmCalleePrefixConfiguration::getId, configuration.getId());
            TmCalleePrefixConfiguration tmCalleePrefixConfiguration = getOne(wrapper);
            if (tmCalleePrefixConfiguration != null) {
                return AjaxResult.error(MessageUtils.message("callee.prefix.config.metting.call.exist"));
            }
        }

        // Post-save work runs only when the row was actually written.
        if (saveOrUpdate(configuration)) {
            // When an existing prefix changes, for example from "600" to "610", the local-number
            // entry created for "600" is removed so it does not linger.
            if (previousConfiguration != null && StringUtils.isNotBlank(previousConfiguration.getPrefix())
                    && !StringUtils.equals(previousConfiguration.getPrefix(), configuration.getPrefix())) {
                iLocalNumberService.removeLocalNumberByNumbersToPrefix(Collections.singletonList(previousConfiguration.getPrefix()));
            }
            // Reads the row back by its prefix, so the local-number entry and the Redis rule are
            // built from the values read back from the table.
            LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(TmCalleePrefixConfiguration::getPrefix, configuration.getPrefix());
            TmCalleePrefixConfiguration calleePrefixConfiguration = getOne(wrapper);
            if (ObjectUtils.isNotEmpty(calleePrefixConfiguration)) {
                // Basic-service prefixes get no local-number entry but still get a Redis rule
                // below.
                if (!StringUtils.equals(calleePrefixConfiguration.getServiceType(), CalleePrefixServiceTypeEnum.BASIC_SERVICE.getCode())) {
                    LocalNumber localNumber = iLocalNumberService.getLocalNumberByNumber(calleePrefixConfiguration.getPrefix());
                    if (ObjectUtils.isEmpty(localNumber)) {
                        // New entries are typed "prefix" and carry the configuration's service
                        // type and call property.
                        localNumber = new LocalNumber(
                                calleePrefixConfiguration.getPrefix(),
                                "prefix",
                                calleePrefixConfiguration.getServiceType(),
                                calleePrefixConfiguration.getCallProperty()
                        );
                        localNumber.setCreateTime(new Date());
                    } else {
                        // A prefix that is already registered as an extension cannot also be a
                        // prefix. The exception rolls back the save and any group changes made
                        // above.
                        if (StringUtils.equals(localNumber.getTypeof(),"extension")) {
                            throw new RuntimeException(MessageUtils.message("extension.no.prefix"));
                        }
                        // An existing non-extension entry keeps its identity and only has its
                        // service type and call property refreshed.
                        localNumber.setServiceType(calleePrefixConfiguration.getServiceType());
                        localNumber.setCallProperty(calleePrefixConfiguration.getCallProperty());
                    }
                    iLocalNumberService.saveOrUpdate(localNumber);
                }
                // Runs for every saved prefix, basic service included, and replaces any earlier
                // rule stored for the same id.
                storePrefixRule(calleePrefixConfiguration);
            }
        }

        return AjaxResult.success();
    }

    /**
     * Paging and filtering are done entirely by the DAO's own query.
     */
    @Override
    public Page<TmCalleePrefixConfiguration> page(Page<TmCalleePrefixConfiguration> page, QueryCalleePrefixConfiguration configuration) {
        return tmCalleePrefixConfigurationDao.page(page, configuration);
    }

    /**
     * Each id must exist: a missing row makes calleePrefixConfiguration null and the call property
     * read throws, which rolls back the whole batch.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean remove(List<Long> ids) {

        // Non-blank prefixes are collected during the loop, because the rows are gone once
        // removeByIds runs.
        List<String> prefixList = new ArrayList<>();
        for (Long id : ids) {
            TmCalleePrefixConfiguration calleePrefixConfiguration = getById(id);
            String callProperty = calleePrefixConfiguration.getCallProperty();
            Long pagingGroupId = calleePrefixConfiguration.getPagingGroupId();
            String prefix = calleePrefixConfiguration.getPrefix();
            if (StringUtils.isNotBlank(prefix)){
                prefixList.add(prefix);
            }
            if (BaseServiceCallPropertyEnum.EMERGENCY_CALL.getCode().equals(callProperty)) {
                LambdaUpdateWrapper<GsPagingGroupMember> wrapper = new LambdaUpdateWrapper<>();
                // As in saveOrUpdateConfig, the prefix must parse as an integer; matching members
                // are removed from every paging group.
                wrapper.eq(GsPagingGroupMember::getMemberNumber, Integer.parseInt(prefix))
                        .eq(GsPagingGroupMember::getMemberType, GsPagingGroupMemberTypeEnum.MEMBER_TYPE_PREFIX);
                pagingGroupMemberService.remove(wrapper);
            } else if (SupplementaryServiceEnum.PAGING_GROUP.getCode().equals(callProperty)) {
                // The access prefix is matched as well as the group id, so a group whose prefix
                // has since changed is left alone.
                LambdaQueryWrapper<GsPagingGroup> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(GsPagingGroup::getGroupId, pagingGroupId);
                wrapper.eq(GsPagingGroup::getAccessPrefix, prefix);
                GsPagingGroup pagingGroup = pagingGroupService.getOne(wrapper);
                if (pagingGroup != null) {
                    pagingGroup.setAccessPrefix("");
                    pagingGroupService.updateById(pagingGroup);
                }
            } else if (CalleePrefixServiceTypeEnum.CALL_HUNT_GROUP.getCode().equals(callProperty)) {
                // Unlike the paging-group branch, the hunt group's access prefix is cleared
                // whatever its current value.
                Long huntGroupId = calleePrefixConfiguration.getHuntGroupId();
                LambdaQueryWrapper<GsHuntGroup> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(GsHuntGroup::getGroupNumber, huntGroupId);
                GsHuntGroup gsHuntGroup = gsHuntGroupService.getOne(wrapper);
                if (gsHuntGroup != null) {
                    gsHuntGroup.setAccessPrefix("");
                    gsHuntGroupService.updateById(gsHuntGroup);
                }
            }
        }

        // Redis rules and local numbers are removed only after the rows themselves were deleted.
        boolean isRemove = removeByIds(ids);
        if (isRemove) {
            deletePrefixRule(ids);
            if (!CollectionUtils.isEmpty(prefixList)){
                iLocalNumberService.removeLocalNumberByNumbersToPrefix(prefixList);
            }
        }
        return isRemove;
    }

    /**
     * Lists the prefix of every emergency-call configuration as a dictionary entry whose label and
     * value are both the prefix. An empty list is returned when there are none.
     */
    @Override
    public List<Map<String, String>> getPagingGroupEmergencyCallPrefixDict() {
        LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
        // Only the prefix column is selected, so other fields of the returned entities are not
        // filled.
        wrapper.select(TmCalleePrefixConfiguration::getPrefix);
        wrapper.eq(TmCalleePrefixConfiguration::getCallProperty,BaseServiceCallPropertyEnum.EMERGENCY_CALL.getCode());
        List<TmCalleePrefixConfiguration> list = list(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(configuration -> {
                Map<String, String> map = new HashMap<>(2);
                map.put("dictLabel", configuration.getPrefix());
                map.put("dictValue", configuration.getPrefix());
                dict.add(map);
            });
        }
        return dict;
    }

    /**
     * Returns null, not an empty list, when no codes are given, so callers must check for null.
     */
    @Override
    public List<TmCalleePrefixConfiguration> getTmCalleePrefixConfigurationByCode(List<String> codes) {
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TmCalleePrefixConfiguration::getOfficeRouteSelectionCode, codes);
        return list(wrapper);
    }

    /**
     * Matches rows whose calling-number change or called-number change index is in the list. As
     * above, empty input yields null.
     */
    @Override
    public List<TmCalleePrefixConfiguration> getTmCalleePrefixConfigurationByNumberChangeIndex(List<String> index) {
        if (CollectionUtils.isEmpty(index)) {
            return null;
        }
        LambdaQueryWrapper<TmCalleePrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TmCalleePrefixConfiguration::getCallingNumberChange, index)
                .or()
                .in(TmCalleePrefixConfiguration::getCalledNumberChange, index);
        return list(wrapper);
    }

    /**
     * Builds one tree node per configured service type, in the configured order. Labels are
     * resolved in the language of the current request locale.
     */
    @Override
    public List<CalleeTypePropertiesVo> initCalleeTypeAndProperties() {
        List<CalleeTypePropertiesVo> treeList = new ArrayList<>();
        List<String> serveTypeList = callPrefixConfig.getServeTypeList();
        String language = MessageUtils.getLocal().getLanguage();

        for (String serveType : serveTypeList) {
            CalleeTypePropertiesVo calleeTypePropertiesVo = createCalleeTypeProperties(serveType, language);
            treeList.add(calleeTypePropertiesVo);
        }

        return treeList;
    }

    /**
     * Recursively builds a node whose value is the type code and whose label comes from the i18n
     * table. Recursion ends when getChildItems returns an empty list; a leaf keeps children unset
     * rather than an empty list.
     */
    private CalleeTypePropertiesVo createCalleeTypeProperties(String type, String language) {
        CalleeTypePropertiesVo calleeTypePropertiesVo = new CalleeTypePropertiesVo();
        calleeTypePropertiesVo.setDictValue(type);

        String label = i18nLangDao.getLabelByCode(type, language);
        calleeTypePropertiesVo.setDictLabel(label);

        List<String> childItems = getChildItems(type);
        if (!childItems.isEmpty()) {
            List<CalleeTypePropertiesVo> childList = new ArrayList<>();
            for (String childType : childItems) {
                CalleeTypePropertiesVo childVo = createCalleeTypeProperties(childType, language);
                childList.add(childVo);
            }
            calleeTypePropertiesVo.setChildren(childList);
        }

        return calleeTypePropertiesVo;
    }

    /**
     * Only these four top-level type names have children, each taken from the prefix
     * configuration. Any other name is a leaf. A null type would throw here, because a switch on a
     * String needs a non-null value.
     */
    private List<String> getChildItems(String type) {
        switch (type) {
            case "basicService":
                return callPrefixConfig.getBasicServiceItem();
            case "softConsoleService":
                return callPrefixConfig.getSoftConsoleServiceItem();
            case "virtualUser":
                return callPrefixConfig.getVirtualUserItem();
            case "supplementaryService":
                return callPrefixConfig.getSupplementaryServiceItem();
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Republishes one configuration as two Redis entries in database 1. A hash field keyed by the
     * id holds the configuration as JSON, and the list at the prefix-rule key plus the id holds
     * the allowed characters for each position.
     */
    @Override
    public void storePrefixRule(TmCalleePrefixConfiguration prefixConfiguration) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            // rpush appends, so the old hash field and list are deleted first; otherwise re-saving
            // would stack a new rule onto the stale one.
            deletePrefixRule(Collections.singletonList(prefixConfiguration.getId()));
            List<String> allowedRuleList = PrefixUtils.convertRuleToAllowedList(prefixConfiguration.getPrefix());
            if (CollectionUtils.isEmpty(allowedRuleList)) {
                // When the prefix yields no rule, the id is left with no Redis entries at all,
                // because the delete above has already run.
                return;
            }
            String id = String.valueOf(prefixConfiguration.getId());
            int size = allowedRuleList.size();
            // A wildcard prefix is limited to exactly the positions its rule describes. With three
            // entries the lengths become 0 and 3, so the padding loop below adds nothing. The
            // caller's object is changed as well, and the JSON stored next carries these
            // overridden lengths.
            if (StringUtils.equals(prefixConfiguration.getPrefixType(), PrefixTypeEnum.WILDCARD_PREFIX.getCode())) {
                prefixConfiguration.setMinimumNumberLength(0L);
                prefixConfiguration.setMaximumNumberLength((long) size);
            }
            jedis.hset(RedisKeyEnum.PREFIX_RULE_IDS.getKey(), id, JSON.toJSONString(prefixConfiguration));
            // For a non-wildcard prefix with three rule entries and a maximum length of 5, two
            // padding entries are added, so five entries are pushed in position order.
            String PREFIX_RULE_KEY =  RedisKeyEnum.PREFIX_RULE.getKey() + id;
            // pad the remaining digit positions up to the maximum length with any dialable character
            for (int i = allowedRuleList.size(); i < prefixConfiguration.getMaximumNumberLength(); i++) {
                allowedRuleList.add("0123456789*#+");
            }
            jedis.rpush(PREFIX_RULE_KEY, allowedRuleList.toArray(new String[0]));
        }
    }

    /**
     * Removes both Redis entries for each id in one hdel and one del call. Ids without entries are
     * ignored by Redis, so a rule can be deleted more than once without error.
     */
    @Override
    public void deletePrefixRule(List<Long> ids) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            jedis.hdel(RedisKeyEnum.PREFIX_RULE_IDS.getKey(), ids.stream().map(String::valueOf).toArray(String[]::new));
            jedis.del(ids.stream().map(id -> RedisKeyEnum.PREFIX_RULE.getKey() + id).toArray(String[]::new));
        }
    }
}
