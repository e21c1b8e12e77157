/*
 * Manages trunk group configuration rows. It pages them with localized labels, builds edit-page
 * data, finds or deletes rows by foreign table id and protocol type, and finds rows by
 * number-change index. updateGroupConfig writes the submitted callSourceNo into the
 * protocol-specific table chosen by the transmission protocol type, then updates the group row
 * itself, all in one transaction. For SIP, updateSipClientTrunk also pushes the value to the
 * trunk's SIP link rows, to the SIP rows they alias, and to those aliases' group configs. The two
 * SIP services are injected lazily and are resolved on first use.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.enums.TransmissionProtocolType;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.bean.BeanUtils;
import com.zenvilix.system.dao.TmConfigAt0Dao;
import com.zenvilix.system.dao.TmConfigSipDao;
import com.zenvilix.system.dao.TmGroupConfigDao;
import com.zenvilix.system.dao.TmPraQsigExpertConfigDao;
import com.zenvilix.system.dao.r2.TmConfigR2PointExpertDao;
import com.zenvilix.system.dao.ss7.TmConfigSS7ExpertDao;
import com.zenvilix.system.entity.TmConfigAt0;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.entity.TmConfigSipGroup;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.entity.TmPraQsigExpertConfig;
import com.zenvilix.system.entity.r2.TmConfigR2PointExpert;
import com.zenvilix.system.entity.ss7.TmConfigSS7Expert;
import com.zenvilix.system.model.trunkMng.trunkGroupConfig.QueryTmGroupConfig;
import com.zenvilix.system.service.I18nLangService;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.ITmConfigSipGroupService;
import com.zenvilix.system.service.ITmConfigSipService;
import com.zenvilix.system.service.ITmGroupConfigService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring bean whose MyBatis-Plus base class supplies list, getOne, remove and updateBatchById over
 * TmGroupConfigDao.
 */
@Service
public class ITmGroupConfigServiceImpl extends ServiceImpl<TmGroupConfigDao, TmGroupConfig> implements ITmGroupConfigService{

    /**
     * Only debug logging in this class uses the logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ITmGroupConfigServiceImpl.class);
    /**
     * Serializes the request objects into the debug log lines of updateGroupConfig and
     * getQueryTmGroupConfigList.
     */
    private static final Gson GSON = new Gson();
    /**
     * SIP trunk table, updated directly in updateGroupConfig and read by id in
     * updateSipClientTrunk.
     */
    private final TmConfigSipDao tmConfigSipDao;

    /**
     * Same mapper type as the base service, used for its custom queries: paged and full listings,
     * selectById returning the query model, and updateTmGroupConfigById.
     */
    private final TmGroupConfigDao tmGroupConfigDao;

    private final ICommonDictService commonDictService;

    private final ITmCallSourceService iTmCallSourceService;

    /**
     * AT0 table that receives callSourceNo when the group uses the AT0 protocol.
     */
    private final TmConfigAt0Dao configAt0Dao;

    /**
     * Single table shared by PRA and QSIG groups for callSourceNo updates.
     */
    private final TmPraQsigExpertConfigDao praQsigExpertConfigDao;

    /**
     * CAS signalling (R2) table updated for CAS groups.
     */
    private final TmConfigR2PointExpertDao r2PointExpertDao;

    /**
     * SS7 table shared by ISUP and TUP groups.
     */
    private final TmConfigSS7ExpertDao ss7ExpertDao;
    /**
     * Injected through a lazy proxy, so the target bean is resolved on the first call in
     * updateSipClientTrunk rather than at construction.
     */
    @Autowired
    @Lazy
    private ITmConfigSipGroupService iTmConfigSipGroupService;
    @Autowired
    @Lazy
    private ITmConfigSipService iTmConfigSipService;

    private final I18nLangService i18nLangService;

    /**
     * Constructor injection for every dependency except the two lazily resolved SIP services.
     */
    @Autowired
    public ITmGroupConfigServiceImpl(TmConfigSipDao tmConfigSipDao, TmGroupConfigDao tmGroupConfigDao, ICommonDictService commonDictService, ITmCallSourceService iTmCallSourceService, TmConfigAt0Dao configAt0Dao, TmPraQsigExpertConfigDao praQsigExpertConfigDao, TmConfigR2PointExpertDao r2PointExpertDao, TmConfigSS7ExpertDao ss7ExpertDao, I18nLangService i18nLangService) {
        this.tmConfigSipDao = tmConfigSipDao;
        this.tmGroupConfigDao = tmGroupConfigDao;
        this.commonDictService = commonDictService;
        this.iTmCallSourceService = iTmCallSourceService;
        this.configAt0Dao = configAt0Dao;
        this.praQsigExpertConfigDao = praQsigExpertConfigDao;
        this.r2PointExpertDao = r2PointExpertDao;
        this.ss7ExpertDao = ss7ExpertDao;
        this.i18nLangService = i18nLangService;
    }

    /**
     * 分页查询中继组列表
     *
     * @param page 分页对象
     * @param wrapper 条件
     * @return IPage<QueryTmGroupConfig>
     */
    @Override
    public IPage<QueryTmGroupConfig> queryByPage(IPage<QueryTmGroupConfig> page, QueryWrapper<QueryTmGroupConfig> wrapper) {
        // The DAO fills the given page with records and total, applying the wrapper's conditions.
        return tmGroupConfigDao.queryByPage(page, wrapper);
    }

    /**
     * update页面初始数据
     *
     * @param id 主键id
     * @return Map<String,Object>
     */
    @Override
    public Map<String, Object> updateInit(Long id) {
        // Both dictionaries feed the edit page's drop-downs and are returned with the row.
        List<Map<String,String>> callSourceNo = iTmCallSourceService.getCallSourceCodeDict();//主叫提供给被叫
        List<Map<String,Object>> numChangeIndex = commonDictService.getNumChangeIndexCodeDict();//号码变更索引（主被叫）
        //查询出该id数据(自定义)
        QueryTmGroupConfig queryTmGroupConfig = tmGroupConfigDao.selectById(id);
        // Capacity 3 matches the three keys put below.
        Map<String, Object> res = new HashMap<String, Object>(3);
        res.put("callSourceNo", callSourceNo);
        res.put("numChangeIndex", numChangeIndex);
        res.put("groupConfig", queryTmGroupConfig);
        return res;
    }

    /**
     * 修改中继组
     *
     * @param queryTmGroupConfig 修改对象
     * @return int
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateGroupConfig(QueryTmGroupConfig queryTmGroupConfig) {
        // Logs the whole request as JSON at debug level before any write.
        LOGGER.debug("更新中继群组：queryTmGroupConfig=[{}]", GSON.toJson(queryTmGroupConfig));
        String protocolType = queryTmGroupConfig.getTransmissionProtocolType();
        Integer foreignTableId = queryTmGroupConfig.getForeignTableId();
        String callSourceNo = queryTmGroupConfig.getCallSourceNo();
        //通信协议类型（SIP）
        if (TransmissionProtocolType.SIP.getCode().equals(protocolType)) {
            // Partial entity carrying only id and callSourceNo. With MyBatis-Plus's default
            // not-null field strategy, only callSourceNo is set.
            TmConfigSip tmConfigSip = new TmConfigSip();
            tmConfigSip.setId(foreignTableId);
            tmConfigSip.setCallSourceNo(callSourceNo);
            tmConfigSipDao.updateById(tmConfigSip);
            //批量修改 SIP 中继与账号关联表 CallSourceNo 和 中继组关联表 CallSourceNo
            updateSipClientTrunk(queryTmGroupConfig);
        }
        //通信协议类型（AT0）
        if (TransmissionProtocolType.AT0.getCode().equals(protocolType)) {
            // The AT0 table holds several row types, so the update is limited to type trunk at the
            // given id.
            LambdaUpdateWrapper<TmConfigAt0> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(TmConfigAt0::getId, foreignTableId).eq(TmConfigAt0::getType, "trunk")
                    .set(TmConfigAt0::getCallSourceNo, callSourceNo);
            // The entity argument is null because the SET clause comes entirely from the wrapper.
            configAt0Dao.update(null, updateWrapper);
        }
        //通信协议类型（PRA/QSIG）
        if (org.apache.commons.lang3.StringUtils.equalsAny(protocolType, TransmissionProtocolType.PRA.getCode(), TransmissionProtocolType.QSIG.getCode())) {
            LambdaUpdateWrapper<TmPraQsigExpertConfig> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(TmPraQsigExpertConfig::getId, foreignTableId)
                    .set(TmPraQsigExpertConfig::getCallSourceNo, callSourceNo);
            praQsigExpertConfigDao.update(null, updateWrapper);
        }
        //通信协议类型（CAS信令）
        if (TransmissionProtocolType.CASSIGNAL.getCode().equals(protocolType)) {
            LambdaUpdateWrapper<TmConfigR2PointExpert> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(TmConfigR2PointExpert::getId, foreignTableId)
                    .set(TmConfigR2PointExpert::getCallSourceNo, callSourceNo);
            r2PointExpertDao.update(null, updateWrapper);
        }
        //通信协议类型（SS7 ISUP/TUP）
        if (org.apache.commons.lang3.StringUtils.equalsAny(protocolType, TransmissionProtocolType.ISUP.getCode(), TransmissionProtocolType.TUP.getCode())) {
            LambdaUpdateWrapper<TmConfigSS7Expert> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(TmConfigSS7Expert::getId, foreignTableId)
                    .set(TmConfigSS7Expert::getCallSourceNo, callSourceNo);
            ss7ExpertDao.update(null, updateWrapper);
        }
        // 按id更新中继组配置
        return tmGroupConfigDao.updateTmGroupConfigById(queryTmGroupConfig);
    }

    /**
     * 根据外键id和外键类型查找中继组数据
     *
     * @param foreignTableId 外键id
     * @param transmissionProtocolType transmissionProtocolType
     * @return TmGroupConfig
     */
    @Override
    public TmGroupConfig getByForeignTableIdType(Integer foreignTableId, String transmissionProtocolType) {
        // An update wrapper is used purely for its WHERE conditions. getOne returns null when no
        // row matches and throws under the default setting when several match.
        LambdaUpdateWrapper<TmGroupConfig> wrapper=new LambdaUpdateWrapper<>();//lambda添加条件
        wrapper.eq(TmGroupConfig::getForeignTableId,foreignTableId);
        wrapper.eq(TmGroupConfig::getTransmissionProtocolType,transmissionProtocolType);
        return getOne(wrapper);
    }

    /**
     * 根据外键id和外键类型删除数据
     *
     * @param foreignTableId 外键id
     * @param transmissionProtocolType transmissionProtocolType
     */
    @Override
    public void removeByForeignTableIdType(Integer foreignTableId, String transmissionProtocolType) {
        // Deletes every row matching both the foreign id and the protocol type, which may be zero
        // rows.
        LambdaUpdateWrapper<TmGroupConfig> wrapper=new LambdaUpdateWrapper<>();//lambda添加条件
        wrapper.eq(TmGroupConfig::getForeignTableId,foreignTableId);
        wrapper.eq(TmGroupConfig::getTransmissionProtocolType,transmissionProtocolType);
        remove(wrapper);
    }

    /**
     * 查询主叫或被叫号码变更使用了列表中索引的中继组
     * @param index 号码变更索引列表
     * @return List<TmGroupConfig>
     */
    @Override
    public List<TmGroupConfig> getTmGroupConfigByNumberChangeIndex(List<String> index) {
        // Null or empty input returns null rather than an empty list, so callers must null-check.
        if (CollectionUtils.isEmpty(index)) {
            return null;
        }
        LambdaQueryWrapper<TmGroupConfig> wrapper = new LambdaQueryWrapper<>();
        // A row matches if either its calling or its called number-change index is in the list.
        // For example, ["2"] matches calling=2 or called=2.
        wrapper.in(TmGroupConfig::getCallingNumberChange, index).or().in(TmGroupConfig::getCalledNumberChange, index);
        return list(wrapper);
    }

    /**
     * 查询所有中继组配置
     */
    @Override
    public List<QueryTmGroupConfig> queryTmGroupConfigs() {
        // Unpaged listing straight from the DAO's custom query.
        return tmGroupConfigDao.queryTmGroupConfigs();
    }

    /**
     * 中继组配置，分页查询
     *
     * @param queryTmGroupConfig 查询条件
     * @param pageNum 页码
     * @param pageSize 页大小
     * @return IPage<QueryTmGroupConfig>
     */
    @Override
    public IPage<QueryTmGroupConfig> getQueryTmGroupConfigList(QueryTmGroupConfig queryTmGroupConfig, Integer pageNum, Integer pageSize) {
        LOGGER.debug("中继群组配置，分页查询：queryTmGroupConfig=[{}]", GSON.toJson(queryTmGroupConfig));
        QueryWrapper<QueryTmGroupConfig> wrapper = buildQueryWrapper(queryTmGroupConfig);
        // Wraps pageNum and pageSize in a Page and runs the filtered DAO query through
        // queryByPage.
        IPage<QueryTmGroupConfig> page = queryByPage(new Page<QueryTmGroupConfig>(pageNum, pageSize), wrapper);
        // 多语言转换
        List<QueryTmGroupConfig> records = page.getRecords();
        // Translates the records in place, so the returned page carries the localized text.
        processI18n(records);
        return page;
    }

    /**
     * 构建查询条件
     * @param queryTmGroupConfig 查询条件
     * @return QueryWrapper
     */
    private QueryWrapper<QueryTmGroupConfig> buildQueryWrapper(QueryTmGroupConfig queryTmGroupConfig) {
        QueryWrapper<QueryTmGroupConfig> wrapper = new QueryWrapper<>();
        // The like condition matches any trunk_group_no containing the value. With no group
        // number, every row is returned.
        if(ObjectUtils.isNotEmpty(queryTmGroupConfig.getTrunkGroupNo())){
            wrapper.like("trunk_group_no", queryTmGroupConfig.getTrunkGroupNo());
        }
        return wrapper;
    }

    /**
     * 处理多语言
     * @param records 中继组配置列表
     */
    private void processI18n(List<QueryTmGroupConfig> records) {
        // Nothing to translate for a null or empty page.
        if (CollectionUtils.isEmpty(records)) {
            return;
        }
        // One language is resolved from the current locale and used for every record.
        String language = MessageUtils.getLocal().getLanguage();
        for (QueryTmGroupConfig item : records) {
            // Example: "1,3" becomes the values of outgoingRight.1 and outgoingRight.3 joined by a
            // comma. An empty or null value is stored as null.
            String outgoingRight = null;
            if (StringUtils.isNotEmpty(item.getOutgoingRight())) {
                outgoingRight = Arrays.stream(item.getOutgoingRight().split(","))
                        .map(code -> i18nLangService.getValByCode("outgoingRight." + code, language))
                        .collect(Collectors.joining(","));
            }
            item.setOutgoingRight(outgoingRight);
            // Unlike outgoingRight, direction keeps its raw code when the lookup returns an empty
            // value.
            String direction = item.getDirection();
            if (StringUtils.isNotEmpty(direction)) {
                String i18nDirection = i18nLangService.getValByCode("direction." + direction, language);
                if (StringUtils.isNotEmpty(i18nDirection)) {
                    item.setDirection(i18nDirection);
                }
            }
        }
    }

    /**
     * 批量修改 SIP 中继与账号关联表 CallSourceNo 字段值<br>
     * 批量修改中继组关联表 CallSourceNo 字段值
     * @param queryTmGroupConfig 中继组配置信息
     */
    private void updateSipClientTrunk(QueryTmGroupConfig queryTmGroupConfig) {
        // A null config or a missing foreign id skips the whole cascade.
        if (ObjectUtils.isNotEmpty(queryTmGroupConfig) && ObjectUtils.isNotEmpty(queryTmGroupConfig.getForeignTableId())) {
            // If the SIP trunk row does not exist, nothing further is updated.
            TmConfigSip tmConfigSip = tmConfigSipDao.selectById(queryTmGroupConfig.getForeignTableId());
            if (ObjectUtils.isNotEmpty(tmConfigSip)) {
                LambdaQueryWrapper<TmConfigSipGroup> tmConfigSipGroupLambdaQueryWrapper = Wrappers.lambdaQuery();
                tmConfigSipGroupLambdaQueryWrapper.eq(TmConfigSipGroup::getTrunkId, tmConfigSip.getId());
                // Link rows for this trunk. Each row names a trunk alias id, which is itself a SIP
                // row id.
                List<TmConfigSipGroup> tmConfigSipGroups = iTmConfigSipGroupService.list(tmConfigSipGroupLambdaQueryWrapper);
                if (!CollectionUtils.isEmpty(tmConfigSipGroups)) {
                    // The set removes duplicate alias ids, so each aliased SIP row is written
                    // once.
                    Set<Long> ids = tmConfigSipGroups.stream().map(TmConfigSipGroup::getTrunkAliasId).collect(Collectors.toSet());
                    // SIP 中继与账号关联表
                    List<TmConfigSip> sips = new ArrayList<>();
                    for (Long id : ids) {
                        TmConfigSip tmp = new TmConfigSip();
                        // Alias ids are Long, but the SIP entity id is Integer, so the value is
                        // converted through its string form.
                        tmp.setId(Integer.parseInt(String.valueOf(id)));
                        tmp.setCallSourceNo(queryTmGroupConfig.getCallSourceNo());
                        sips.add(tmp);
                    }
                    // Batch update of partial entities that carry only id and callSourceNo.
                    iTmConfigSipService.updateBatchById(sips);

                    // 中继组关联表
                    tmConfigSipGroups.stream().forEach(item -> item.setCallSourceNo(queryTmGroupConfig.getCallSourceNo()));
                    iTmConfigSipGroupService.updateBatchById(tmConfigSipGroups);

                    // 中继组配置
                    LambdaQueryWrapper<TmGroupConfig> tmGroupConfigLambdaQueryWrapper = Wrappers.lambdaQuery();
                    // Selects the SIP-type group configs whose foreign id is one of the alias ids.
                    tmGroupConfigLambdaQueryWrapper.eq(TmGroupConfig::getTransmissionProtocolType, TransmissionProtocolType.SIP.getCode());
                    tmGroupConfigLambdaQueryWrapper.in(TmGroupConfig::getForeignTableId, ids);
                    List<TmGroupConfig> tmGroupConfigs = list(tmGroupConfigLambdaQueryWrapper);
                    if (!CollectionUtils.isEmpty(tmGroupConfigs)) {
                        List<TmGroupConfig> tmGroupConfigList = new ArrayList<>();
                        for (TmGroupConfig item : tmGroupConfigs) {
                            QueryTmGroupConfig tmp = new QueryTmGroupConfig();
                            // Copies every submitted field, then restores each target's own id and
                            // foreignTableId, so each alias group receives the edited group's
                            // settings.
                            BeanUtils.copyProperties(queryTmGroupConfig, tmp);
                            tmp.setId(item.getId());
                            tmp.setForeignTableId(item.getForeignTableId());
                            // Blank indexes are turned into an empty string, a non-null value that
                            // the update includes under the default not-null strategy.
                            if (StringUtils.isBlank(tmp.getCallingNumberChange())) {
                                tmp.setCallingNumberChange("");
                            }
                            if (StringUtils.isBlank(tmp.getCalledNumberChange())) {
                                tmp.setCalledNumberChange("");
                            }
                            tmGroupConfigList.add(tmp);
                        }
                        // The list is typed as TmGroupConfig but holds QueryTmGroupConfig copies,
                        // updated in one batch by id.
                        updateBatchById(tmGroupConfigList);
                    }
                }
            }
        }
    }
}
